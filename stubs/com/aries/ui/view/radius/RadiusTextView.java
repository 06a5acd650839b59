// Stand-in for com.aries.ui.view.radius.RadiusTextView (UIWidget library, not served by Maven Central):
// a TextView whose delegate draws a rounded background.
package com.aries.ui.view.radius;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class RadiusTextView extends TextView {
    private final RadiusViewDelegate delegate = new RadiusViewDelegate(this);

    public RadiusTextView(Context context) {
        this(context, null);
    }

    public RadiusTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RadiusViewDelegate getDelegate() {
        return delegate;
    }
}
