package app.ads;

import com.fun.ad.sdk.internal.api.ripper.RippedAd;
import com.kwad.sdk.core.response.model.AdInfo;

/**
 * Turns a Kuaishou ad info into a RippedAd.
 */
public final class AdInfoConverter {
    private AdInfoConverter() {
    }

    /** The Kuaishou ad info exposes no fields to this project, so the ripped ad carries none. */
    public static RippedAd a(AdInfo adInfo) {
        return new RippedAd.Builder().build();
    }
}
