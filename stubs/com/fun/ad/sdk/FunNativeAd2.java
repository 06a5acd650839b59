// Stand-in for the Fun ad SDK's loaded native ad (com.fun.ad.sdk.FunNativeAd2): its content, its
// kind (self-rendered or express) and showing it through an inflater.
package com.fun.ad.sdk;

import android.app.Activity;

public interface FunNativeAd2 {
    FunNativeInfo getNativeInfo();

    NativeType getNativeType();

    void show(Activity activity, NativeInflater inflater, String sid, FunAdInteractionListener listener);

    enum NativeType {
        NATIVE, EXPRESS
    }
}
