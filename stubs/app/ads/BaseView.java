// Stand-in for the video SDK's base control view: a FrameLayout that inflates getLayoutId() into
// itself in initViews() and binds a native ad by showing it through an express inflater into itself.
package app.ads;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.fun.ad.sdk.ExpressInflater;
import com.fun.ad.sdk.FunAdInteractionListener;
import com.fun.ad.sdk.FunNativeAd;

public abstract class BaseView extends FrameLayout {
    public BaseView(Context context) {
        super(context);
        initViews(context);
    }

    public void initViews(Context context) {
        LayoutInflater.from(context).inflate(getLayoutId(), this, true);
    }

    public abstract int getLayoutId();

    public void bindAd(FunNativeAd ad, FunAdInteractionListener listener) {
        ad.show(ActivityUtils.getActivity(getContext()), new ExpressInflater() {
            @Override
            public ViewGroup inflate() {
                return BaseView.this;
            }
        }, ad.getNativeInfo().getDescription(), listener != null ? listener : new FunAdInteractionListener() {
            @Override public void onAdShow(String sid, String sspType, String pid) {
                LogUtils.debug("ad shown " + sid);
            }

            @Override public void onAdClicked(String sid, String sspType, String pid) {
                LogUtils.debug("ad clicked " + sid);
            }

            @Override public void onAdClose(String sid) {
            }

            @Override public void onAdError(String sid) {
            }

            @Override public void onRewardedVideo(String sid, String sspType, String pid) {
            }
        });
    }
}
