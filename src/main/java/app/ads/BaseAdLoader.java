/*
 * Base for ad loaders built on the ad SDK's native interface. It always passes true as the third
 * argument to the reporting pid loader and builds its reporter and ripper from the request pid.
 * Subclasses share the public ttAdNative handle, which destroy clears.
 */
package app.ads;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.fun.ad.sdk.FunAdType;
import com.fun.ad.sdk.internal.api.ReporterPidLoader;
import com.fun.ad.sdk.internal.api.config.Ssp;
import com.fun.ad.sdk.internal.api.ripper.AdRipper;
import com.fun.ad.sdk.internal.api.utils.AdReporter;

public abstract class BaseAdLoader<A extends TTAdWrapper> extends ReporterPidLoader<A> {
    public TTAdNative ttAdNative;
    
    public BaseAdLoader(FunAdType adType, Ssp.Pid requestPid) {
        // The shorter constructors default sdkInitialized, and then notParallel, to false.
        this(adType, requestPid, false);
    }
    
    public BaseAdLoader(FunAdType adType, Ssp.Pid requestPid, boolean sdkInitialized) {
        this(adType, requestPid, sdkInitialized, false);
    }
    
    public BaseAdLoader(FunAdType adType, Ssp.Pid requestPid, boolean sdkInitialized,
            boolean notParallel) {
        super(adType, requestPid, true, sdkInitialized, notParallel);
    }
    
    @Override
    public AdReporter<A> createAdReporter() {
        Ssp.Pid pid = mPid;
        return new TTAdReporter<A>(pid.pid, pid.type, pid.ssp.type);
    }
    
    @Override
    public AdRipper createAdRipper(Ssp.Pid pid) {
        return new TTAdRipper(pid);
    }
    
    @Override
    public synchronized void destroy() {
        super.destroy();
        // This is cleared after the superclass teardown, so code that keeps this loader must
        // expect ttAdNative to be null once it is destroyed.
        ttAdNative = null;
    }
}
