package cn.zenbedex.android.device.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;

import cn.zenbedex.android.core.device.StringHelper;
import cn.zenbedex.android.shell.common.HelperJNI;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.net.InetAddress;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DeviceInfoTest {

    /**
     * DNS servers come from the active connection's network, or from Wi-Fi's DHCP info without
     * network-state permission; the version and signature hash are read from this app's package,
     * not another installed one. The interface scan stops at the hidden InfoKeys names.
     */
    @Test
    public void networkAndPackageFacts() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        WifiManager wm = app.getSystemService(WifiManager.class);
        ShadowConnectivityManager scm = shadowOf(cm);
        scm.clearAllNetworks();
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        scm.setActiveNetworkInfo(wifi);
        Network network = cm.getAllNetworks()[0];
        LinkProperties lp = new LinkProperties();
        lp.addDnsServer(InetAddress.getByName("10.1.2.53"));
        scm.setLinkProperties(network, lp);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.ACCESS_WIFI_STATE);
        assertEquals("10.1.2.53", DeviceInfo.getDnsServers(app, cm, wm));

        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_NETWORK_STATE);
        wm.setWifiEnabled(true);
        DhcpInfo dhcp = new DhcpInfo();
        dhcp.dns1 = 0x0101a8c0;
        dhcp.dns2 = 0x0808a8c0;
        shadowOf(wm).setDhcpInfo(dhcp);
        String dns = DeviceInfo.getDnsServers(app, cm, wm);
        assertTrue(dns.startsWith(StringHelper.formatIp(dhcp.dns1)));
        assertTrue(dns.endsWith(StringHelper.formatIp(dhcp.dns2)));

        PackageInfo other = new PackageInfo();
        other.packageName = "org.example.other";
        other.versionName = "9.9";
        shadowOf(app.getPackageManager()).installPackage(other);
        PackageInfo own = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        own.versionName = "2.5";
        byte[] cert = {1, 2, 3, 4};
        own.signatures = new Signature[]{new Signature(cert), new Signature(new byte[]{9})};
        String version = DeviceInfo.getPackageVersion(app);
        assertTrue(version.startsWith(app.getPackageName()));
        assertTrue(version.endsWith("2.5"));
        assertEquals(HelperJNI.exprot(20, new Object[]{cert}), DeviceInfo.getSignatureHash(app));

        shadowOf(app).grantPermissions(Manifest.permission.INTERNET);
        assertNull(InfoKeys.WLAN_IFACE);
        try {
            DeviceInfo.getNetworkInfo(app, InfoKeys.IP_LIST_KEY);
            fail("the interface scan passed the hidden interface name");
        } catch (NullPointerException expected) {
        }
    }
}
