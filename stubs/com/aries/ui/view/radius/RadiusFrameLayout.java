// Stand-in for com.aries.ui.view.radius.RadiusFrameLayout (UIWidget library, not served by Maven Central):
// a FrameLayout whose delegate draws a rounded background.
package com.aries.ui.view.radius;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class RadiusFrameLayout extends FrameLayout {
    private final RadiusViewDelegate delegate = new RadiusViewDelegate(this);

    public RadiusFrameLayout(Context context) {
        this(context, null);
    }

    public RadiusFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RadiusViewDelegate getDelegate() {
        return delegate;
    }
}
