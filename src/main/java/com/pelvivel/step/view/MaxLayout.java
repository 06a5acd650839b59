/*
 * Caps the height this FrameLayout measures to. The cap is read once in the constructor and
 * enforced in onMeasure by rewriting the height spec.
 */
package com.pelvivel.step.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * 限制最大高度的 FrameLayout（广告容器），最大高度取自 android:maxHeight，未设置时不限制
 */
public class MaxLayout extends FrameLayout {

    /**
     * -1 means no cap, and getDimensionPixelSize returns it when the attribute is absent.
     */
    private int maxHeight = -1;

    public MaxLayout(Context context) {
        this(context, null);
    }

    public MaxLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaxLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.maxHeight});
            maxHeight = a.getDimensionPixelSize(0, -1);
            a.recycle();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (maxHeight >= 0) {
            int size = View.MeasureSpec.getSize(heightMeasureSpec);
            int mode = View.MeasureSpec.getMode(heightMeasureSpec);
            // A spec that is UNSPECIFIED, or larger than the cap, becomes AT_MOST maxHeight;
            // others pass unchanged. With a 300 px cap, AT_MOST 500 becomes AT_MOST 300, while
            // EXACTLY 200 stays.
            if (mode == View.MeasureSpec.UNSPECIFIED || size > maxHeight) {
                heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(maxHeight, View.MeasureSpec.AT_MOST);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
