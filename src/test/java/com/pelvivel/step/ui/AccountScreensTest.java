package com.pelvivel.step.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.pelvivel.step.R;
import com.pelvivel.step.app.StepApplication;
import com.pelvivel.step.data.DB;
import com.pelvivel.step.ui.activity.ZYLogoutActivity;
import com.pelvivel.step.ui.activity.ZYMainActivity;
import com.pelvivel.step.ui.activity.ZYSettingsActivity;
import com.pelvivel.step.ui.activity.ZYWXLoginActivity;
import com.pelvivel.step.ui.main.fragment.UserCenterFragment;
import com.pelvivel.step.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ads.AccountManager;
import app.ads.AppPrefs;
import app.ads.CashUpdateEvent;
import app.ads.EventBusWrapper;
import app.ads.LoginManager;
import app.ads.LoginResult;
import app.ads.LoginState;
import app.ads.UserInfo;

/**
 * The "me" tab and the account screens as a user uses them.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {

    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static void signIn() {
        LoginManager.getInstance().onLogin(new LoginResult("u1", "token"));
    }

    @Test
    public void signOutClosesTheMainScreenAndOpensTheLoginScreen() {
        signIn();
        ZYMainActivity main = Robolectric.buildActivity(ZYMainActivity.class).setup().get();
        ZYSettingsActivity settings = Robolectric.buildActivity(ZYSettingsActivity.class).setup().get();

        settings.findViewById(R.id.tv_exit_account).performClick();

        assertTrue(settings.isFinishing());
        assertTrue(main.isFinishing());
        assertEquals(LoginState.LOGGED_OUT, LoginManager.getInstance().getLoginState());
        assertNull(AppPrefs.getInstance().getPendingToken());
        Intent login = nextStarted();
        while (login != null && !ZYWXLoginActivity.class.getName().equals(login.getComponent().getClassName())) {
            login = nextStarted();
        }
        assertEquals(ZYWXLoginActivity.class.getName(), login.getComponent().getClassName());
    }

    @Test
    public void accountDeletionNeedsTheAgreementThenClearsTheAccount() {
        signIn();
        StepApplication.adInitFlag.set(true);
        ZYSettingsActivity settings = Robolectric.buildActivity(ZYSettingsActivity.class).setup().get();
        ZYLogoutActivity logout = Robolectric.buildActivity(ZYLogoutActivity.class).setup().get();

        logout.findViewById(R.id.tv_logout).performClick();
        assertTrue(AccountManager.isLoggedIn());
        assertEquals(android.view.View.VISIBLE, logout.findViewById(R.id.tv_logout_tips).getVisibility());

        logout.findViewById(R.id.cl_logout_agree).performClick();
        logout.findViewById(R.id.tv_logout).performClick();

        assertFalse(AccountManager.isLoggedIn());
        assertTrue(DB.getInstance().getTaskDao().getAll().isEmpty());
        assertFalse(StepApplication.adInitFlag.get());
        assertEquals(1, AppPrefs.getInstance().getLastVersion());
        assertTrue(settings.isFinishing());
        assertTrue(logout.isFinishing());
    }

    @Test
    public void meTabShowsTheBalancesAndFollowsCashUpdates() {
        UserInfo info = new UserInfo();
        info.redPacketCount = 88;
        info.nickname = "Walker";
        AccountManager.saveUserInfo(info);
        AppPrefs.getInstance().setBalance(12345);
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, UserCenterFragment.getInstance()).commitNow();

        assertEquals("123.45", ((TextView) activity.findViewById(R.id.tv_my_cash_number)).getText().toString());
        assertTrue(((TextView) activity.findViewById(R.id.tv_red_packet)).getText().toString().contains("88"));
        assertEquals("Walker", ((TextView) activity.findViewById(R.id.user_name)).getText().toString());

        AppPrefs.getInstance().setBalance(50000);
        EventBusWrapper.getDefault().post(new CashUpdateEvent());
        assertEquals("500.00", ((TextView) activity.findViewById(R.id.tv_my_cash_number)).getText().toString());
    }

    @Test
    public void weChatCodeSignsInAndOpensTheMainScreen() {
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = "code-1";

        entry.onResp(resp);

        assertTrue(AccountManager.isLoggedIn());
        assertEquals(ZYMainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(entry.isFinishing());
    }

    @Test
    public void weChatRefusalLeavesTheUserSignedOut() {
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_AUTH_DENIED;

        entry.onResp(resp);

        assertFalse(AccountManager.isLoggedIn());
        assertNull(nextStarted());
        assertTrue(entry.isFinishing());
    }
}
