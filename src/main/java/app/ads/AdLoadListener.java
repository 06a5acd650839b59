package app.ads;

import com.fun.ad.sdk.internal.api.ripper.RippedAd;

public class AdLoadListener {
    public void onAdReady(String sid, RippedAd rippedAd) {
    }

    public void onAdFailed(AdResult loadResult) {
    }

    public void onAdStarted() {
    }

    public void onAdClicked() {
    }

    public void onAdMuted(boolean muted) {
    }

    public void onAdRewarded(AdResult adShowResult) {
    }

    public void onAdCompleted() {
    }

    public void onAdClosed() {
    }

    public void onAdReported(String sid, boolean result, String adType, int code, String message, String platform, String placement, String extra) {
    }
}
