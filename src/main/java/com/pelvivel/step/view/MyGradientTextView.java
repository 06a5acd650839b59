/*
 * Text view that draws its own text as one line, centred by its measured bounds and filled with a
 * vertical two-colour gradient that spans the view height. super.onDraw is not called, so only
 * this drawText appears.
 */
package com.pelvivel.step.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class MyGradientTextView extends AppCompatTextView {
    private int mViewWidth = 0;
    private int mViewHeigth = 0;
    private Rect mTextBound = new Rect();
    private LinearGradient mLinearGradient;
    private Paint mPaint;

    public MyGradientTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    @SuppressLint("DrawAllocation")
    public void onDraw(Canvas canvas) {
        ///初始化相应参数
        mViewWidth = getMeasuredWidth();
        mViewHeigth = getMeasuredHeight();
        mPaint = getPaint();

        //按控件高度竖直渐变
        String mString = getText().toString();
        // The bounds drive the centring below. A 200 px wide view with 80 px wide text starts at x
        // 60, and the baseline sits half the bound height below the vertical centre.
        mPaint.getTextBounds(mString, 0, mString.length(), mTextBound);
        mLinearGradient = new LinearGradient(0, 0, 0, mViewHeigth, new int[]{0xFFFFE9B4, 0xFFFFBE4E}, null, Shader.TileMode.REPEAT);
        // The shader is set on the view's own paint, so it stays set after this draw.
        mPaint.setShader(mLinearGradient);
        ///居中显示字号
        canvas.drawText(mString, getMeasuredWidth() / 2 - mTextBound.width() / 2, getMeasuredHeight() / 2 + mTextBound.height() / 2, mPaint);
    }
}
