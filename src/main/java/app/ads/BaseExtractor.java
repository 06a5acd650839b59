package app.ads;

import com.fun.ad.sdk.internal.api.config.Ssp;

import org.json.JSONObject;

/**
 * Reads the raw JSON of a channel ad object of one placement.
 */
public abstract class BaseExtractor {
    public final Ssp.Pid pid;

    public BaseExtractor(Ssp.Pid pid) {
        this.pid = pid;
    }

    public abstract JSONObject extractJson(Object obj);
}
