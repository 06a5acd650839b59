// Stand-in for the Fun ad SDK's native ad base (com.fun.ad.sdk.internal.api.BaseNativeAd2): the
// SDK's wrapper of one channel native ad, handed to the bridger when it is shown.
package com.fun.ad.sdk.internal.api;

public class BaseNativeAd2 {
    public final Object sspAd;

    public BaseNativeAd2(Object sspAd) {
        this.sspAd = sspAd;
    }
}
