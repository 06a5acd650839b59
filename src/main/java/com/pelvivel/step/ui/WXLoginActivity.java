/*
 * Sign-in screen built in code rather than from a layout. It shows the app icon, the app name and
 * a full-width login button. The button checks that WeChat is installed and then sends a SendAuth
 * request through the IWXAPI instance held by StepApplication.
 */
package com.pelvivel.step.ui;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.pelvivel.step.R;
import com.pelvivel.step.app.StepApplication;
import com.pelvivel.step.common.core.base.BaseActivity;
import com.pelvivel.step.common.core.base.annotation.BindStatusBar;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import app.ads.StatusBarHelper;

/**
 * 微信登录: asks WeChat for an authorisation code; the answer comes back to
 * {@link com.pelvivel.step.wxapi.WXEntryActivity}, which signs in and opens the main screen.
 */
@BindStatusBar
public class WXLoginActivity extends BaseActivity {
    /**
     * The scope sent with the authorisation request.
     */
    public static final String SCOPE = "snsapi_userinfo";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(createContentView());
        StatusBarHelper.setStatusBar(this, true, false);
    }

    private LinearLayout createContentView() {
        // Converts 20 dp to pixels; at density 3.0 this is 60 px, used for the root padding and
        // the name spacing.
        int padding = (int) (20 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setPadding(padding, padding, padding, padding);
        ImageView icon = new ImageView(this);
        icon.setImageResource(R.mipmap.ic_app_icon);
        root.addView(icon);
        TextView name = new TextView(this);
        name.setText(R.string.app_name);
        name.setTextSize(20);
        name.setGravity(Gravity.CENTER);
        // The space below the name is twice the padding, 120 px at density 3.0, to set the button
        // apart.
        name.setPadding(0, padding, 0, padding * 2);
        root.addView(name);
        Button login = new Button(this);
        login.setText(R.string.wx_login);
        login.setOnClickListener(v -> login());
        // MATCH_PARENT width stretches the button across the padded column; WRAP_CONTENT keeps its
        // natural height.
        root.addView(login, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        return root;
    }

    private void login() {
        IWXAPI api = StepApplication.getInstance().getWxApi();
        // Without WeChat installed only a short toast is shown and no request is sent.
        if (!api.isWXAppInstalled()) {
            Toast.makeText(this, R.string.wx_not_installed, Toast.LENGTH_SHORT).show();
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        req.scope = SCOPE;
        // The state field is returned with WeChat's response, so it can be matched against the
        // package name there.
        req.state = getPackageName();
        api.sendReq(req);
    }
}
