package cn.zenbedex.android.device.info;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.os.Process;
import android.os.StatFs;
import android.os.SystemClock;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import cn.zenbedex.android.collect.payload.ConfigParser;
import cn.zenbedex.android.core.device.FieldCollector;
import cn.zenbedex.android.core.device.PackageUtils;
import cn.zenbedex.android.core.device.StorageInfo;
import cn.zenbedex.android.identifier.Collector;
import cn.zenbedex.android.state.DeviceHost;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.net.NetworkInterface;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * The SDK's device-info collector (missing from the tree, written from its callers). The instance
 * side fills the indexed payload ({@link ConfigParser}) from the info adapters of this package and
 * serialises it through {@link FieldCollector}.
 *
 * Each static member reads what its name says from Android's API. Batch reads join their fields
 * with the separator that {@link ConfigParser} splits on. Members whose names say nothing of what
 * they read are plain stand-ins answering null: collectEmpty, collectSimple, collectSingleton,
 * collectSingletonInfo, collectSingletonValue, collectShared, collectSharedInfo, collectPlainInfo,
 * collectNoArg, collectNoArgInfo, collectContext, collectContextInfo, collectContextOnly,
 * collectContextState, collectContextValue, collectLongValue, collectStringInfo, getProfileInfo,
 * getSimInfo, collectSettingsInfo (and InfoCollector's members, see there).
 */
public class DeviceInfoCollector2 {

    private static DeviceInfoCollector2 instance;

    private final Context context;
    private volatile ConfigParser payload = new ConfigParser();

    private DeviceInfoCollector2(Context context) {
        this.context = context;
    }

    public static synchronized DeviceInfoCollector2 getInstance(Context context) {
        if (instance == null) {
            instance = new DeviceInfoCollector2(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
        return instance;
    }

    /** Runs every info adapter into a fresh payload, which then replaces the previous one. */
    public void collect(DeviceHost host) {
        ConfigParser parser = new ConfigParser();
        load(parser);
        payload = parser;
    }

    private void load(ConfigParser p) {
        Context c = context;
        ConnectivityManager cm = (ConnectivityManager) c.getSystemService(Context.CONNECTIVITY_SERVICE);
        WifiManager wm = (WifiManager) c.getSystemService(Context.WIFI_SERVICE);
        TelephonyManager tm = (TelephonyManager) c.getSystemService(Context.TELEPHONY_SERVICE);
        LocationManager lm = (LocationManager) c.getSystemService(Context.LOCATION_SERVICE);
        ActivityManager am = (ActivityManager) c.getSystemService(Context.ACTIVITY_SERVICE);
        SensorManager sm = (SensorManager) c.getSystemService(Context.SENSOR_SERVICE);
        WindowManager win = (WindowManager) c.getSystemService(Context.WINDOW_SERVICE);
        // Slot 144 is written by both loadSlotGroup211 and loadSlot144: the group runs first.
        p.loadSlotGroup4(BuildInfoCollector.getInstance());
        p.loadSlotGroup15(DeviceInfoCollector.create(c));
        p.loadSlotGroup28(ScreenInfoCollector.getInstance());
        p.loadSlotGroup42(StorageProvider.getInstance());
        p.loadSlotGroup61(LocaleInfoCollector.getInstance());
        p.loadSlotGroup65(CpuInfoCollector.getInstance());
        p.loadSlotGroup72(ProcessInfoCollector.newInstance());
        p.loadSlotGroup77(StorageInfoCollector.create(c));
        p.loadSlotGroup75(CacheDirSupplier.create(c));
        p.loadSlotGroup67(NetworkDetailCollector.create(c, wm, cm, tm));
        p.loadSlotGroup57(TelephonyProvider.create(c, tm));
        p.loadSlotGroup3(SettingsCollector.create(c));
        p.loadSlotGroup0(WifiConnectionCollector.create(c, wm));
        p.loadSlotGroup40(WifiInfoCollector.create(c, wm));
        p.loadSlotGroup201(SubscriberInfoProvider.create(c, tm));
        p.loadSlotGroup120(ContextNetProvider.create(c));
        p.loadSlotGroup112(LocationProvider.create(c, lm));
        p.loadSlotGroup37(RunningAppCollector.create(c, am));
        p.loadSlotGroup211(RunningTaskCollector.create(c, am));
        p.loadSlot207(AndroidIdSupplier.create(c));
        p.loadSlot127(AppInfoProvider.create(c));
        p.loadSlot53(BuildInfoProvider.getInstance());
        p.loadSlot101(BuildInfoSupplier.getInstance());
        p.loadSlot134(CachedStringSupplier.of(c));
        p.loadSlot107(ConnectivityInfoProvider.create(c, cm));
        p.loadSlot144(ContextInfoProvider.create(c));
        p.loadSlot123(ContextInfoProvider2.create(c));
        p.loadSlot212(ContextInfoProvider3.create(c));
        p.loadSlot214(ContextInfoProviderAlt.create(c));
        p.loadSlot90(ContextInfoProviderB.create(c));
        p.loadSlot102(ContextInfoProviderC.create(c));
        p.loadSlot200(ContextInfoProviderD.create(c));
        p.loadSlot50(ContextLongSupplier.of(c));
        p.loadSlot126(ContextOnlyProvider.create(c));
        p.loadSlot35(ContextProvider.create(c));
        p.loadSlot91(ContextStateProvider.create(c));
        p.loadSlot34(ContextSupplier.of(c));
        p.loadSlot118(ContextSupplier2.create(c));
        p.loadSlot48(ContextValueSupplier.of(c));
        p.loadSlot100(EmptyProvider.getInstance());
        p.loadSlot39(FeatureChecker.create(c));
        p.loadSlot51(RuntimeInfoProvider.getInstance());
        p.loadSlot105(IdProvider.create(c));
        p.loadSlot82(InstalledAppCollector.create(c));
        p.loadSlot146(LocationInfoCollector.create(c));
        p.loadSlot92(LocationStatusSupplier.of(c, lm));
        p.loadSlot52(NameInfoProvider.create(c));
        p.loadSlot97(NetworkInfoProvider.create(c, cm, wm));
        p.loadSlot55(NetworkStateCollector.getInstance());
        p.loadSlot108(NoArgInfoProvider.getInstance());
        p.loadSlot135(NoArgProvider.getInstance());
        p.loadSlot96(PlainSingletonSupplier.getInstance());
        p.loadSlot145(ProfileInfoProvider.create(c));
        p.loadSlot87(RootInfoProvider.getInstance());
        p.loadSlot86(SensorInfoProvider.create(c, sm, win));
        p.loadSlot213(SettingsInfoProvider.create(c));
        p.loadSlot204(SettingsInfoSupplier.getInstance());
        p.loadSlot93(SharedInfoProvider.getInstance());
        p.loadSlot45(SharedSupplier.getInstance());
        p.loadSlot106(SimInfoProvider.getInstance());
        p.loadSlot111(SimProvider.create(Collector.getInstance()));
        p.loadSlot85(SimpleProvider.getInstance());
        p.loadSlot46(SingletonProvider.getInstance());
        p.loadSlot98(SingletonSupplier.getInstance());
        p.loadSlot49(SingletonValueSupplier.getInstance());
        p.loadSlot206(StaticDeviceProvider.getInstance());
        p.loadSlot114(StaticInfoProviderA.getInstance());
        p.loadSlot132(StaticInfoProviderB.getInstance());
        p.loadSlot104(StaticInfoProviderC.getInstance());
        p.loadSlot84(StaticInfoProviderD.getInstance());
        p.loadSlot138(StaticInfoProviderE.create());
        p.loadSlot129(StaticInfoProviderF.getInstance());
        p.loadSlot54(StaticInfoProviderG.getInstance());
        p.loadSlot103(StaticInfoProviderH.create());
        p.loadSlot88(StorageInfoProvider.create(c));
        p.loadSlot47(SystemInfoProvider.getInstance());
        p.loadSlot36(TelephonyInfoProvider.create(c, tm));
        p.loadSlot60(WifiInfoProvider.create(c, wm));
    }

    /** The full payload as UTF-8 JSON of index to value. */
    public byte[] encode() {
        return toJson(null).getBytes(StandardCharsets.UTF_8);
    }

    /** {@link #encode()}, or null when the payload cannot be serialised. */
    public byte[] collectBytes() {
        try {
            return encode();
        } catch (Throwable th) {
            return null;
        }
    }

    /** The cropped payload (its excluded slots left out) as JSON text. */
    public String getFallbackData() {
        return toJson(FieldCollector.SOURCE_MARKER);
    }

    private String toJson(String source) {
        try {
            Map<Object, Object> map = FieldCollector.collect(payload, source, Collections.emptyList());
            JSONObject json = new JSONObject();
            for (Map.Entry<Object, Object> e : map.entrySet()) {
                json.put(String.valueOf(e.getKey()), e.getValue());
            }
            return json.toString();
        } catch (IllegalAccessException | org.json.JSONException e) {
            throw new IllegalStateException(e);
        }
    }
    // ---- reads the info adapters call ----

    // ConfigParser.readBatch splits a batch on this regular expression: the fields are joined with
    // the text it matches (the pattern with its escapes taken off).
    private static final String SEP = ConfigParser.decode("73305e32", 56).replaceAll("\\\\(.)", "$1");

    private static String join(Object... parts) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < parts.length; i++) {
            if (i > 0) {
                sb.append(SEP);
            }
            sb.append(parts[i] == null ? "" : parts[i]);
        }
        return sb.toString();
    }

    private static long[] space(File dir) {
        StatFs fs = new StatFs(dir.getPath());
        return new long[] {fs.getTotalBytes(), fs.getFreeBytes(), fs.getAvailableBytes()};
    }

    /** SDK level, then release, incremental, codename, fingerprint, radio, patch, base OS, user, time, ABIs, preview SDK. */
    public static Object collectBuildInfo() {
        return join(Build.VERSION.SDK_INT, Build.VERSION.RELEASE, Build.VERSION.INCREMENTAL, Build.VERSION.CODENAME,
                Build.FINGERPRINT, Build.getRadioVersion(), Build.VERSION.SECURITY_PATCH, Build.VERSION.BASE_OS,
                Build.USER, Build.TIME, android.text.TextUtils.join(" ", Build.SUPPORTED_ABIS), Build.VERSION.PREVIEW_SDK_INT);
    }

    public static Object getBuildInfo() {
        return Build.FINGERPRINT;
    }

    /** Board, bootloader, brand, device, display, hardware, host, id, manufacturer, model, product, tags, type. */
    public static Object collectDeviceInfo(Context context) {
        return join(Build.BOARD, Build.BOOTLOADER, Build.BRAND, Build.DEVICE, Build.DISPLAY, Build.HARDWARE, Build.HOST,
                Build.ID, Build.MANUFACTURER, Build.MODEL, Build.PRODUCT, Build.TAGS, Build.TYPE);
    }

    public static Object collectStaticDevice() {
        return Build.DEVICE;
    }

    /** Density, density dpi, x dpi, y dpi, width and height in pixels. */
    public static Object collectScreenInfo() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        return join(dm.density, dm.densityDpi, dm.xdpi, dm.ydpi, dm.widthPixels, dm.heightPixels);
    }

    /** Total, free and available bytes of the data partition. */
    public static Object collectStorage() {
        long[] v = space(Environment.getDataDirectory());
        return join(v[0], v[1], v[2]);
    }

    /** Total and available bytes of external storage. */
    public static Object collectStorageInfo(Context context) {
        long[] v = space(Environment.getExternalStorageDirectory());
        return join(v[0], v[2]);
    }

    public static Object getStorageInfo(Context context) {
        return StorageInfo.getStorageInfo(context);
    }

    /** Usable and total bytes where the cache folder lies. */
    public static Object collectCacheInfo(Context context) {
        File dir = context.getCacheDir();
        return join(dir.getUsableSpace(), dir.getTotalSpace());
    }

    /** Language, country and the time zone's raw offset. */
    public static Object collectLocaleInfo() {
        Locale locale = Locale.getDefault();
        return join(locale.getLanguage(), locale.getCountry(), TimeZone.getDefault().getRawOffset());
    }

    /** Processor count, supported ABIs and their number. */
    public static Object collectCpuInfo() {
        return join(Runtime.getRuntime().availableProcessors(), android.text.TextUtils.join(" ", Build.SUPPORTED_ABIS),
                Build.SUPPORTED_ABIS.length);
    }

    /** Time since boot, process id and user id. */
    public static Object collectProcessInfo() {
        return join(SystemClock.elapsedRealtime(), Process.myPid(), Process.myUid());
    }

    /** The most memory the VM will use. */
    public static Object getRuntimeInfo() {
        return Runtime.getRuntime().maxMemory();
    }

    public static Object getSystemInfo() {
        return System.getProperty("os.version");
    }

    /** Whether an su binary lies in one of the usual folders. */
    public static Boolean queryRoot() {
        for (String dir : new String[] {"/system/bin/", "/system/xbin/", "/sbin/", "/vendor/bin/"}) {
            if (new File(dir + "su").exists()) {
                return true;
            }
        }
        return false;
    }

    public static Object getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getDeviceId(Context context) {
        return DeviceIdStore.getInstance().getDeviceId(context);
    }

    /** The app's package name, version name and version code. */
    public static Object getAppInfo(Context context) {
        PackageInfo pi = PackageUtils.getPackageInfo(context.getPackageManager(), context.getPackageName());
        return context.getPackageName() + "," + pi.versionName + "," + pi.versionCode;
    }

    /** The app's label. */
    public static Object getNameInfo(Context context) {
        ApplicationInfo ai = context.getApplicationInfo();
        return String.valueOf(context.getPackageManager().getApplicationLabel(ai));
    }

    /** Whether the device has a camera, GPS and NFC. */
    public static Boolean checkFeatures(Context context) {
        PackageManager pm = context.getPackageManager();
        return pm.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY) && pm.hasSystemFeature(PackageManager.FEATURE_LOCATION_GPS)
                && pm.hasSystemFeature(PackageManager.FEATURE_NFC);
    }

    /** The package names of the installed apps as a JSON array. */
    public static Object collectInstalledApps(Context context) {
        JSONArray arr = new JSONArray();
        for (PackageInfo pi : context.getPackageManager().getInstalledPackages(0)) {
            arr.put(pi.packageName);
        }
        return arr.toString();
    }

    /** 24-hour setting, adb switch and the default input method. */
    public static Object collectSettings(Context context) {
        return join(Settings.System.getString(context.getContentResolver(), Settings.System.TIME_12_24),
                Settings.Global.getInt(context.getContentResolver(), Settings.Global.ADB_ENABLED, 0),
                Settings.Secure.getString(context.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD));
    }

    /** Whether developer options are on. */
    public static Object getSettingsInfo(Context context) {
        return Settings.Global.getInt(context.getContentResolver(), Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0);
    }

    /** The enabled location providers. */
    public static Object collectLocationInfo(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return android.text.TextUtils.join(",", lm.getProviders(true));
    }

    /** Latitude and longitude of the last known network or GPS fix. */
    public static Object collectLocation(Context context, LocationManager lm) {
        Location loc = null;
        for (String provider : lm.getProviders(true)) {
            Location l = lm.getLastKnownLocation(provider);
            if (l != null && (loc == null || l.getTime() > loc.getTime())) {
                loc = l;
            }
        }
        return loc == null ? null : join(loc.getLatitude(), loc.getLongitude());
    }

    /** 1 when location is on, else 0. */
    public static Integer getLocationStatus(Context context, LocationManager lm) {
        return lm.isProviderEnabled(LocationManager.GPS_PROVIDER) || lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER) ? 1 : 0;
    }

    /** The names of the network interfaces that are up. */
    public static Object collectNetworkState() {
        StringBuilder sb = new StringBuilder();
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (ni.isUp()) {
                    sb.append(sb.length() > 0 ? "," : "").append(ni.getName());
                }
            }
        } catch (java.net.SocketException e) {
            throw new IllegalStateException(e);
        }
        return sb.toString();
    }

    /** Type name and subtype name of the active network. */
    public static Object getConnectivityInfo(Context context, ConnectivityManager cm) {
        NetworkInfo ni = cm.getActiveNetworkInfo();
        return ni == null ? null : ni.getTypeName() + "," + ni.getSubtypeName();
    }

    /** Type name of the active network and whether it is connected. */
    public static Object collectContextNet(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo ni = cm.getActiveNetworkInfo();
        return ni == null ? join("", false) : join(ni.getTypeName(), ni.isConnected());
    }

    public static Object getNetworkInfo(Context context, ConnectivityManager cm, WifiManager wm) {
        return DeviceInfo.getDnsServers(context, cm, wm);
    }

    /** SSID and BSSID of the Wi-Fi connection. */
    public static Object collectWifiConnection(Context context, WifiManager wm) {
        WifiInfo wi = wm.getConnectionInfo();
        return wi == null ? null : join(wi.getSSID(), wi.getBSSID());
    }

    /** Whether Wi-Fi is on, and the Wi-Fi MAC address. */
    public static Object collectWifiInfo(Context context, WifiManager wm) {
        WifiInfo wi = wm.getConnectionInfo();
        return join(wm.isWifiEnabled(), wi == null ? "" : wi.getMacAddress());
    }

    /** The Wi-Fi connection's IP address. */
    public static String getWifiInfo(Context context, WifiManager wm) {
        WifiInfo wi = wm.getConnectionInfo();
        return wi == null ? null : String.valueOf(wi.getIpAddress());
    }

    /** SSID, BSSID, IP, link speed, active network type, network operator and network type. */
    public static Object collectNetworkDetail(Context context, WifiManager wm, ConnectivityManager cm, TelephonyManager tm) {
        WifiInfo wi = wm.getConnectionInfo();
        NetworkInfo ni = cm.getActiveNetworkInfo();
        return join(wi == null ? "" : wi.getSSID(), wi == null ? "" : wi.getBSSID(), wi == null ? "" : wi.getIpAddress(),
                wi == null ? "" : wi.getLinkSpeed(), ni == null ? "" : ni.getTypeName(), tm.getNetworkOperator(),
                tm.getNetworkType());
    }

    /** The SIM's operator, country and the network's operator name. */
    public static Object collectTelephony(Context context, TelephonyManager tm) {
        return join(tm.getSimOperator(), tm.getSimCountryIso(), tm.getNetworkOperatorName());
    }

    /** The SIM's state and its operator name. */
    public static Object collectSubscriberInfo(Context context, TelephonyManager tm) {
        return join(tm.getSimState(), tm.getSimOperatorName());
    }

    /** The identifier collector's id batch as JSON. */
    public static Object collectSim(Collector collector) {
        return collector.getRecordBatch().toJson().toString();
    }

    /** Count of running processes and the first one's name. */
    public static Object collectRunningApps(Context context, ActivityManager am) {
        List<ActivityManager.RunningAppProcessInfo> list = am.getRunningAppProcesses();
        int n = list == null ? 0 : list.size();
        return join(n, n > 0 ? list.get(0).processName : "");
    }

    /** Count of running tasks and the top task's package. */
    public static Object collectRunningTasks(Context context, ActivityManager am) {
        List<ActivityManager.RunningTaskInfo> list = am.getRunningTasks(5);
        int n = list == null ? 0 : list.size();
        return join(n, n > 0 && list.get(0).topActivity != null ? list.get(0).topActivity.getPackageName() : "");
    }

    /** Sensor types present, and the display rotation. */
    public static Object getSensorInfo(Context context, SensorManager sm, WindowManager wm) {
        JSONArray arr = new JSONArray();
        for (Sensor sensor : sm.getSensorList(Sensor.TYPE_ALL)) {
            arr.put(sensor.getType());
        }
        return arr + "," + wm.getDefaultDisplay().getRotation();
    }

    // ---- plain stand-ins: the names say nothing of what they read ----

    public static Object collectEmpty() {
        return null;
    }

    public static Object collectSimple() {
        return null;
    }

    public static Object collectSingleton() {
        return null;
    }

    public static Object collectSingletonInfo() {
        return null;
    }

    public static Object collectSingletonValue() {
        return null;
    }

    public static Object collectShared() {
        return null;
    }

    public static Object collectSharedInfo() {
        return null;
    }

    public static Object collectPlainInfo() {
        return null;
    }

    public static Object collectNoArg() {
        return null;
    }

    public static Object collectNoArgInfo() {
        return null;
    }

    public static Object collectContext(Context context) {
        return null;
    }

    public static Object collectContextInfo(Context context) {
        return null;
    }

    public static Object collectContextOnly(Context context) {
        return null;
    }

    public static Object collectContextState(Context context) {
        return null;
    }

    public static Object collectContextValue(Context context) {
        return null;
    }

    public static Long collectLongValue(Context context) {
        return null;
    }

    public static Object collectStringInfo(Context context) {
        return null;
    }

    public static Object getProfileInfo(Context context) {
        return null;
    }

    public static Object getSimInfo() {
        return null;
    }

    public static Object collectSettingsInfo() {
        return null;
    }
}
