/*
 * Reads a vendor id through a bound service under Robolectric and checks where it ends up. Before
 * each test the vendor service is created and its binder registered with the shadow application
 * for the connector's service intent, so binding that intent connects to it, and vendorId is set
 * from the same binder. Calls that wait for a connection run through offMain, which keeps idling
 * the main looper while a worker thread blocks; run on the test thread they would block the looper
 * that delivers the connection. The tests compare the connector's result and the request JSON
 * against vendorId.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;
import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

import ms.bz.bd.c.VendorIdService;
import ms.bz.bd.c.o4;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The vendor OAID service: bound, read, and its id put into and taken out of request JSON. */
@RunWith(RobolectricTestRunner.class)
public class OaidServiceTest {
    private final Application context = RuntimeEnvironment.getApplication();
    private final AdServiceConnector connector = new AdServiceConnector();
    private String vendorId;

    /** Runs a blocking call on a worker while the main looper delivers the service connection. */
    private <T> T offMain(Callable<T> call) throws Exception {
        FutureTask<T> task = new FutureTask<>(call);
        new Thread(task).start();
        // Polls every 5 ms until the worker finishes; task.get then returns its result or rethrows
        // its failure wrapped in ExecutionException.
        while (!task.isDone()) {
            // idle() runs everything queued on the main looper, including the service-connected
            // callback the worker is waiting for.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        return task.get();
    }

    @Before
    public void registerVendorService() throws Exception {
        Intent intent = connector.createServiceIntent(context);
        VendorIdService service = Robolectric.setupService(VendorIdService.class);
        IBinder binder = service.onBind(intent);
        // Only a bind with an intent equal to this one receives the binder.
        shadowOf(context).setComponentNameAndServiceForBindServiceForIntent(intent,
                new ComponentName(context, VendorIdService.class), binder);
        vendorId = ms.bz.bd.c.a3.a_2.a(binder).a();
    }

    @Test
    public void connectorReadsTheVendorsIdAndPrefetchStopsAtTheHiddenComponent() throws Exception {
        IdResult result = offMain(() -> connector.startAndConnect(context));
        // Code 0 together with an id equal to the one taken from the binder marks a successful
        // read.
        assertEquals(0, result.code);
        assertEquals(vendorId, result.id);
        assertFalse(vendorId.isEmpty());

        // prefetch/getResult bind the component StringTable names: hidden, so no id
        connector.prefetch(context);
        // A failed prefetch leaves a nonzero code in connector.info, and getResult then gives an
        // empty id rather than null.
        assertNotEquals(0, connector.info.code);
        assertEquals("", connector.getResult(context).id);
        assertNull(StringTable.servicePackage);
    }

    @Test
    public void headerGetsTheVendorIdsAndLosesThemAgain() throws Exception {
        JSONObject header = new JSONObject();
        // load runs off the main thread for the same connection wait, returns true and puts an
        // oaid object holding the vendor's id.
        assertEquals(true, offMain(() -> new OaidDeviceInfo(context, new SdkOptions()).load(header)));
        assertEquals(vendorId, header.getJSONObject("oaid").getString("id"));

        ServiceLocator.register(DeviceInfoService.class, new DeviceInfoImpl(context, null));
        DeviceIdsFiller filler = new DeviceIdsFiller(new SdkConfig(context, false, null, "release"), new InitListener() {
        });
        offMain(() -> filler.fillDeviceIds(header));
        // the header's id fields share one hidden key; with no stored cuid only the OAID is put
        String hiddenKey = (String) o4.a(16777217, 0, 0L, "", new byte[]{});
        assertEquals(vendorId, header.getString(hiddenKey));

        // Only the top-level id key is removed; the oaid object that load put stays, as the last
        // assert checks.
        filler.removeDeviceIds(header);
        assertFalse(header.has(hiddenKey));
        assertEquals(vendorId, header.getJSONObject("oaid").getString("id"));
    }
}
