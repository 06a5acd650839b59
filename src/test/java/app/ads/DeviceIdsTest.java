/*
 * Checks that DeviceIds reads the device serial number and the ICCID of each active SIM
 * subscription, after the test grants the phone-state permission and stages a serial and two
 * subscriptions through Robolectric shadows.
 */
package app.ads;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.telephony.SubscriptionManager;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowSubscriptionManager.SubscriptionInfoBuilder;

/** DeviceIds reads the serial and the ICCIDs of the active SIMs. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DeviceIdsTest {
    @Test
    public void readsSerialAndIccIds() {
        Application app = RuntimeEnvironment.getApplication();
        // Granted first, because the platform guards serial and subscription reads behind
        // READ_PHONE_STATE.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        ShadowBuild.setSerial("SN0042");
        SubscriptionManager sm = app.getSystemService(SubscriptionManager.class);
        shadowOf(sm).setActiveSubscriptionInfoList(Arrays.asList(
                SubscriptionInfoBuilder.newBuilder().setId(1).setIccId("8986001").buildSubscriptionInfo(),
                SubscriptionInfoBuilder.newBuilder().setId(2).setIccId("8986002").buildSubscriptionInfo()));

        assertEquals("SN0042", DeviceIds.getSerialNumber(app));
        // The ICCIDs come back in the order of the active subscription list, id 1 then id 2.
        assertArrayEquals(new String[]{"8986001", "8986002"}, DeviceIds.getIccIds(app));
    }
}
