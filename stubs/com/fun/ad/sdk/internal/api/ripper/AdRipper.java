// Stand-in for the Fun ad SDK's ripper contract (com.fun.ad.sdk.internal.api.ripper.AdRipper): reads
// the content out of a channel ad object. Members as this project implements them.
package com.fun.ad.sdk.internal.api.ripper;

public interface AdRipper {
    RippedAd getRippedAd(Object key);

    RippedAd getRippedAd(Object key, boolean isPreLoadFinished);

    void preParseRippedAd(Object key);

    void report(Object key, String eventName, long timeStamp);

    void destroy(Object key);
}
