// Stand-in for the Pangle (CSJ) SDK's native ad (com.bytedance.sdk.openadsdk.TTNativeAd, a vendor
// SDK no registry serves): only its interaction listener, with the members this project implements.
package com.bytedance.sdk.openadsdk;

import android.view.View;

public interface TTNativeAd {
    interface AdInteractionListener {
        void onAdClicked(View view, TTNativeAd ad);

        void onAdCreativeClick(View view, TTNativeAd ad);

        void onAdShow(TTNativeAd ad);
    }
}
