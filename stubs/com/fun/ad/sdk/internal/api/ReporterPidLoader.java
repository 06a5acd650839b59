// Stand-in for the Fun ad SDK's base of a channel placement (pid) loader
// (com.fun.ad.sdk.internal.api.ReporterPidLoader): holds the pid and the reporter and ripper the
// channel's loader makes for it.
package com.fun.ad.sdk.internal.api;

import com.fun.ad.sdk.FunAdType;
import com.fun.ad.sdk.internal.api.config.Ssp;
import com.fun.ad.sdk.internal.api.ripper.AdRipper;
import com.fun.ad.sdk.internal.api.utils.AdReporter;

public abstract class ReporterPidLoader<A> {
    public final FunAdType mAdType;
    public final Ssp.Pid mPid;
    public AdReporter<A> mReporter;
    public AdRipper mRipper;

    public ReporterPidLoader(FunAdType adType, Ssp.Pid pid, boolean reportEnabled, boolean sdkInitialized,
                             boolean notParallel) {
        mAdType = adType;
        mPid = pid;
        mReporter = createAdReporter();
        mRipper = createAdRipper(pid);
    }

    public abstract AdReporter<A> createAdReporter();

    public abstract AdRipper createAdRipper(Ssp.Pid pid);

    public synchronized void destroy() {
        mReporter = null;
        mRipper = null;
    }
}
