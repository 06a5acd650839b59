package cn.zenbedex.android.device.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.provider.Settings;

import org.robolectric.RuntimeEnvironment;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DeviceInfoCollector2Test {

    /** The indexed payload: the adapters fill ConfigParser, FieldCollector turns it into the bytes. */
    @Test
    public void collectFillsThePayloadFromTheDevice() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(ctx.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        DeviceInfoCollector2 collector = DeviceInfoCollector2.getInstance(ctx);
        collector.collect(null);

        JSONObject full = new JSONObject(new String(collector.collectBytes(), StandardCharsets.UTF_8));
        // the batch slots (build, screen, locale, storage: 4, 8, 24, 32, 33, 42, 61) stay empty in
        // this run: see the README
        assertEquals("a1b2c3d4e5f60718", full.getString("207"));
        // a stand-in's null becomes ""
        assertEquals("", full.getString("100"));

        JSONObject cropped = new JSONObject(collector.getFallbackData());
        for (String excluded : new String[] {"214", "90", "91", "101", "102", "103", "206", "49", "36", "50", "39", "92", "86"}) {
            assertTrue(full.has(excluded));
            assertFalse(excluded, cropped.has(excluded));
        }
        assertEquals("a1b2c3d4e5f60718", cropped.getString("207"));
    }
}
