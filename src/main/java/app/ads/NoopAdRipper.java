/*
 * Implements AdRipper without behavior: both getRippedAd overloads return null and the other three
 * methods do nothing. Callers must therefore cope with a missing RippedAd.
 */
package app.ads;

import com.fun.ad.sdk.internal.api.ripper.AdRipper;
import com.fun.ad.sdk.internal.api.ripper.RippedAd;

public class NoopAdRipper implements AdRipper {

    @Override
    public RippedAd getRippedAd(Object key) {
        return null;
    }

    @Override
    public RippedAd getRippedAd(Object key, boolean isPreLoadFinished) {
        return null;
    }

    @Override
    public void preParseRippedAd(Object key) {

    }

    @Override
    public void report(Object key, String eventName, long timeStamp) {

    }

    @Override
    public void destroy(Object key) {

    }
}
