package cn.zenbedex.android.state;

/**
 * 设备状态容器接口
 */
public interface DeviceHost {

    /**
     * 设备是否已初始化
     */
    boolean isReady();

    /**
     * 获取设备状态信息
     */
    DeviceState getState();
}
