// Stand-in for the Fun ad SDK's show callback (com.fun.ad.sdk.FunAdInteractionListener): shown,
// clicked, closed, failed and rewarded, each with the slot id (and the ssp type and pid).
package com.fun.ad.sdk;

public interface FunAdInteractionListener {
    void onAdShow(String sid, String sspType, String pid);

    void onAdClicked(String sid, String sspType, String pid);

    void onAdClose(String sid);

    void onAdError(String sid);

    void onRewardedVideo(String sid, String sspType, String pid);
}
