package cn.zenbedex.android.device.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.content.Context;

import cn.zenbedex.android.common.util.StorageUtil;
import cn.zenbedex.android.core.device.FileHelper;
import cn.zenbedex.android.transport.config.StringDecoder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DeviceIdStoreTest {

    /**
     * refresh writes the cached id to its three copies (preference, files-dir file, native blob
     * through FileHelper and HelperJNI); a later run reads it back, passing over a copy that is
     * emptied or gone.
     */
    @Test
    public void storeSavesItsIdAndReadsItBackOverItsFallbacks() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        DeviceIdStore store = DeviceIdStore.getInstance();
        forget(store);
        assertNull(store.getDeviceId(ctx));

        store.setDeviceId("device-1");
        store.refresh(ctx);
        long end = System.currentTimeMillis() + 5000;
        while (!"device-1".equals(FileHelper.getExportPath(ctx, 0)) && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        File file = new File(ctx.getFilesDir(), constant("FILE_NAME"));
        assertTrue(file.isFile());

        forget(store);
        assertEquals("device-1", store.getDeviceId(ctx));

        StorageUtil.putString(ctx, constant("PREF_KEY"), "");
        forget(store);
        assertEquals("device-1", store.getDeviceId(ctx));

        assertTrue(file.delete());
        forget(store);
        assertEquals("device-1", store.getDeviceId(ctx));
    }

    /**
     * resolve reads its three copies, the second from a files-dir file named by the hidden
     * StringDecoder.DEVICE_ID_FILE (no value): it stops there. The save task writes the encrypted
     * preference copy (under the hidden DEVICE_ID_KEY) and stops at the same file name, so the
     * native copy is never written.
     */
    @Test
    public void resolverStopsAtTheHiddenIdFileName() {
        Context ctx = RuntimeEnvironment.getApplication();
        assertNull(StringDecoder.DEVICE_ID_FILE);

        new DeviceIdSaveTask(ctx, "device-2").run();
        String prefCopy = (String) StorageUtil.getValue(ctx, StringDecoder.DEVICE_ID_KEY, "");
        assertTrue(prefCopy.length() > 0);
        assertNotEquals("device-2", prefCopy);
        assertNull(FileHelper.getExportPath(ctx, 1));

        try {
            DeviceIdResolver.resolve(ctx);
            fail("resolve passed the hidden file name");
        } catch (NullPointerException expected) {
        }
    }

    private static void forget(DeviceIdStore store) throws Exception {
        Field f = DeviceIdStore.class.getDeclaredField("deviceId");
        f.setAccessible(true);
        f.set(store, null);
    }

    private static String constant(String name) throws Exception {
        Field f = DeviceIdStore.class.getDeclaredField(name);
        f.setAccessible(true);
        return (String) f.get(null);
    }
}
