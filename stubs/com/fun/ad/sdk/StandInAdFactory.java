// Stand-in for the Fun ad SDK's ad factory and the channel SDKs behind it. A load is served at once
// from no network: the slot becomes ready (once per requested ad). A show takes one ready ad: a
// full-screen ad (no container) covers the activity's content with a StandInAdView, a splash ad
// fills the given container with one; a native ad is a StandInNativeAd the app renders itself.
package com.fun.ad.sdk;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

final class StandInAdFactory implements FunAdFactory {
    /** The ssp type (platform) the stand-in reports its ads under. */
    static final String SSP_TYPE = "standin";

    private final Map<String, Integer> readyCounts = new HashMap<>();

    @Override
    public void loadAd(Context context, FunAdSlot slot, FunAdLoadListener listener) {
        String sid = slot.getSid();
        if (sid == null) {
            listener.onError(null);
            return;
        }
        Integer count = readyCounts.get(sid);
        readyCounts.put(sid, (count == null ? 0 : count) + Math.max(1, slot.getAdCount()));
        listener.onAdLoaded(sid);
    }

    @Override
    public boolean isAdReady(String sid) {
        Integer count = readyCounts.get(sid);
        return count != null && count > 0;
    }

    /** Takes one ready ad of the slot; false when there is none. */
    private boolean take(String sid) {
        if (!isAdReady(sid)) {
            return false;
        }
        readyCounts.put(sid, readyCounts.get(sid) - 1);
        return true;
    }

    @Override
    public void showAd(Activity activity, ViewGroup container, String sid, FunAdInteractionListener listener) {
        if (activity == null || !take(sid)) {
            listener.onAdError(sid);
            return;
        }
        boolean splash = container != null;
        ViewGroup parent = splash ? container : (ViewGroup) activity.findViewById(android.R.id.content);
        StandInAdView adView = new StandInAdView(activity, sid, listener, splash);
        parent.addView(adView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        adView.reportShow();
    }

    @Override
    public FunNativeAd2 getNativeAd2(Context context, String sid) {
        return take(sid) ? new StandInNativeAd(sid) : null;
    }

    @Override
    public void destroyAd(String sid) {
        readyCounts.remove(sid);
    }
}
