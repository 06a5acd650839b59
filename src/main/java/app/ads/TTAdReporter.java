package app.ads;

import com.fun.ad.sdk.internal.api.utils.AdReporter;

/**
 * The reporter of a Pangle (CSJ) placement.
 */
public class TTAdReporter<A> extends AdReporter<A> {
    public TTAdReporter(String pid, String type, String sspType) {
        super(pid, type, sspType);
    }
}
