/*
 * Checks that OaidHelper.getOaid returns an id and saves it under "oaid" in the "msa_oaid"
 * preferences, and that a second call returns the same id. The plain Application set by @Config
 * means only what getOaid itself starts runs here.
 */
package com.pelvivel.step.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** OaidHelper waits for the MSA SDK's callback and keeps the OAID it brings. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OaidHelperTest {
    @Test
    public void getOaidTakesTheIdFromTheSdkCallback() {
        Application app = RuntimeEnvironment.getApplication();
        String oaid = OaidHelper.getOaid(app);
        assertNotNull(oaid);
        assertEquals(oaid, app.getSharedPreferences("msa_oaid", 0).getString("oaid", null));
        assertEquals(oaid, OaidHelper.getOaid(app));
    }
}
