// Stand-in for the Fun ad SDK's listener flavour that also receives the channel and the "ripped"
// ad content (com.fun.ad.sdk.internal.api.flavor.RipperFunAdListener). The plain listener calls
// are handed on to the richer forms, with the ssp type as the channel and the pid as its id.
package com.fun.ad.sdk.internal.api.flavor;

import com.fun.ad.sdk.FunAdInteractionListener;
import com.fun.ad.sdk.internal.api.ripper.RippedAd;

public abstract class RipperFunAdListener implements FunAdInteractionListener {
    public void onAdShow(String sid, String sspType, String pid, String channel, String channelId) {
    }

    public void onAdClicked(String sid, String sspType, String pid, String channel, String channelId) {
    }

    public void onAdShowWithRipper(String sid, RippedAd rippedAd) {
    }

    public void onRewardedVideo(String sid, boolean rewarded, String platform, int code, String sspType,
                                String pid, String channel, String channelId) {
    }

    @Override
    public final void onAdShow(String sid, String sspType, String pid) {
        onAdShow(sid, sspType, pid, sspType, pid);
    }

    @Override
    public final void onAdClicked(String sid, String sspType, String pid) {
        onAdClicked(sid, sspType, pid, sspType, pid);
    }

    /** A reward video that played to its end: rewarded, with no error code. */
    @Override
    public final void onRewardedVideo(String sid, String sspType, String pid) {
        onRewardedVideo(sid, true, sspType, 0, sspType, pid, sspType, pid);
    }
}
