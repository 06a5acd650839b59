// Stand-in for the video SDK's native ad loader of one slot (reached through AdManager.getLoader):
// takes a ready native ad of the slot from the Fun ad SDK (stand-in), or null when none is ready.
package app.ads;

import android.content.Context;

import com.fun.ad.sdk.FunAdSdk;
import com.fun.ad.sdk.FunNativeAd;

public class Loader {
    private final String sid;

    public Loader(String sid) {
        this.sid = sid;
    }

    public FunNativeAd loadAd(Context context) {
        return (FunNativeAd) FunAdSdk.getAdFactory().getNativeAd2(context, sid);
    }
}
