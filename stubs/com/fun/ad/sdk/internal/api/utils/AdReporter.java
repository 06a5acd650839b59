// Stand-in for the Fun ad SDK's per-placement event reporter (com.fun.ad.sdk.internal.api.utils.AdReporter).
// The SDK sends these events to its servers; the stand-in keeps them in a list (events) instead.
// startShow hands the show on to the app's listener with the placement's ssp type and pid.
package com.fun.ad.sdk.internal.api.utils;

import com.fun.ad.sdk.FunAdInteractionListener;
import com.fun.ad.sdk.internal.api.config.Ssp;

import java.util.ArrayList;
import java.util.List;

public class AdReporter<A> {
    public final String pid;
    public final String type;
    public final String sspType;
    public final List<String> events = new ArrayList<>();

    public AdReporter(String pid, String type, String sspType) {
        this.pid = pid;
        this.type = type;
        this.sspType = sspType;
    }

    public void report(String event, boolean repeated) {
        events.add(repeated ? event + "_repeat" : event);
    }

    public void startShow(A ad, String sid, Ssp.Pid showPid, String extra, FunAdInteractionListener listener) {
        report("show_start", false);
        if (listener != null) {
            listener.onAdShow(sid, showPid.ssp.type, showPid.pid);
        }
    }
}
