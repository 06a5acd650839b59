// Stand-in for com.aries.ui.view.radius.RadiusLinearLayout (UIWidget library, not served by Maven Central):
// a LinearLayout whose delegate draws a rounded background.
package com.aries.ui.view.radius;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class RadiusLinearLayout extends LinearLayout {
    private final RadiusViewDelegate delegate = new RadiusViewDelegate(this);

    public RadiusLinearLayout(Context context) {
        this(context, null);
    }

    public RadiusLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RadiusViewDelegate getDelegate() {
        return delegate;
    }
}
