/*
 * Base listener for ad load and show events whose screen-facing hooks (onAdReady, onAdFailed,
 * onAdLoaded and the rest) do nothing by default. The loader-facing methods in the middle carry no
 * logic of their own: each forwards its event, unchanged, to one or more of those hooks. A
 * subclass overrides only the hooks it cares about and still receives the events the loaders
 * report under any of their names.
 */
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

    // The loaders report under these names; each hands the event on to the names above and to
    // the names the screens override below.
    public void onLoaded(boolean auto) {
        // The same flag reaches all three hooks, so onLoaded(true) also reports muted as true and
        // canRetry as true.
        onAdMuted(auto);
        onAdLoaded(auto);
        onAdRetry(auto);
    }

    public void onError(AdResult loadResult) {
        onAdFailed(loadResult);
    }

    public void onLoadFailed(AdResult loadResult) {
        onAdFailed(loadResult);
    }

    public void onShowError(AdResult adShowResult) {
        // A failed show is also delivered through onAdRewarded, so an override of onAdRewarded
        // sees failures as well and has to tell them apart by the AdResult.
        onAdRewarded(adShowResult);
        onAdShowFailed(adShowResult);
        onAdError(adShowResult);
    }

    public void onShowFailed(AdResult adShowResult) {
        // Routing through onShowError makes both failure names reach the same three hooks.
        onShowError(adShowResult);
    }

    public void onAdShow() {
        onAdStarted();
    }

    public void onAdShown() {
        onAdStarted();
    }

    public void onAdClose() {
        // onAdClosed runs before onAdDismissed.
        onAdClosed();
        onAdDismissed();
    }

    public void onRewardedVideo() {
        onAdCompleted();
    }

    public void onRewardVerify() {
        onAdCompleted();
    }

    public void onRewardVerify(String sid, boolean result, String adType, int code, String message, String platform, String placement, String extra) {
        // Both hooks receive identical arguments, with onAdReported called first.
        onAdReported(sid, result, adType, code, message, platform, placement, extra);
        onRewardVerified(sid, result, adType, code, message, platform, placement, extra);
    }

    public void onAdShowWithRipper(String sid, RippedAd rippedAd) {
        onAdReady(sid, rippedAd);
    }

    public void onAdLoaded(boolean loaded) {
    }

    public void onAdRetry(boolean canRetry) {
    }

    public void onAdShowFailed(AdResult adShowResult) {
    }

    public void onAdError(AdResult adShowResult) {
    }

    public void onAdDismissed() {
    }

    public void onRewardVerified(String sid, boolean result, String adType, int code, String message, String platform, String placement, String extra) {
    }
}
