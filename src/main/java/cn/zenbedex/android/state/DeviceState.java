/*
 * Declares read-only queries for a device-state source: signals such as root, emulator, debugger,
 * hook and mock location, plus hardware, connectivity, lock-screen and sensor conditions and the
 * installed-app list. Every query except getInstalledApps returns a boolean. That list uses a raw
 * type, so its element type is not fixed here.
 */
package cn.zenbedex.android.state;

import java.util.List;

/**
 * 设备状态接口
 */
public interface DeviceState {

    /**
     * 是否ROOT
     */
    boolean isRooted();

    /**
     * 是否模拟器
     */
    boolean isEmulator();

    /**
     * 是否调试中
     */
    boolean isDebuggerAttached();

    /**
     * 是否HOOK
     */
    boolean isHookDetected();

    /**
     * 是否模拟定位
     */
    boolean isMockLocation();

    /**
     * 是否充电中
     */
    boolean isCharging();

    /**
     * 是否有sim卡
     */
    boolean isSimPresent();

    /**
     * 已安装的app列表
     */
    List getInstalledApps();

    /**
     * 是否系统设置了代理
     */
    boolean isProxySet();

    /**
     * 是否系统开启了ADB
     */
    boolean isAdbEnabled();

    /**
     * 是否开启了NFC
     */
    boolean isNfcEnabled();

    /**
     * 是否打开了蓝牙
     */
    boolean isBluetoothEnabled();

    /**
     * 是否连接了WIFI
     */
    boolean isWifiConnected();

    boolean isRunningInVm();

    boolean isScreenLocked();

    boolean isKeyguardSecure();

    boolean isUsbConnected();

    boolean isHeadsetPlugged();

    boolean isAirplaneMode();

    boolean isDeveloperMode();

    boolean isCameraAvailable();

    boolean isMicAvailable();

    boolean isGpsEnabled();

    boolean isSensorAvailable();

    /**
     * Whether the profile run may register the light, magnetic and gyroscope sensors.
     */
    boolean lightEnabled();

    /**
     * Matching switches for the magnetic and gyroscope sensors, alongside lightEnabled.
     */
    boolean magneticEnabled();

    boolean gyroscopeEnabled();

    boolean isTelephonyReady();
}
