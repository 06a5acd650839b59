/*
 * Runs the SDK's start path through FMAgent.initWithCallback under Robolectric and checks three
 * things: what reaches the callback, the profile upload, and the crash handler the start installs.
 * startAndAwaitToken is shared by all three tests and blocks until the callback fires once. Static
 * state on FMAgent and ConfigValues carries from one test to the next, which is why tearDown
 * clears the custom URL and stops any server.
 */
package cn.zenbedex.android.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;

import cn.zenbedex.android.bugly.config.Constants;
import cn.zenbedex.android.common.ContextHolder;
import cn.zenbedex.android.device.ProfileCollector;
import cn.zenbedex.android.shell.inter.FMCallback;
import cn.zenbedex.android.transport.config.ConfigValues;
import cn.zenbedex.android.transport.config.LiteralMarks;
import cn.zenbedex.android.transport.config.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.HashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import server.ProfileServer;

@RunWith(RobolectricTestRunner.class)
public class FMAgentTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private ProfileServer server;

    @After
    public void tearDown() {
        // customUrl is static; if it stayed set, a later test would upload to a server that is
        // already stopped.
        ConfigValues.customUrl = null;
        if (server != null) {
            server.stop();
        }
    }

    /** Starts the SDK as the app does and hands back what its callback got. */
    public static String startAndAwaitToken(Context context, String partnerCode) throws InterruptedException {
        // A one-element array lets the anonymous callback hand back its result, since a captured
        // local variable cannot be reassigned.
        final String[] token = new String[1];
        final CountDownLatch done = new CountDownLatch(1);
        HashMap<String, String> options = new HashMap<>();
        options.put(FMAgent.OPTION_PARTNER_CODE, partnerCode);
        FMAgent.initWithCallback(context, FMAgent.ENV_PRODUCTION, options, new FMCallback() {
            @Override
            public void onEvent(String result) {
                token[0] = result;
                done.countDown();
            }
        });
        // The test fails if the callback does not fire within 20 seconds, rather than going on
        // with a null token.
        assertTrue(done.await(20, TimeUnit.SECONDS));
        return token[0];
    }

    @Test
    public void startHandsGetProfilesTokenToTheCallback() throws Exception {
        String token = startAndAwaitToken(context, "partner-1");

        // In this environment the start ends in the failed status, and the token is the error box
        // that getProfile builds.
        assertEquals(FMAgent.STATUS_FAILED, FMAgent.mStatus);
        assertProfileToken(token);
        // getProfile stops at the hidden status key of the error box (a null JSON name).
        assertNull(LiteralMarks.KEY_STATUS);
        // The e field names the exception class.
        assertEquals(JSONException.class.getName(), new JSONObject(token).getString("e"));
    }

    @Test
    public void theUploadReachesTheConfiguredServerElseStopsAtTheHiddenProductionUrl() throws Exception {
        startAndAwaitToken(context, "partner-2");
        ProfileCollector collector = FMAgent.profileCollector;
        byte[] profile = "profile bytes".getBytes("utf-8");

        // With no custom URL set, the test expects upload to throw NullPointerException.
        assertNull(StringDecoder.PRODUCTION_URL);
        try {
            ProfileCollector.upload(collector, profile);
            fail();
        } catch (NullPointerException expected) {
        }

        // Once customUrl points at a local server, the upload goes there.
        server = ProfileServer.start();
        ConfigValues.customUrl = server.url();
        String reply = ProfileCollector.upload(collector, profile);
        // A background re-upload (UploadTask) of an earlier run may reach the same server: find ours.
        ProfileServer.Upload ours = null;
        // The received uploads are scanned for the one whose body equals these bytes; if several
        // match, the last one wins.
        for (ProfileServer.Upload upload : server.awaitUploads(1, 5000)) {
            if (java.util.Arrays.equals(profile, upload.body)) {
                ours = upload;
            }
        }
        // The matching upload must exist and carry the partner code given at start among its
        // parameters.
        assertTrue(ours != null && ours.params.containsValue("partner-2"));
        // The server's reply carries none of the SDK's reply keys: the run counts as failed.
        assertTrue(reply.length() > 0);
        assertEquals(FMAgent.STATUS_FAILED, FMAgent.mStatus);
    }

    /** The callback got what getProfile hands out now: the same error (its stack frames aside). */
    private void assertProfileToken(String token) throws JSONException {
        // getProfile is called again at this point, so the stack frames differ; only e and msg are
        // compared.
        JSONObject expected = new JSONObject(FMAgent.profileCollector.getProfile(context));
        JSONObject actual = new JSONObject(token);
        assertEquals(expected.getString("e"), actual.getString("e"));
        assertEquals(expected.getString("msg"), actual.getString("msg"));
    }

    @Test
    public void anUncaughtCrashGoesToTheCrashLogThenToTheHandlerThatWasThere() throws Exception {
        // The JVM's handler is saved here and restored in finally, so later tests do not keep the
        // recording handler.
        Thread.UncaughtExceptionHandler original = Thread.getDefaultUncaughtExceptionHandler();
        final Throwable[] passedOn = new Throwable[1];
        // The recording handler is installed before start, so it is the handler that was there
        // when the SDK installs its own.
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable throwable) {
                passedOn[0] = throwable;
            }
        });
        // Resetting the flag makes this start install crash capture again, even if an earlier test
        // already did.
        FMAgent.crashCaptureSet = false;
        try {
            startAndAwaitToken(context, "partner-3");
            File log = new File(new File(ContextHolder.getContext().getFilesDir(), "crash"), Constants.getMarker() + ".log");
            // An old log is deleted so that the exists check proves this crash wrote it.
            log.delete();
            Throwable crash = new IllegalStateException("sdk crash");
            // The current default handler, now the SDK's, is called directly on this thread
            // instead of a real exception being thrown.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), crash);
            assertTrue(log.exists());
            // assertSame proves the very same Throwable was passed on, not a copy or a wrapper.
            assertSame(crash, passedOn[0]);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(original);
        }
    }
}
