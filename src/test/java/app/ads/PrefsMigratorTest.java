package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.content.pm.PackageInfo;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Monitor settings saved, loaded and cleared by PrefsMigrator; AppVersionInfo; AppPrefs2. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class PrefsMigratorTest {
    /**
     * The migration flag, the stored settings and all field names are hidden (one empty key): the
     * settings come back with only the last field that toJson wrote.
     */
    @Test
    public void savedSettingsLoadBackUnderTheOneHiddenKey() {
        Context context = RuntimeEnvironment.getApplication();
        PrefsMigrator migrator = new PrefsMigrator(context);
        migrator.save(new MonitorConfig("a", "b", true, 1L, 2L, 3, 4L));

        MonitorConfig loaded = new PrefsMigrator(context).load();
        assertEquals(Long.valueOf(4L), loaded.thirdLong);
        assertEquals("4", loaded.firstText);
        migrator.clearStored();
        assertNull(migrator.load());

        AppPrefs2.editor.putString("k", "v").commit();
        assertEquals("v", AppPrefs2.prefs.getString("k", null));
    }

    @Test
    public void versionInfoFallsBackToThePackage() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        SdkOptions options = new SdkOptions();
        options.context = context;
        options.minVersionCode = 7;
        AppVersionInfo version = new AppVersionInfo(options);
        assertEquals(7, version.getMinVersionCode());
        assertEquals(info.versionCode, version.getTargetVersionCode());
        assertEquals(info.versionName, version.getVersionName());
        assertEquals("", version.getChannel());
    }
}
