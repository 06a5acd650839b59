/*
 * Checks that ProfileCollector.start installs a StartTask as ProfileRegistry's static signer.
 */
package cn.zenbedex.android.registry;

import static org.junit.Assert.assertTrue;

import cn.zenbedex.android.device.ProfileCollector;
import cn.zenbedex.android.device.StartTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProfileRegistryTest {

    @Test
    public void startRegistersTheNativeSigner() {
        // The field is static, so it is cleared first; otherwise the assertion could see a value
        // left by an earlier test in the same JVM.
        ProfileRegistry.signer = null;
        ProfileCollector.start();
        assertTrue(ProfileRegistry.signer instanceof StartTask);
    }
}
