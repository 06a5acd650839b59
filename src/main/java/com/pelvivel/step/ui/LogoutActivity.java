package com.pelvivel.step.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.pelvivel.step.R;
import com.pelvivel.step.app.StepApplication;
import com.pelvivel.step.common.core.base.BaseActivity;
import com.pelvivel.step.common.core.base.annotation.BindStatusBar;
import com.pelvivel.step.data.DB;
import com.pelvivel.step.databinding.ActivityLogoutBinding;
import com.pelvivel.step.ui.activity.ZYWXLoginActivity;

import app.ads.AppPrefs;
import app.ads.DestroyAccountEvent;
import app.ads.EventBusWrapper;
import app.ads.LoginManager;
import app.ads.Logger;
import app.ads.LogoutEvent;
import app.ads.SessionStore;
import app.ads.StatusBarHelper;

@BindStatusBar
public class LogoutActivity extends BaseActivity {
    private ActivityLogoutBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLogoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        StatusBarHelper.setStatusBar(this, true, false);
        initView();
    }

    private void initView() {
        binding.btnBack.setOnClickListener(this::onBackClick);
        binding.tvLogout.setSelected(false);
        binding.tvLogout.setOnClickListener(this::onLogoutClick);
        binding.clLogoutAgree.setOnClickListener(this::onAgreeClick);
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onLogoutClick(View view) {
        //注销账号
        if (binding.scbLogoutAgree.isSelected()) {
            LoginManager.getInstance().logout();
            SessionStore.INSTANCE.clear();
            AppPrefs.getInstance().clearPreferences();
            AppPrefs.getInstance().setLastVersion(AppPrefs.getInstance().getLastVersion() + 1);
            DB.instance.getTaskDao().deleteAll();
            StepApplication.adInitFlag.set(false);
            Logger.reportLogout(AppPrefs.getInstance().getLastVersion());
            EventBusWrapper.getDefault().post(new DestroyAccountEvent());
            EventBusWrapper.getDefault().post(new LogoutEvent());
            startActivity(new Intent(this, ZYWXLoginActivity.class));
            finish();
        } else {
            binding.ivLogoutTipsTripple.setVisibility(View.VISIBLE);
            binding.tvLogoutTips.setVisibility(View.VISIBLE);
        }
    }

    private void onAgreeClick(View view) {
        binding.scbLogoutAgree.setSelected(!binding.scbLogoutAgree.isSelected());
        binding.tvLogoutTips.setVisibility(binding.scbLogoutAgree.isSelected() ? View.GONE : View.VISIBLE);
        binding.ivLogoutTipsTripple.setVisibility(binding.scbLogoutAgree.isSelected() ? View.GONE : View.VISIBLE);
        binding.tvLogout.setSelected(binding.scbLogoutAgree.isSelected());
        binding.tvLogout.setTextColor(getResources().getColor(binding.scbLogoutAgree.isSelected() ? R.color.white : R.color.color_B4B4B4));
    }
}
