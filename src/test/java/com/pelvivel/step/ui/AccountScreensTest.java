/*
 * Drives the account screens under Robolectric: sign-in through LoginManager, sign-out from
 * settings, account deletion, the user-center fragment's balances, the WeChat callback activity,
 * the feedback dialog and the web page screen. Activities the code starts are read back from the
 * application's shadow queue, either the oldest entry or the last one after draining. A plain
 * event-bus subscriber stands in for the main screen, which is never opened. The settings, logout
 * and web screens are brought up without onResume.
 */
package com.pelvivel.step.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.pelvivel.step.R;
import com.pelvivel.step.app.StepApplication;
import com.pelvivel.step.ui.activity.ZYLogoutActivity;
import com.pelvivel.step.ui.activity.ZYMainActivity;
import com.pelvivel.step.ui.activity.ZYSettingsActivity;
import com.pelvivel.step.ui.activity.ZYWXLoginActivity;
import com.pelvivel.step.ui.main.fragment.UserCenterFragment;
import com.pelvivel.step.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.ads.AccountManager;
import app.ads.AppPrefs;
import app.ads.CashUpdateEvent;
import app.ads.EventBusWrapper;
import app.ads.FeedbackDialog;
import app.ads.LoginManager;
import app.ads.LoginResult;
import app.ads.LoginState;
import app.ads.LogoutEvent;
import app.ads.UserInfo;

