/*
 * Checks the helpers that gather device and network facts for requests: the Wi-Fi scan JSON, the
 * common parameter map and its query-string encoding, a handler that produces UUIDs, and a thread
 * that fills a device-info map and then wakes a waiting caller. Device state is staged through
 * Robolectric, using secure settings and a shadowed WifiManager, before each helper is called.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;

import java.net.URLDecoder;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Common request params, the Wi-Fi list and the device-info thread. */
@RunWith(RobolectricTestRunner.class)
public class CommonParamsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Fills ScanResult's public SSID, BSSID and level fields directly; level is the signal
     * strength in dBm.
     */
    private static ScanResult scan(String ssid, String bssid, int level) {
        ScanResult result = new ScanResult();
        result.SSID = ssid;
        result.BSSID = bssid;
        result.level = level;
        return result;
    }

    @Test
    public void wifiListStopsAtTheHiddenScanMethodName() {
        WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        shadowOf(wifi).setScanResults(Arrays.asList(scan("home", "00:11:22:33:44:55", -40),
                scan("cafe", "66:77:88:99:aa:bb", -70)));
        // Confirms that the shadow does return two networks, so the empty JSON below comes from
        // the scanner and not from an empty scan.
        assertEquals(2, wifi.getScanResults().size());
        // the scan method is looked up by a hidden name (StringCodec.decode("")): no list is read
        assertEquals("[]", WifiScanner.scanWifiJson(context));
        // A null context also yields "[]" and not an exception.
        assertEquals("[]", WifiScanner.scanWifiJson(null));
    }

    @Test
    public void paramsCarryTheDeviceAndEncodeAsAQuery() throws Exception {
        // The ANDROID_ID staged in secure settings is what buildParams reports when its second
        // argument is null.
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "android-7");
        // channel is static, so this value stays set for any later test in the same process.
        CommonParams.channel = "store";
        HashMap<String, String> params = CommonParams.buildParams(context, null);
        assertEquals(context.getPackageName(), params.get(CommonParams.keyApp));
        assertEquals(Build.MODEL, params.get(CommonParams.keyModel));
        assertEquals(Build.MANUFACTURER, params.get(CommonParams.keyManu));
        assertEquals("store", params.get(CommonParams.keyChan));
        assertEquals("android-7", params.get(CommonParams.keyAnid));
        assertEquals(DeviceInfo.getLocale(), params.get(CommonParams.keyLocale));
        // every hidden key is the same key: its values overwrite each other, the time is last
        assertTrue(params.containsKey(CommonParams.keyBlankLeading));
        // A non-null second argument replaces the ANDROID_ID as the value under keyAnid.
        assertEquals("given", CommonParams.buildParams(context, "given").get(CommonParams.keyAnid));

        // The keys and values hold a space, & and =. Unless encodeParams escapes them, splitting
        // "a b=c&d=e&k=v" on & would give three pieces instead of two, and the decoded map would
        // differ.
        Map<String, String> query = new LinkedHashMap<>();
        query.put("a b", "c&d=e");
        query.put("k", "v");
        String encoded = CommonParams.encodeParams(query);
        Map<String, String> back = new LinkedHashMap<>();
        for (String pair : encoded.split("&")) {
            String[] kv = pair.split("=");
            back.put(URLDecoder.decode(kv[0], "UTF-8"), URLDecoder.decode(kv[1], "UTF-8"));
        }
        assertEquals(query, back);
    }

    /**
     * handle, called with zero and null arguments, returns a String that parses and reprints to
     * the same text, so it is a canonical UUID; a second call gives a different one.
     */
    @Test
    public void uuidGeneratorMakesANewUuidEachCall() throws Throwable {
        UuidGenerator generator = new UuidGenerator();
        String a = (String) generator.handle(0, 0L, null, null);
        String b = (String) generator.handle(0, 0L, null, null);
        assertEquals(a, UUID.fromString(a).toString());
        assertNotEquals(a, b);
    }

    @Test
    public void infoThreadFillsItsMapAndWakesTheWaiter() throws Exception {
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "android-8");
        HashMap<String, String> info = new HashMap<>();
        Object lock = new Object();
        // The lock is held before start, so the thread cannot notify until wait releases the lock;
        // a notify sent before wait would be lost and the test would sleep the full five seconds.
        synchronized (lock) {
            new DeviceInfoThread(new AtomicBoolean(false), info, new AndroidInfoSource(context), lock).start();
            lock.wait(5000);
        }
        // Key "275" holds the staged ANDROID_ID and key "264" holds the model.
        assertEquals("android-8", info.get("275"));
        assertEquals(Build.MODEL, info.get("264"));
        // no phone-state permission: no IMEI
        assertEquals("", info.get("274"));
    }
}
