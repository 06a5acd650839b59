/*
 * Pairs a placement pid with an AdReporter built from its pid, type and ssp type. The static
 * report methods send the click, creative_click or show event with the repeated flag through the
 * host's reporter. Each pidFor method hands back the host's single pid.
 */
package app.ads;

import com.fun.ad.sdk.internal.api.config.Ssp;
import com.fun.ad.sdk.internal.api.utils.AdReporter;

/**
 * A Pangle (CSJ) native ad placement: its pid and the reporter its clicks and shows go through.
 */
public class TtAdHost {
    public final Ssp.Pid pid;
    public final AdReporter<AdMeta> reporter;

    public TtAdHost(Ssp.Pid pid) {
        this.pid = pid;
        // The reporter is made once per host, so every report for this placement goes through the
        // same instance.
        this.reporter = new AdReporter<>(pid.pid, pid.type, pid.ssp.type);
    }

    public static void reportClicked(TtAdHost host, AdMeta meta, boolean repeated, String[] extras) {
        host.reporter.report("click", repeated);
    }

    public static void reportCreativeClicked(TtAdHost host, AdMeta meta, boolean repeated, String[] extras) {
        host.reporter.report("creative_click", repeated);
    }

    public static void reportShown(TtAdHost host, AdMeta meta, boolean repeated, String[] extras) {
        host.reporter.report("show", repeated);
    }

    public static Ssp.Pid pidForClickSsp(TtAdHost host) {
        return host.pid;
    }

    public static Ssp.Pid pidForClickId(TtAdHost host) {
        return host.pid;
    }

    public static Ssp.Pid pidForCreativeClickSsp(TtAdHost host) {
        return host.pid;
    }

    public static Ssp.Pid pidForCreativeClickId(TtAdHost host) {
        return host.pid;
    }

    public static Ssp.Pid pidForShowSsp(TtAdHost host) {
        return host.pid;
    }

    public static Ssp.Pid pidForShowId(TtAdHost host) {
        return host.pid;
    }
}
