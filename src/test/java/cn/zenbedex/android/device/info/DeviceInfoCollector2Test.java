package cn.zenbedex.android.device.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.provider.Settings;

import org.robolectric.RuntimeEnvironment;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;
import java.util.Locale;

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
        assertEquals("a1b2c3d4e5f60718", full.getString("207"));
        // batch reads are split into their slots: build, screen and locale
        assertEquals(Build.VERSION.SDK_INT, full.getInt("4"));
        assertEquals(Build.VERSION.RELEASE, full.getString("5"));
        assertEquals(Resources.getSystem().getDisplayMetrics().widthPixels, full.getInt("32"));
        assertEquals(Locale.getDefault().getLanguage(), full.getString("61"));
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
