package cn.zenbedex.android.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import cn.zenbedex.android.common.util.StorageUtil;
import cn.zenbedex.android.core.device.StringHelper;
import cn.zenbedex.android.shell.FMAgent;
import cn.zenbedex.android.shell.inter.FMCallback;
import cn.zenbedex.android.transport.config.ConfigValues;
import cn.zenbedex.android.transport.config.StringDecoder;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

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
        final String[] token = new String[1];
        final CountDownLatch done = new CountDownLatch(1);
        HashMap<String, String> options = new HashMap<>();
        options.put(FMAgent.OPTION_PARTNER_CODE, "partner-4");
        FMAgent.initWithCallback(context, FMAgent.ENV_PRODUCTION, options, new FMCallback() {
            @Override
            public void onEvent(String result) {
                token[0] = result;
                done.countDown();
            }
        });
        assertTrue(done.await(20, TimeUnit.SECONDS));
        assertEquals(StringHelper.convert("stored-profile"), token[0]);

        // The first upload is the run's own; the second is UploadTask's, on the SDK's worker.
        List<ProfileServer.Upload> uploads = server.awaitUploads(2, 10000);
        assertEquals(2, uploads.size());
        assertTrue(uploads.get(1).params.containsValue("partner-4"));
        assertTrue(uploads.get(1).body.length > 0);
    }
}
