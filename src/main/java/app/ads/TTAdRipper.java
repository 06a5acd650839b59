package app.ads;

import com.fun.ad.sdk.internal.api.config.Ssp;

/**
 * The ripper of a Pangle (CSJ) placement; the project reads nothing out of its ads.
 */
public class TTAdRipper extends NoopAdRipper {
    public TTAdRipper(Ssp.Pid pid) {
    }
}
