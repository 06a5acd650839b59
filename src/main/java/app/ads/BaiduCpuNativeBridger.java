/*
 * Renders and shows Baidu CPU native ads for the SDK's native-ad bridge, in either express or
 * custom layout. createExpressView inflates a large-image or small-image view, depending on the
 * host's useSmallImage flag, binds the ad data to it and saves that view's creative view in a
 * field. showExpress later reads that field, so it depends on createExpressView having run for the
 * same ad. If no creative view was saved, the whole inflated view stands in for it. Both show
 * paths report the start of the show through the host's reporter and then register views for
 * interaction with a CpuNativeStatusCallback.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.fun.ad.sdk.CustomInflater;
import com.fun.ad.sdk.ExpressInflater;
import com.fun.ad.sdk.FunAdInteractionListener;
import com.fun.ad.sdk.FunNativeView;
import com.fun.ad.sdk.channel.baidu.R;
import com.fun.ad.sdk.channel.model.baidu.BaiduNativeCpuAdLargeImgView;
import com.fun.ad.sdk.channel.model.baidu.BaiduNativeCpuAdSmallImgView;
import com.fun.ad.sdk.internal.api.BaseNativeAd2;
import com.fun.ad.sdk.internal.api.FunNativeAd2Bridger;
import com.fun.ad.sdk.internal.api.ReporterPidLoader;

import java.util.ArrayList;
import java.util.List;

public class BaiduCpuNativeBridger extends FunNativeAd2Bridger {
    public final CpuAdHost host;
    public final Context context;
    /**
     * Set by the latest createExpressView call and read by showExpress. One bridger that serves
     * several ads keeps only the last creative view.
     */
    public View creativeView;
    public BaiduCpuNativeBridger(CpuAdHost adHost, ReporterPidLoader loader, Context context) {
        super(loader);
        this.host = adHost;
        this.context = context;
    }
    @Override
    public View createExpressView(Object o) {
        IBasicCPUData ibCpuData = (IBasicCPUData) o;
        LayoutInflater inflater = LayoutInflater.from(context);
        View view;
        // The host flag picks the layout: false gives the large-image view and true gives the
        // small-image view. Either way, the inflated view receives the ad data through its a
        // method.
        if (!host.useSmallImage) {
            // Inflated with no parent and left unattached, so the caller decides where the
            // returned view goes.
            BaiduNativeCpuAdLargeImgView adView = (BaiduNativeCpuAdLargeImgView) inflater.inflate(R.layout.fun_baidu_ad_native_cpu_large_img_view, null, false);
            adView.a(ibCpuData);
            view = adView;
            creativeView = adView.getCreativeView();
        } else {
            BaiduNativeCpuAdSmallImgView smallImgView = (BaiduNativeCpuAdSmallImgView) inflater.inflate(R.layout.fun_baidu_ad_native_cpu_small_img_view, null, false);
            smallImgView.a(ibCpuData);
            view = smallImgView;
            creativeView = smallImgView.getCreativeView();
        }
        return view;
    }
    @Override
    public void showCustom(Activity activity, CustomInflater inflater, String sspSlotId, Object sspAd, BaseNativeAd2 baseNativeAd2, FunAdInteractionListener listener) {
        IBasicCPUData ibCpuData = (IBasicCPUData) sspAd;
        // The show is reported before any view is inflated or registered, using the pid chosen for
        // custom rendering.
        host.showReporter.startShow(ibCpuData, sspSlotId, CpuAdHost.getPidForCustom(host), null, listener);
        ViewGroup adView = inflater.inflate();
        // When the inflated group is a FunNativeView wrapper, its root is the view that gets
        // registered for interaction.
        if (adView instanceof FunNativeView) {
            adView = ((FunNativeView) adView).getRoot();
        }
        List<View> clickViews = inflater.getClickViews();
        List<View> creativeViews = inflater.getCreativeViews();
        // For a null ad the show is still reported above, but no views are registered for clicks
        // or impressions.
        if (ibCpuData != null) {
            ibCpuData.registerViewForInteraction(adView, clickViews, creativeViews, new CpuNativeStatusCallback(host, ibCpuData));
        }
    }
    @Override
    public void showExpress(Activity activity, ExpressInflater inflater, String sspSlotId, Object sspAd, BaseNativeAd2 baseNativeAd2, FunAdInteractionListener listener) {
        IBasicCPUData ibCpuData = (IBasicCPUData) sspAd;
        host.showReporter.startShow(ibCpuData, sspSlotId, CpuAdHost.getPidForExpress(host), null, listener);
        ViewGroup adView = inflater.inflate();
        // In express mode the whole inflated view is the only click target.
        ArrayList<View> clickViews = new ArrayList<>();
        clickViews.add(adView);
        ArrayList<View> creativeViews = new ArrayList<>();
        // Use the creative view saved by createExpressView, or the whole ad view when none was
        // saved.
        if(creativeView != null) {
            creativeViews.add(creativeView);
        } else {
            creativeViews.add(adView);
        }
        if (ibCpuData != null) {
            ibCpuData.registerViewForInteraction(adView, clickViews, creativeViews, new CpuNativeStatusCallback(host, ibCpuData));
        }
    }
}
