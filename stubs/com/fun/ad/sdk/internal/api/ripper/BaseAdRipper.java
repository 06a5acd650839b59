// Stand-in for the Fun ad SDK's ripper base (com.fun.ad.sdk.internal.api.ripper.BaseAdRipper): a
// channel ripper reads the content out of its ad object in getRippedAdInternal.
package com.fun.ad.sdk.internal.api.ripper;

import com.fun.ad.sdk.internal.api.config.Ssp;

public abstract class BaseAdRipper implements AdRipper {
    public final Ssp.Pid pid;

    public BaseAdRipper(Ssp.Pid pid) {
        this.pid = pid;
    }

    public abstract RippedAd getRippedAdInternal(Object ad);

    @Override
    public RippedAd getRippedAd(Object key) {
        return key == null ? null : getRippedAdInternal(key);
    }

    @Override
    public RippedAd getRippedAd(Object key, boolean isPreLoadFinished) {
        return getRippedAd(key);
    }

    @Override
    public void preParseRippedAd(Object key) {
    }

    @Override
    public void report(Object key, String eventName, long timeStamp) {
    }

    @Override
    public void destroy(Object key) {
    }
}
