// Stand-in for the "win" open SDK's native ad (com.win.opensdk.PBNative, a vendor SDK no registry
// serves): registering the ad's view, video view and click views keeps them with the ad.
package com.win.opensdk;

import android.view.View;

import java.util.List;

public class PBNative {
    public View adView;
    public PBMediaView mediaView;
    public List<View> clickViews;

    public void registerViewForInteraction(View adView, PBMediaView mediaView, List<View> clickViews) {
        this.adView = adView;
        this.mediaView = mediaView;
        this.clickViews = clickViews;
    }
}
