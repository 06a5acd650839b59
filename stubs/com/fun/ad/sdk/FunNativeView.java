// Stand-in for the Fun ad SDK's native ad frame (com.fun.ad.sdk.FunNativeView): a frame the app's
// self-rendered ad layout sits in; getRoot() is the app's own layout inside it.
package com.fun.ad.sdk;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class FunNativeView extends FrameLayout {
    public FunNativeView(Context context) {
        super(context);
    }

    public ViewGroup getRoot() {
        return getChildCount() > 0 && getChildAt(0) instanceof ViewGroup ? (ViewGroup) getChildAt(0) : this;
    }
}
