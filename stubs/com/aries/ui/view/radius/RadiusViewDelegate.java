// Stand-in for the delegate of the com.aries.ui.view.radius views (UIWidget library, not served
// by Maven Central). Only what this project calls: z(int), which gives the view a rounded
// background of that colour.
package com.aries.ui.view.radius;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

public class RadiusViewDelegate {
    private final View view;
    private final float radius;

    RadiusViewDelegate(View view) {
        this.view = view;
        this.radius = 8 * view.getResources().getDisplayMetrics().density;
    }

    /** Sets a rounded background of the given colour. */
    public RadiusViewDelegate z(int color) {
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(radius);
        background.setColor(color);
        view.setBackground(background);
        return this;
    }
}
