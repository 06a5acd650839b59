package app.ads;

import android.content.Context;

import com.fun.ad.sdk.ChannelNativeAds;
import com.fun.ad.sdk.FunAdInteractionListener;

/**
 * The interaction listener a self-rendered native ad is shown with: hands each event of the
 * channel's native ad on to the loader's listener.
 */
public class NativeChannelAdapter implements FunAdInteractionListener {
    private final FunAdInteractionListener listener;

    public NativeChannelAdapter(Context context, ChannelNativeAds channelNativeAds, String tag, FunAdInteractionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAdShow(String sid, String sspType, String pid) {
        listener.onAdShow(sid, sspType, pid);
    }

    @Override
    public void onAdClicked(String sid, String sspType, String pid) {
        listener.onAdClicked(sid, sspType, pid);
    }

    @Override
    public void onAdClose(String sid) {
        listener.onAdClose(sid);
    }

    @Override
    public void onAdError(String sid) {
        listener.onAdError(sid);
    }

    @Override
    public void onRewardedVideo(String sid, String sspType, String pid) {
        listener.onRewardedVideo(sid, sspType, pid);
    }
}
