package app.ads;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.fun.ad.sdk.internal.api.config.Ssp;
import com.fun.ad.sdk.internal.api.utils.AdReporter;
import com.win.opensdk.PBNative;

import java.util.Collections;

/**
 * A "win" SDK native ad placement: its pid, the reporter its shows go through, and the express view
 * an ad is shown in.
 */
public class WinNativeHost {
    public final Context context;
    public final Ssp.Pid pid;
    public final AdReporter<PBNative> showReporter;

    public WinNativeHost(Context context, Ssp.Pid pid) {
        this.context = context;
        this.pid = pid;
        this.showReporter = new AdReporter<>(pid.pid, pid.type, pid.ssp.type);
    }

    /** A frame for the ad, registered with the ad as its view and click view. */
    public View createAdView(PBNative ad) {
        FrameLayout view = new FrameLayout(context);
        ad.registerViewForInteraction(view, null, Collections.<View>singletonList(view));
        return view;
    }

    public static Ssp.Pid getPidForCustom(WinNativeHost host) {
        return host.pid;
    }

    public static Ssp.Pid getPidForExpress(WinNativeHost host) {
        return host.pid;
    }
}
