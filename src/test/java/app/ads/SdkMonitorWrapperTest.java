package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.bytedance.framwork.core.sdkmonitor.SDKMonitor;
import com.bytedance.framwork.core.sdkmonitor.SDKMonitorUtils;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** MonitorConfig to and from JSON; SdkMonitorWrapper's set-up and monitor calls. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class SdkMonitorWrapperTest {
    @Test
    public void configRoundTripsWhereItsHiddenKeysAllow() throws Exception {
        MonitorConfig config = new MonitorConfig("a", null, null, null, null, null, null);
        MonitorConfig back = MonitorConfig.fromJson(config.toJson().toString());
        assertEquals("a", back.firstText);
        assertEquals("a", back.secondText);
        assertEquals(1, config.toMap().size());
        assertEquals(null, MonitorConfig.fromJson("not json"));
    }

    /**
     * The config's URL keys are hidden: the URLs are not found, set-up goes on with none, and the
     * monitor calls reach the monitor of that (null) app id.
     */
    @Test
    public void initStopsAtHiddenKeysAndCallsReachTheMonitor() throws Exception {
        SdkMonitorWrapper wrapper = new SdkMonitorWrapper();
        wrapper.monitorSLA(1, 0, "t", "g", "c", 5, null);
        assertFalse(wrapper.init(null));
        assertFalse(wrapper.init("not json"));
        assertTrue(wrapper.init("{}"));

        SDKMonitor monitor = SDKMonitorUtils.getInstance(null);
        wrapper.monitorSLA(1, 0, "t", "g", "c", 5, null);
        wrapper.monitorApiError(1, 404, "d", "p", "r", 0, null);
        wrapper.monitorEvent("e", new JSONObject(), null, null);
        wrapper.monitorEvent("e", new JSONObject().put("k", 1), null, null);
        assertEquals(3, monitor.buffer.size());
        assertEquals("event", monitor.buffer.get(2).getString("type"));
    }
}
