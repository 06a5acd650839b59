package app.ads;

import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.fun.ad.sdk.internal.api.config.Ssp;
import com.fun.ad.sdk.internal.api.utils.AdReporter;

/**
 * A Baidu content (CPU) ad placement: its pid, whether its express view uses the small-image
 * layout, and the reporter its shows go through.
 */
public class CpuAdHost {
    public final Ssp.Pid pid;
    public final boolean useSmallImage;
    public final AdReporter<IBasicCPUData> showReporter;

    public CpuAdHost(Ssp.Pid pid, boolean useSmallImage) {
        this.pid = pid;
        this.useSmallImage = useSmallImage;
        this.showReporter = new AdReporter<>(pid.pid, pid.type, pid.ssp.type);
    }

    public static Ssp.Pid getPidForCustom(CpuAdHost host) {
        return host.pid;
    }

    public static Ssp.Pid getPidForExpress(CpuAdHost host) {
        return host.pid;
    }
}
