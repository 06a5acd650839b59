/*
 * A listener that records each ad callback as a short name, in the order the callbacks arrive, so
 * tests can compare the whole list against an expected sequence.
 */
package com.ad;

import java.util.ArrayList;
import java.util.List;

import app.ads.AdLoadListener;
import app.ads.AdResult;

/** Records the events a screen hears, under the names the screens override. */
class AdEvents extends AdLoadListener {
    /**
     * One instance is shared by every loader in a test and is never cleared, so it holds every
     * event since the test began.
     */
    final List<String> seen = new ArrayList<>();

    @Override
    public void onAdLoaded(boolean loaded) {
        seen.add("loaded");
    }

    @Override
    public void onAdStarted() {
        seen.add("shown");
    }

    @Override
    public void onAdClicked() {
        seen.add("clicked");
    }

    @Override
    public void onAdClose() {
        // super runs first, so AdLoadListener's own close handling still happens before the
        // record.
        super.onAdClose();
        seen.add("closed");
    }

    @Override
    public void onRewardVerified(String sid, boolean result, String adType, int code, String message,
                                 String platform, String placement, String extra) {
        // Every reward callback records the same name, whatever its arguments.
        seen.add("rewarded");
    }

    @Override
    public void onAdFailed(AdResult loadResult) {
        seen.add("failed");
    }

    @Override
    public void onAdShowFailed(AdResult adShowResult) {
        seen.add("show_failed");
    }
}
