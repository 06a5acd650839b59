package com.pelvivel.step.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.pelvivel.step.app.StepApplication;
import com.pelvivel.step.ui.activity.ZYMainActivity;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import app.ads.LoginManager;
import app.ads.Logger;
import app.ads.WxSignInService;

/**
 * WeChat's answer to the app's requests: a sign-in code (signed in through LoginManager, then the
 * main screen) or the result of a share.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StepApplication.getInstance().getWxApi().handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        StepApplication.getInstance().getWxApi().handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp instanceof SendAuth.Resp) {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                signIn(((SendAuth.Resp) resp).code);
                return;
            }
            Logger.reportWxLogin(0);
        }
        finish();
    }

    /**
     * Hands the code to the sign-in service; its account signs the app in, then the main screen
     * opens in place of the login screen.
     */
    private void signIn(String code) {
        LoginManager.getInstance().onLogin(WxSignInService.signIn(code));
        Logger.reportWxLogin(1);
        Intent intent = new Intent(this, ZYMainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }
}
