/*
 * Passes native ad click, creative-click and show events on to the host's reporting and to an
 * optional FunAdInteractionListener. Each handler first reports through a TtAdHost static method,
 * passing the matching flag, and only then sets that flag. The first event of a kind therefore
 * reports false and later ones report true. Listener callbacks receive the slot id and the ssp
 * type and pid looked up from the host.
 */
package app.ads;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.fun.ad.sdk.FunAdInteractionListener;
import com.fun.ad.sdk.internal.api.utils.LogPrinter;

public class TtInteractionListener implements TTNativeAd.AdInteractionListener {
    public final TtAdHost adHost;
    public final AdMeta meta;
    /**
     * Both click handlers share this one flag, so a creative click after a plain click is reported
     * as a repeat.
     */
    public boolean clicked;
    public boolean shown;
    public final FunAdInteractionListener listener;
    public final String sspSlotId;
    public TtInteractionListener(TtAdHost adHost, AdMeta meta, FunAdInteractionListener listener, String sspSlotId) {
        this.adHost = adHost;
        this.meta = meta;
        this.listener = listener;
        this.sspSlotId = sspSlotId;
    }
    @Override
    public void onAdClicked(View view, TTNativeAd ad) {
        LogPrinter.d();
        TtAdHost.reportClicked(adHost, meta, clicked, new String[0]);
        clicked = true;
        if (listener != null) {
            // The ssp type and the pid come from separate host lookups.
            listener.onAdClicked(sspSlotId, TtAdHost.pidForClickSsp(adHost).ssp.type, TtAdHost.pidForClickId(adHost).pid);
        }
    }
    @Override
    public void onAdCreativeClick(View view, TTNativeAd ad) {
        LogPrinter.d();
        TtAdHost.reportCreativeClicked(adHost, meta, clicked, new String[0]);
        clicked = true;
        if (listener != null) {
            listener.onAdClicked(sspSlotId, TtAdHost.pidForCreativeClickSsp(adHost).ssp.type, TtAdHost.pidForCreativeClickId(adHost).pid);
        }
    }
    @Override
    public void onAdShow(TTNativeAd ad) {
        LogPrinter.d();
        TtAdHost.reportShown(adHost, meta, shown, new String[0]);
        shown = true;
        if (listener != null) {
            listener.onAdShow(sspSlotId, TtAdHost.pidForShowSsp(adHost).ssp.type, TtAdHost.pidForShowId(adHost).pid);
        }
    }
}
