package com.pelvivel.step.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelvivel.step.R;
import com.pelvivel.step.common.core.base.BaseActivity;
import com.pelvivel.step.common.core.base.annotation.BindEventBus;
import com.pelvivel.step.common.core.base.annotation.BindStatusBar;
import com.pelvivel.step.ui.activity.ZYLogoutActivity;
import com.pelvivel.step.ui.activity.ZYWXLoginActivity;

import org.greenrobot.eventbus.Subscribe;

import app.ads.AppPrefs;
import app.ads.DestroyAccountEvent;
import app.ads.EventBusWrapper;
import app.ads.LoginManager;
import app.ads.Logger;
import app.ads.LogoutEvent;
import app.ads.PermissionSettings;
import app.ads.PermissionUtils;
import app.ads.StatusBarHelper;
import app.ads.StringDecoder;
import app.ads.TipDialog;

@BindEventBus
@BindStatusBar
public class SettingsActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = SettingsActivity.class.getSimpleName();

    private static final String[] STORAGE_PERMISSION = {
            StringDecoder.decode(""),
            StringDecoder.decode("")
    };

    private static final String[] SPORT_PERMISSION = {
            StringDecoder.decode("")
    };

    private RelativeLayout rlAdSw;
    private CompoundButton mAdSw;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

        StatusBarHelper.setStatusBar(this, true, false);
        initUI();
    }

    private void initPermission() {
        TextView tvStoragePermission = findViewById(R.id.tv_storage_permission);
        if (PermissionUtils.hasPermissions(SettingsActivity.this, STORAGE_PERMISSION)) {
            tvStoragePermission.setText(R.string.sidebar_permission_opened);
        } else {
            tvStoragePermission.setText(R.string.sidebar_permission_closed);
        }

        TextView tvSportPermission = findViewById(R.id.tv_sport_permission);
        if (PermissionUtils.hasPermissions(SettingsActivity.this, SPORT_PERMISSION)) {
            tvSportPermission.setText(R.string.sidebar_permission_opened);
        } else {
            tvSportPermission.setText(R.string.sidebar_permission_closed);
        }
    }

    private void initUI() {
        mAdSw = findViewById(R.id.sw_ad);

        ImageView backBtn = findViewById(R.id.btn_back);
        backBtn.setOnClickListener(this);

        rlAdSw = findViewById(R.id.rl_ad_sw);

        ConstraintLayout clStoragePermission = findViewById(R.id.cl_storage_permission);
        ConstraintLayout clSportPermission = findViewById(R.id.cl_sport_permission);
        ConstraintLayout clPermissionExplain = findViewById(R.id.cl_permission_explain);
        clStoragePermission.setOnClickListener(this);
        clSportPermission.setOnClickListener(this);
        clPermissionExplain.setOnClickListener(this);
        rlAdSw.setOnClickListener(this);
        findViewById(R.id.tv_logout).setOnClickListener(this);
        findViewById(R.id.tv_exit_account).setOnClickListener(this);

        initPermission();
    }

    private void showPermissionExplainDialog() {
        TipDialog.with(this)
                .setCancelable(true)
                .setButtonText(R.string.sidebar_permission_i_know)
                .setMessage(getString(R.string.sidebar_permission_welcome_use, getString(R.string.app_name)))
                .show();
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.activity_left_enter, R.anim.activity_right_exit);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 101010) {
            initPermission();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.cl_storage_permission:
            case R.id.cl_sport_permission:
                PermissionSettings.open(this);
                break;
            case R.id.cl_permission_explain:
                showPermissionExplainDialog();
                break;
            case R.id.tv_logout: {
                Logger.onEvent(StringDecoder.decode(""));
                startActivity(new Intent(SettingsActivity.this, ZYLogoutActivity.class));
                break;
            }
            case R.id.tv_exit_account:
                Logger.onEvent(StringDecoder.decode(""));
                finish();
                LoginManager.getInstance().logout();
                AppPrefs.getInstance().setPendingToken(null);
                EventBusWrapper.getDefault().post(new LogoutEvent());
                startActivity(new Intent(SettingsActivity.this, ZYWXLoginActivity.class));
                break;

        }
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        overridePendingTransition(R.anim.activity_right_enter, R.anim.activity_left_exit);
    }

    @Override
    public void startActivity(Intent intent, @Nullable Bundle options) {
        super.startActivity(intent, options);
        overridePendingTransition(R.anim.activity_right_enter, R.anim.activity_left_exit);
    }

    @Subscribe
    public void onDestroyAccount(DestroyAccountEvent event) {
        finish();
    }
}
