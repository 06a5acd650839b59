package cn.zenbedex.android.identifier;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;
import android.os.Looper;

import cn.zenbedex.android.device.provider.MsaIdProvider;
import cn.zenbedex.android.device.provider.OpenDeviceIdProvider;
import cn.zenbedex.android.device.provider.SamsungIdProvider;
import cn.zenbedex.android.device.provider.ZuiIdProvider;
import cn.zenbedex.android.identifier.base.IdProvider;

import opendevice.OpenDeviceIdService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CollectorTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** Installs a vendor service on the device under the intent its provider binds with. */
    private void install(Intent intent, String serviceClass, IBinder service) {
        ComponentName component = intent.getComponent() != null ? intent.getComponent()
                : new ComponentName(intent.getPackage(), serviceClass);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, component, service);
    }

    /** Lets the providers bind (the pool) and connect (the main looper) until the batch has an id. */
    private RecordBatch collect(int rounds) throws InterruptedException {
        Collector.getInstance().init(app);
        for (int i = 0; i < rounds; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            RecordBatch batch = Collector.getInstance().getRecordBatch();
            if (batch.hasAnyId()) {
                break;
            }
        }
        return Collector.getInstance().getRecordBatch();
    }

    @Test
    public void vendorServicesGiveTheirIdsToTheBatch() throws Exception {
        assertFalse(collect(20).hasAnyId());

        samsung.DeviceIdService samsungService = new samsung.DeviceIdService();
        zuidid.DeviceIdService zuiService = new zuidid.DeviceIdService();
        install(new SamsungIdProvider(app, null).createIntent(), samsung.DeviceIdService.class.getName(), samsungService);
        install(new ZuiIdProvider(app, null).createIntent(), zuidid.DeviceIdService.class.getName(), zuiService);
        OpenDeviceIdService openDeviceService = new OpenDeviceIdService();
        install(new OpenDeviceIdProvider(app, null).createIntent(), OpenDeviceIdService.class.getName(), openDeviceService);
        RecordBatch batch = collect(100);
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        // both services were asked, over their binder interfaces, for this package's ids
        String pkg = app.getPackageName();
        assertNotNull(samsungService.aaids.get(pkg));
        assertNotNull(zuiService.aaids.get(pkg));
        String json = batch.toJson().toString();
        boolean fromSamsung = json.contains(samsungService.oaid) && json.contains(samsungService.vaids.get(pkg))
                && json.contains(samsungService.aaids.get(pkg));
        boolean fromZui = json.contains(zuiService.oaid) && json.contains(zuiService.udid)
                && json.contains(zuiService.aaids.get(pkg));
        assertTrue(json, fromSamsung || fromZui || json.contains(openDeviceService.oaid));
    }

    /** The MSA service's bind target is a hidden constant with no value: the provider never binds nor reports. */
    @Test
    public void msaStopsAtItsHiddenBindTarget() {
        final List<IdProvider> reported = new ArrayList<>();
        new MsaIdProvider(app, reported::add).start();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(reported.isEmpty());
    }
}
