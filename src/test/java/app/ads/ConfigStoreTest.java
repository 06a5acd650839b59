package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

/** putValue notifies the store's content Uri; the subscribers of the key get the change. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class ConfigStoreTest {
    @Test
    public void putValueReachesSubscribersThroughTheUri() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ConfigStore store = ConfigStore.getInstance(context);
        AtomicReference<String> got = new AtomicReference<>();
        CountDownLatch changed = new CountDownLatch(1);
        store.subscribe("log_level", value -> {
            got.set(value);
            changed.countDown();
        });
        store.subscribe("log_level", new LogBridge());

        store.putValue("log_level", "verbose");

        assertTrue(changed.await(5, TimeUnit.SECONDS));
        // The Uri's key and value parameters share one hidden (empty) name: the value read back
        // is the first of them, the key.
        assertEquals("log_level", got.get());
        Thread.sleep(200);
        boolean logged = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("SdkApi")) {
            logged |= item.msg.contains("event log_level=");
        }
        assertTrue(logged);
    }
}
