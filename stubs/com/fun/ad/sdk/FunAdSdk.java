// Stand-in for the entry point of the Fun ad aggregation SDK (com.fun.ad.sdk.FunAdSdk, a vendor AAR
// that no registry serves). Written from how this project calls it: it hands out the one ad factory
// and keeps the list of forbidden platforms. No channel SDK stands behind it; its ads are plain
// placeholders (see StandInAdFactory).
package com.fun.ad.sdk;

import android.content.Context;

import com.pelvivel.step.app.StepApplication;

import java.util.HashSet;
import java.util.Set;

public final class FunAdSdk {
    private static final FunAdFactory FACTORY = new StandInAdFactory();
    private static final Set<String> forbiddenPlatforms = new HashSet<>();

    private FunAdSdk() {
    }

    /** The host app's context; the app never calls the SDK's init, so it is the running application. */
    public static Context getAppContext() {
        return StepApplication.getInstance();
    }

    public static FunAdFactory getAdFactory() {
        return FACTORY;
    }

    /**
     * Platforms the SDK may not load from; null lifts the ban. The stand-in serves its own
     * placeholder ads, which belong to none of the banned platforms.
     */
    public static void setForbiddenPlatforms(Set<String> platforms) {
        forbiddenPlatforms.clear();
        if (platforms != null) {
            forbiddenPlatforms.addAll(platforms);
        }
    }
}
