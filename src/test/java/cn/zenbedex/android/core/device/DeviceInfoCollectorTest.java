package cn.zenbedex.android.core.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PermissionInfo;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.Iterator;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DeviceInfoCollectorTest {

    /**
     * The tamper checks: a package under a watched prefix is reported while the target package is
     * absent, and no longer once it is installed; a marker in the given value marks an emulator;
     * the permission probe reports the position of a permission that exists.
     */
    @Test
    public void checksReportWhatTheDeviceHolds() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String prefixed = constant(DeviceInfoCollector.class, "PREFIX_ONE") + "demo";
        install(app, prefixed);
        assertTrue(reports(DeviceInfoCollector.getInstance().collect(app), prefixed));
        install(app, constant(DeviceInfoCollector.class, "TARGET_PACKAGE"));
        assertFalse(reports(DeviceInfoCollector.getInstance().collect(app), prefixed));

        assertTrue(EnvironmentChecker.isEmulator(app, "x" + constant(EnvironmentChecker.class, "MARKER_A")));

        PermissionInfo permission = new PermissionInfo();
        permission.name = constant(PermissionProbe.class, "PERMISSION_03");
        permission.packageName = "android";
        shadowOf(app.getPackageManager()).addPermissionInfo(permission);
        assertEquals("[2]", PermissionProbe.getInstance().toJsonIndexes(app.getPackageManager()));
    }

    private static boolean reports(String json, String value) throws Exception {
        JSONArray array = new JSONArray(json);
        for (int i = 0; i < array.length(); i++) {
            JSONObject item = array.getJSONObject(i);
            for (Iterator<String> keys = item.keys(); keys.hasNext(); ) {
                if (value.equals(item.opt(keys.next()))) {
                    return true;
                }
            }
        }
        return false;
    }

    private static void install(Application app, String name) {
        PackageInfo info = new PackageInfo();
        info.packageName = name;
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    private static String constant(Class<?> cls, String name) throws Exception {
        Field f = cls.getDeclaredField(name);
        f.setAccessible(true);
        return (String) f.get(null);
    }
}
