// Stand-in for the Fun ad SDK's ad factory (com.fun.ad.sdk.FunAdFactory): the calls this project
// makes to load, check, show and release ads by slot id. StandInAdFactory implements it.
package com.fun.ad.sdk;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

public interface FunAdFactory {
    void loadAd(Context context, FunAdSlot slot, FunAdLoadListener listener);

    boolean isAdReady(String sid);

    void showAd(Activity activity, ViewGroup container, String sid, FunAdInteractionListener listener);

    FunNativeAd2 getNativeAd2(Context context, String sid);

    void destroyAd(String sid);
}