/**
 * The "me" tab and the account screens as a user uses them.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {

    /**
     * Drains the started-activity queue and returns its last intent, or null if nothing was
     * started. Because it consumes every entry, a later nextStarted sees none of them.
     */
    private static Intent lastStarted() {
        Intent last = null;
        for (Intent next = nextStarted(); next != null; next = nextStarted()) {
            last = next;
        }
        return last;
    }

    /**
     * Pops the oldest activity intent the application has started and not yet handed out, or null
     * when the queue is empty.
     */
    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Signs in as if a login had succeeded, giving LoginManager a user id and a token.
     */
    private static void signIn() {
        LoginManager.getInstance().onLogin(new LoginResult("u1", "token"));
    }

    /** Stands for the main screen, which closes on the sign-out event. */
    public static class MainScreen {
        /**
         * Set by onExitLogin once the sign-out event reaches this subscriber.
         */
        boolean closed;

        @Subscribe
        public void onExitLogin(LogoutEvent event) {
            closed = true;
        }
    }

    @Test
    public void signOutClosesTheMainScreenAndOpensTheLoginScreen() {
        signIn();
        MainScreen main = new MainScreen();
        // Registered before the click so the LogoutEvent from the settings screen reaches it, and
        // unregistered right after so it does not stay on the default bus for later tests.
        EventBus.getDefault().register(main);
        ZYSettingsActivity settings = Screens.open(ZYSettingsActivity.class);

        settings.findViewById(R.id.tv_exit_account).performClick();
        EventBus.getDefault().unregister(main);

        assertTrue(settings.isFinishing());
        assertTrue(main.closed);
        assertEquals(LoginState.LOGGED_OUT, LoginManager.getInstance().getLoginState());
        assertNull(AppPrefs.getInstance().getPendingToken());
        // Only the most recent start is checked, so anything queued earlier, such as by opening
        // settings, does not matter.
        assertEquals(ZYWXLoginActivity.class.getName(), lastStarted().getComponent().getClassName());
    }

    /**
     * Without the agreement nothing happens but the tip; with it the account is signed out and
     * the preferences cleared, then the app version counter is read under the shared hidden
     * AppPrefs key (""), which clearing keeps and which holds Logger's flush time (a long): the job
     * stops there, before the tasks are deleted and the screens are told.
     */
    @Test
    public void accountDeletionNeedsTheAgreementThenStopsAtTheHiddenVersionKey() {
        signIn();
        // Set beforehand so the test can check afterwards that deletion leaves the flag untouched.
        StepApplication.adInitFlag.set(true);
        // The app has logged something: Logger's flush time is under the shared hidden key.
        AppPrefs.getInstance().recordLastStepUpdate();
        ZYLogoutActivity logout = Screens.open(ZYLogoutActivity.class);

        // Without the agreement ticked, the click only shows the tip, and the user stays logged
        // in.
        logout.findViewById(R.id.tv_logout).performClick();
        assertTrue(AccountManager.isLoggedIn());
        assertEquals(View.VISIBLE, logout.findViewById(R.id.tv_logout_tips).getVisibility());

        logout.findViewById(R.id.cl_logout_agree).performClick();
        assertEquals(View.GONE, logout.findViewById(R.id.tv_logout_tips).getVisibility());
        View confirm = logout.findViewById(R.id.tv_logout);
        // The confirming click throws partway through: sign-out has already happened (checked
        // below), but the screen is not finished.
        assertThrows(ClassCastException.class, confirm::performClick);

        assertFalse(AccountManager.isLoggedIn());
        assertTrue(StepApplication.adInitFlag.get());
        assertFalse(logout.isFinishing());
    }

    /**
     * The cash balance is kept under the shared hidden AppPrefs key (""), where the tab's own page
     * log has just written Logger's flush time, so the balance first shown is that time (/100); a
     * balance set after that shows on the next cash update.
     */
    @Test
    public void meTabShowsTheBalancesAndFollowsCashUpdates() {
        // Saved before the fragment is added, so its first render can show the red-packet count
        // and the nickname.
        UserInfo info = new UserInfo();
        info.redPkgCount = 88;
        info.nickname = "Walker";
        AccountManager.saveUserInfo(info);
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow renders the fragment synchronously, so its text views can be read at once.
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, UserCenterFragment.getInstance()).commitNow();

        assertTrue(((TextView) activity.findViewById(R.id.tv_red_packet)).getText().toString().contains("88"));
        assertEquals("Walker", ((TextView) activity.findViewById(R.id.user_name)).getText().toString());

        // The balance is stored in hundredths. On the cash update the tab re-reads it and shows
        // 12345 / 100 = 123.45.
        AppPrefs.getInstance().setBalance(12345);
        EventBusWrapper.getDefault().post(new CashUpdateEvent());
        assertEquals("123.45", ((TextView) activity.findViewById(R.id.tv_my_cash_number)).getText().toString());
    }

    @Test
    public void weChatCodeSignsInAndOpensTheMainScreen() {
        // onResp is called directly, as the SDK would call it, with an OK code and an
        // authorization code.
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = "code-1";

        entry.onResp(resp);

        assertTrue(AccountManager.isLoggedIn());
        // The main screen must be the first activity started after the login.
        assertEquals(ZYMainActivity.class.getName(), nextStarted().getComponent().getClassName());
        // The entry activity finishes whatever the outcome, as the refusal test also checks.
        assertTrue(entry.isFinishing());
    }

    @Test
    public void weChatRefusalLeavesTheUserSignedOut() {
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        SendAuth.Resp resp = new SendAuth.Resp();
        // A denied response carries no authorization code.
        resp.errCode = BaseResp.ErrCode.ERR_AUTH_DENIED;

        entry.onResp(resp);

        assertFalse(AccountManager.isLoggedIn());
        // Refusal starts no screen at all.
        assertNull(nextStarted());
        assertTrue(entry.isFinishing());
    }

    @Test
    public void feedbackNeedsATextThenIsSentAndCloses() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FeedbackDialog dialog = new FeedbackDialog(activity);
        dialog.show();

        // Submitting with no text keeps the dialog open and shows the empty-feedback toast.
        dialog.findViewById(R.id.tx_submit).performClick();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.feedback_empty), ShadowToast.getTextOfLatestToast());

        ((EditText) dialog.findViewById(R.id.et_feedback)).setText("Steps are not counted");
        // With text present, the dialog is dismissed and the thanks toast replaces the earlier
        // one.
        dialog.findViewById(R.id.tx_submit).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(activity.getString(R.string.feedback_thanks), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void webPageShowsItsTitleAndLoadsItsAddress() {
        // The static starter builds the intent from address, title and an empty last argument.
        // That intent is then taken from the queue and given to the built activity, which is
        // driven without onResume, as in Screens.open.
        WebViewActivity.startWebViewActivity(RuntimeEnvironment.getApplication(), "http://127.0.0.1/rules", "Rules", "");
        Intent intent = nextStarted();
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, intent).create().start().postCreate(null).visible().get();

        assertEquals("Rules", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        // The WebView shadow records the last URL the page asked it to load.
        assertEquals("http://127.0.0.1/rules", shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
        page.findViewById(R.id.iv_back).performClick();
        // The back icon must finish the page.
        assertTrue(page.isFinishing());
    }
}
