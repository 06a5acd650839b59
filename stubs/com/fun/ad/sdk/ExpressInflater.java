// Stand-in for the Fun ad SDK's express (SDK-rendered) native ad inflater
// (com.fun.ad.sdk.ExpressInflater): the app gives the group the SDK puts its ad view into.
package com.fun.ad.sdk;

import android.view.ViewGroup;

public abstract class ExpressInflater implements NativeInflater {
    public abstract ViewGroup inflate();
}
