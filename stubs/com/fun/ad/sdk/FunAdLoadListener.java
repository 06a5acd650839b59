// Stand-in for the Fun ad SDK's load callback (com.fun.ad.sdk.FunAdLoadListener).
package com.fun.ad.sdk;

public interface FunAdLoadListener {
    void onAdLoaded(String sid);

    void onError(String sid);
}
