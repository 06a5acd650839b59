// Stand-in for the Fun ad SDK's self-rendered native ad inflater (com.fun.ad.sdk.CustomInflater):
// the app builds the ad view; the SDK registers its click and creative views.
package com.fun.ad.sdk;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public abstract class CustomInflater implements NativeInflater {
    public abstract ViewGroup inflate();

    public abstract List<View> getClickViews();

    public abstract List<View> getCreativeViews();
}
