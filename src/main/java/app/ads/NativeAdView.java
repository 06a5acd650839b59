/*
 * Subclasses supply the renderer. The two inflaters give the FunNativeAd2 SDK the view a native ad
 * is shown in. The custom path fills the renderer's title and description from the ad's info and
 * attaches the renderer's root view. The express path only empties the container and hands it
 * over. Each path clears the container it is given, so one container holds one ad at a time.
 */
package app.ads;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.fun.ad.sdk.CustomInflater;
import com.fun.ad.sdk.ExpressInflater;
import com.fun.ad.sdk.FunNativeAd2;
import com.fun.ad.sdk.FunNativeInfo;

import java.util.List;

/**
 * How a native ad is drawn: the template view ({@link AdViewRenderer}) the app renders the ad
 * into. {@link NativeBinder} renders a self-rendered ad into the template and puts it in the
 * container; {@link ExpressBinder} gives the container to an SDK-rendered (express) ad.
 */
public abstract class NativeAdView {
    public abstract AdViewRenderer getRenderer();

    public static class NativeBinder extends CustomInflater {
        private final FunNativeAd2 nativeAd;
        private final ViewGroup container;
        private final NativeAdView nativeAdView;

        public NativeBinder(FunNativeAd2 nativeAd, Activity activity, ViewGroup container, NativeAdView nativeAdView) {
            this.nativeAd = nativeAd;
            this.container = container;
            this.nativeAdView = nativeAdView;
        }

        @Override
        public ViewGroup inflate() {
            // The renderer is fetched from the subclass on each call, not stored in the binder.
            AdViewRenderer renderer = nativeAdView.getRenderer();
            FunNativeInfo nativeInfo = nativeAd.getNativeInfo();
            // Without native info, the title and description views keep whatever text they already
            // had.
            if (nativeInfo != null) {
                renderer.getTitleView().setText(nativeInfo.getTitle());
                renderer.getDescriptionView().setText(nativeInfo.getDescription());
            }
            ViewGroup adView = renderer.getAdRootView();
            // A null container skips attaching, and the root view is returned unparented.
            // removeAllViews runs before addView: it detaches the previous ad, and it also
            // detaches this root view if it is already there, so adding it again does not fail
            // because the view already has a parent.
            if (container != null) {
                container.removeAllViews();
                container.addView(adView);
            }
            return adView;
        }

        @Override
        public List<View> getClickViews() {
            // Click and creative views come from the renderer at call time, so they match the
            // template that inflate filled.
            return nativeAdView.getRenderer().getClickViews();
        }

        @Override
        public List<View> getCreativeViews() {
            return nativeAdView.getRenderer().getCreativeViews();
        }
    }

    public static class ExpressBinder extends ExpressInflater {
        private final ViewGroup container;

        public ExpressBinder(FunNativeAd2 nativeAd, ViewGroup container) {
            this.container = container;
        }

        @Override
        public ViewGroup inflate() {
            // The container must be non-null here. It is emptied and returned as-is so the SDK can
            // draw the express ad into it.
            container.removeAllViews();
            return container;
        }
    }
}
