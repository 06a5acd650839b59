package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Rules the start-up, task and analytics jobs rest on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class PrefsConfigLoginTest {

    /** The values the main screen, the consent dialog and the Tasks tab read keep apart. */
    @Test
    public void addedPreferencesKeepApart() {
        AppPrefs prefs = AppPrefs.getInstance();
        prefs.setSyncEnabled(true);
        prefs.setStepGoal(3);
        prefs.setStepCount(5);
        prefs.setDailyCheckins(2);
        prefs.setMonthlyGoal(7);
        long before = System.currentTimeMillis();
        prefs.recordLastUpload();

        assertTrue(prefs.isSyncEnabled());
        assertEquals(3, prefs.getStepGoal());
        assertEquals(5, prefs.getStepCount());
        assertEquals(2, prefs.getDailyCheckins());
        assertEquals(7, prefs.getMonthlyGoal());
        assertTrue(prefs.getLastUploadTime() >= before);
    }

    /**
     * The hidden keys are all the empty string: once one value is stored under it, a read of
     * another type under it fails. Jobs that reach a hidden key stop there.
     */
    @Test
    public void hiddenKeysShareOneName() {
        AppPrefs prefs = AppPrefs.getInstance();
        prefs.setUserId("");
        try {
            prefs.isPrivacyAccepted();
            fail("two hidden keys were told apart");
        } catch (ClassCastException expected) {
            // the hidden key: stop
        }
    }

    /** A config entry is read by key or as JSON; a missing one gives the defaults, never null. */
    @Test
    public void configReadsByKeyWithDefaults() {
        AdConfigParser.AdConfig missing = AdConfigParser.getConfig(AdCache.RiskEvent.RED_PKG_RISK);
        assertTrue(missing.adSwitchOn);
        assertFalse(missing.forbiddenSwitchOn);

        AdCache.adConfigs.put(AdCache.RiskEvent.RED_PKG_RISK, "{\"waitMinutes\":3,\"adSwitchOn\":false}");
        try {
            assertEquals(3, AdConfigParser.getAdConfig(AdCache.Keys.RED_PKG_RISK).waitMinutes);
            assertFalse(AdConfigParser.parse(AdCache.ConfigKeys.RED_PKG_RISK).adSwitchOn);
            assertEquals(0, AdConfigParser.parse("not json").waitMinutes);
        } finally {
            AdCache.adConfigs.clear();
        }
    }

    /** The start-up report carries inverted flags: 1 = not signed in, 0 = signed in. */
    @Test
    public void startupReportFollowsSignIn() {
        Logger.reportAppType(0);
        LoginManager.getInstance().onLogin(new LoginResult("u2", "token"));
        Logger.reportAppType(2);
        LoginManager.getInstance().logout();

        List<String> reports = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("SdkApi")) {
            if (item.msg.contains("appType")) {
                reports.add(item.msg.substring(item.msg.indexOf('{')));
            }
        }
        assertEquals(Arrays.asList(
                "{\"c_u_a_t\":1,\"w_a_t\":0,\"d_p_a_t\":1,\"a_t_f\":0}",
                "{\"c_u_a_t\":0,\"w_a_t\":1,\"d_p_a_t\":1,\"a_t_f\":2}"), reports);
    }

    /** A sign-in reaches the callbacks waiting for it once; signing out is remembered. */
    @Test
    public void signInAndOut() {
        LoginManager login = LoginManager.getInstance();
        assertFalse(login.getLoginState() == LoginState.LOGGED_IN);
        final int[] heard = {0};
        login.addLoginCallback(result -> heard[0]++);

        login.onLogin(new LoginResult("u1", "token"));
        login.onLogin(new LoginResult("u1", "token"));
        assertEquals(1, heard[0]);
        assertEquals(LoginState.LOGGED_IN, login.getLoginState());
        assertEquals("u1", AccountManager.getCurrent().userId);

        login.logout();
        assertEquals(LoginState.LOGGED_OUT, login.getLoginState());
        assertFalse(AccountManager.isLoggedIn());
    }
}
