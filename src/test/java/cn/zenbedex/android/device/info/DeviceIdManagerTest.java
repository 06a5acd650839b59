package cn.zenbedex.android.device.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import cn.zenbedex.android.common.util.StorageUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DeviceIdManagerTest {

    /** init makes and stores an id with the time; the combined id is app name, "|", id. */
    @Test
    public void initStoresAnIdAndCombinesItWithTheAppName() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        DeviceIdManager m = DeviceIdManager.getInstance();
        reset(m);
        m.init(ctx, "app");
        String id = (String) StorageUtil.getValue(ctx, key("DEVICE_ID_KEY"), "");
        assertEquals(36, id.length());
        assertEquals("app|" + id, m.getCombinedId());
        assertTrue((Long) StorageUtil.getValue(ctx, key("TIMESTAMP_KEY"), 0L) > 0L);
    }

    /** A stored id older than seven days is dropped and a new one made. */
    @Test
    public void anIdOlderThanSevenDaysIsRenewed() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        DeviceIdManager m = DeviceIdManager.getInstance();
        reset(m);
        StorageUtil.putString(ctx, key("DEVICE_ID_KEY"), "old-id");
        StorageUtil.putLong(ctx, key("TIMESTAMP_KEY"), System.currentTimeMillis() - 8 * 24 * 3600 * 1000L);
        m.init(ctx, "a");
        assertNotEquals("a|old-id", m.getCombinedId());
    }

    private static String key(String name) throws Exception {
        Field f = DeviceIdManager.class.getDeclaredField(name);
        f.setAccessible(true);
        return (String) f.get(null);
    }

    private static void reset(DeviceIdManager m) throws Exception {
        Field f = DeviceIdManager.class.getDeclaredField("deviceId");
        f.setAccessible(true);
        f.set(m, null);
    }
}
