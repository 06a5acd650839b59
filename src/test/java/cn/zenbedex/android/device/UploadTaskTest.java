package cn.zenbedex.android.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import cn.zenbedex.android.common.util.StorageUtil;
import cn.zenbedex.android.core.device.StringHelper;
import cn.zenbedex.android.shell.FMAgentTest;
import cn.zenbedex.android.transport.config.ConfigValues;
import cn.zenbedex.android.transport.config.StringDecoder;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import server.ProfileServer;

@RunWith(RobolectricTestRunner.class)
public class UploadTaskTest {
    private ProfileServer server;

    @After
    public void tearDown() {
        ConfigValues.customUrl = null;
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void aStoredProfileIsHandedOutAndUploadedAgainInTheBackground() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        StorageUtil.putString(context, StringDecoder.PROFILE_KEY, "stored-profile");
        server = ProfileServer.start();
        ConfigValues.customUrl = server.url();
        assertEquals(StringHelper.convert("stored-profile"), FMAgentTest.startAndAwaitToken(context, "partner-4"));

        // The first upload is the run's own; the second is UploadTask's, on the SDK's worker.
        List<ProfileServer.Upload> uploads = server.awaitUploads(2, 10000);
        assertEquals(2, uploads.size());
        assertTrue(uploads.get(1).params.containsValue("partner-4"));
        assertTrue(uploads.get(1).body.length > 0);
    }
}
