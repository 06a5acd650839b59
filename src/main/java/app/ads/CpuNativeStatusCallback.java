package app.ads;

import com.baidu.mobads.sdk.api.IBasicCPUData;

/**
 * The status callback a Baidu content (CPU) ad is registered with, for its placement.
 */
public class CpuNativeStatusCallback implements IBasicCPUData.CpuNativeStatusCB {
    public final CpuAdHost host;
    public final IBasicCPUData data;

    public CpuNativeStatusCallback(CpuAdHost host, IBasicCPUData data) {
        this.host = host;
        this.data = data;
    }
}
