/*
 * Shows Win native ads through the SDK's native bridge. The host builds express views. showExpress
 * reports the show and inflates the express layout but registers no views with the ad. showCustom
 * reports the show, inflates the layout, unwraps a FunNativeView to its root, and registers the
 * click views together with the video view from the shared WinVideoHolder.
 */
package app.ads;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.fun.ad.sdk.CustomInflater;
import com.fun.ad.sdk.ExpressInflater;
import com.fun.ad.sdk.FunAdInteractionListener;
import com.fun.ad.sdk.FunNativeView;
import com.fun.ad.sdk.internal.api.BaseNativeAd2;
import com.fun.ad.sdk.internal.api.FunNativeAd2Bridger;
import com.fun.ad.sdk.internal.api.ReporterPidLoader;
import com.win.opensdk.PBMediaView;
import com.win.opensdk.PBNative;

public class WinNativeBridger extends FunNativeAd2Bridger {
    public final WinNativeHost host;
    public final WinVideoHolder videoHolder;
    public WinNativeBridger(WinNativeHost adHost, ReporterPidLoader loader, WinVideoHolder videoHolder) {
        super(loader);
        this.host = adHost;
        this.videoHolder = videoHolder;
    }
    @Override
    public View createExpressView(Object o) {
        return host.createAdView((PBNative) o);
    }
    @Override
    public void showCustom(Activity activity, CustomInflater inflater, String sspSlotId, Object sspAd, BaseNativeAd2 baseNativeAd2, FunAdInteractionListener listener) {
        PBNative adStyleNativeAd = (PBNative) sspAd;
        // The show is reported before inflation, using the pid chosen for custom rendering.
        host.showReporter.startShow(adStyleNativeAd, sspSlotId, WinNativeHost.getPidForCustom(host), (String) null, listener);
        ViewGroup adView = inflater.inflate();
        if (adView instanceof FunNativeView) {
            adView = ((FunNativeView) adView).getRoot();
        }
        View videoView = videoHolder.getVideoView();
        // The holder's view is cast to PBMediaView, so it must be that type or null when custom
        // rendering runs.
        adStyleNativeAd.registerViewForInteraction(adView, (PBMediaView) videoView, inflater.getClickViews());
    }
    @Override
    public void showExpress(Activity activity, ExpressInflater inflater, String sspSlotId, Object sspAd, BaseNativeAd2 baseNativeAd2, FunAdInteractionListener listener) {
        PBNative adStyleNativeAd = (PBNative) sspAd;
        host.showReporter.startShow(adStyleNativeAd, sspSlotId, WinNativeHost.getPidForExpress(host), (String) null, listener);
        inflater.inflate();
    }
}
