/*
 * Exercises DeviceIdManager's static id fields and the summary JSON it builds from them. One call
 * reports the ids known at that moment, and a later call reports the ids that the fetches started
 * by initZenbedex and initRiskEngine have stored since. Both tests drive it through static state
 * (SdkState, PermissionState and the LoginManager config), so the order of the setup steps matters
 * and values left by one test can reach another. The second test checks the guards of
 * fetchTyDeviceToken one at a time.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import cn.zenbedex.android.shell.FMAgent;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The id summary: the first call starts the fetches, the second holds what they brought. */
@RunWith(RobolectricTestRunner.class)
public class DeviceIdManagerTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Polls up to 250 times at 20 ms, about five seconds, then asserts, so a condition that never
     * holds fails the test instead of hanging it.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void secondSummaryHoldsTheIdsTheFirstCallsFetchesBrought() throws Exception {
        // Resets four static ids so the later non-empty checks prove this test's fetches filled
        // them; tdId is not reset here.
        DeviceIdManager.smId = DeviceIdManager.atId = DeviceIdManager.tyId = DeviceIdManager.hsId = "";
        AdSdkInitializer sdk = new AdSdkInitializer();
        sdk.init(new SdkConfig(context, false, null, "release"), null);
        sdk.start();
        // The id work below starts only once the SDK reports that it has started.
        await(SdkState.started::get);
        // Status 1 lets the token fetch through; the second test shows that status 0 stops it.
        PermissionState.status = 1;
        AppConfig config = LoginManager.getInstance().getConfig();
        config.channelId = "channel-1";
        config.channel = new ChannelConfig();
        config.channel.enabled = true;
        config.channel.appId = "app-1";
        config.channel.appKey = "key-1";

        // initZenbedex opens a ReportClient session for appId "app-1"; the test waits for its
        // stage to read "init" before starting the risk engine.
        DeviceIdManager.initZenbedex(context);
        await(() -> ReportClient.getSession("app-1") != null && "init".equals(ReportClient.getSession("app-1").stage));
        DeviceIdManager.initRiskEngine(context, "oaid-1");
        assertTrue(DeviceIdManager.idLatch.await(5, TimeUnit.SECONDS));

        // At this point only hsId is filled: it equals DeviceUtils.getHsId(), is non-empty and was
        // also given to the session as its device id, while the three fetched ids are still empty.
        JSONObject first = DeviceIdManager.getIdJson();
        assertEquals("", first.getString("smId"));
        assertEquals("", first.getString("atId"));
        assertEquals("", first.getString("tyId"));
        assertEquals(DeviceUtils.getHsId(), first.getString("hsId"));
        assertEquals(DeviceUtils.getHsId(), ReportClient.getSession("app-1").deviceId);
        assertFalse(first.getString("hsId").isEmpty());
        assertNotNull(FMAgent.mfmCallBack);

        // Waits for all four fetched ids; the second summary must hold them while hsId stays as it
        // was.
        await(() -> !DeviceIdManager.smId.isEmpty() && !DeviceIdManager.atId.isEmpty()
                && !DeviceIdManager.tyId.isEmpty() && !DeviceIdManager.tdId.isEmpty());
        JSONObject second = DeviceIdManager.getIdJson();
        assertEquals(DeviceIdManager.smId, second.getString("smId"));
        assertEquals(DeviceIdManager.atId, second.getString("atId"));
        assertEquals(DeviceIdManager.tyId, second.getString("tyId"));
        assertEquals(first.getString("hsId"), second.getString("hsId"));
        // tdId: the token FMAgent's profile run hands to the callback
        assertEquals(DeviceIdManager.tdId, second.getString("tdId"));
    }

    /**
     * The SDK flags are set directly instead of running init; tyId "old" shows whether any guard
     * let the fetch replace it.
     */
    @Test
    public void failedTokenPrecheckKeepsTheOldTokenAndCallsNoOne() {
        String[] heard = {null};
        DeviceIdManager.tyId = "old";
        SdkState.initialized.set(true);
        SdkState.started.set(true);

        // With status 0 the fetch stops early and tyId stays "old".
        PermissionState.status = 0;
        DeviceIdManager.fetchTyDeviceToken(id -> heard[0] = id);
        assertEquals("old", DeviceIdManager.tyId);

        // no config set: the default one has no context and is not valid
        PermissionState.status = 1;
        SdkState.holder.config = null;
        DeviceIdManager.fetchTyDeviceToken(id -> heard[0] = id);
        assertEquals("old", DeviceIdManager.tyId);
        // heard is never reset, so null here also shows that the status-0 call made no callback.
        assertEquals(null, heard[0]);

        // With a config that holds a context, the fetch runs, stores a new tyId and passes that
        // same value to the callback.
        SdkState.holder.config = new SdkConfig(context, false, null, "release");
        DeviceIdManager.fetchTyDeviceToken(id -> heard[0] = id);
        assertEquals(DeviceIdManager.tyId, heard[0]);
        assertFalse("old".equals(heard[0]));
    }
}
