// Stand-in for the Fun ad SDK's bridge between a channel's native ad and the app's inflaters
// (com.fun.ad.sdk.internal.api.FunNativeAd2Bridger): a channel makes the express view and shows
// the ad in a self-rendered (custom) or express layout.
package com.fun.ad.sdk.internal.api;

import android.app.Activity;
import android.view.View;

import com.fun.ad.sdk.CustomInflater;
import com.fun.ad.sdk.ExpressInflater;
import com.fun.ad.sdk.FunAdInteractionListener;

public abstract class FunNativeAd2Bridger {
    public final ReporterPidLoader loader;

    public FunNativeAd2Bridger(ReporterPidLoader loader) {
        this.loader = loader;
    }

    public abstract View createExpressView(Object sspAd);

    public abstract void showCustom(Activity activity, CustomInflater inflater, String sspSlotId, Object sspAd,
                                    BaseNativeAd2 baseNativeAd2, FunAdInteractionListener listener);

    public abstract void showExpress(Activity activity, ExpressInflater inflater, String sspSlotId, Object sspAd,
                                     BaseNativeAd2 baseNativeAd2, FunAdInteractionListener listener);
}
