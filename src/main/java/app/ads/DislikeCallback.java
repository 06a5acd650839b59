/*
 * Handles the user's answer to a dislike prompt on an express ad. Choosing a reason takes the ad
 * view off screen, passes the loader and the ad container to the loader's static dislike handler,
 * and reports a close for the ad id to the listener. Showing or cancelling the prompt changes
 * nothing.
 */
package app.ads;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.fun.ad.sdk.FunAdInteractionListener;
import com.fun.ad.sdk.internal.api.utils.LogPrinter;

public class DislikeCallback implements TTAdDislike.DislikeInteractionCallback {
    public final CsjExpressAdLoader expressAd;
    public final View adView;
    public final CsjExpressAd adContainer;
    public final FunAdInteractionListener adListener;
    public final String adId;

    public DislikeCallback(CsjExpressAdLoader expressAd, View adView,
                           CsjExpressAd adContainer, FunAdInteractionListener cb, String adId) {
        this.expressAd = expressAd;
        this.adView = adView;
        this.adContainer = adContainer;
        this.adListener = cb;
        this.adId = adId;
    }

    @Override
    public void onShow() {

    }

    @Override
    public void onSelected(int position, String value, boolean enforce) {
        LogPrinter.e("CSJNativeExpressAd dislike callback onSelected position: " + position + ", message: " + value);
        // 用户选择不喜欢原因后，移除广告展示
        if (adView != null) {
            if (adView.getParent() != null) {
                ((ViewGroup) adView.getParent()).removeView(adView);
            }
        }
        // This runs after the view is detached and before the listener hears about the close.
        CsjExpressAdLoader.handleDislike(expressAd, adContainer);
        if (adListener != null) {
            adListener.onAdClose(adId);
        }
    }

    @Override
    public void onCancel() {
        LogPrinter.e("CSJNativeExpressAd dislike callback onCancel");
    }
}
