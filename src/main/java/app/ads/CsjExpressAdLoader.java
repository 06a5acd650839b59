package app.ads;

import com.fun.ad.sdk.FunAdType;
import com.fun.ad.sdk.internal.api.config.Ssp;

/**
 * The loader of a Pangle (CSJ) express ad placement.
 */
public class CsjExpressAdLoader extends BaseAdLoader<CsjExpressAd> {

    public CsjExpressAdLoader(FunAdType adType, Ssp.Pid pid) {
        super(adType, pid);
    }

    /** The user disliked a shown ad: reported for the placement. */
    public static void handleDislike(CsjExpressAdLoader loader, CsjExpressAd ad) {
        if (loader.mReporter != null) {
            loader.mReporter.report("dislike", false);
        }
    }
}
