/*
 * Sizes and draws the view from the tight pixel bounds of its text instead of the font's line
 * height, so no space is left above or below the glyphs. onMeasure and onDraw both refill the
 * shared textBounds from the current text through measureTextBounds.
 */
package com.pelvivel.step.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 按文字实际边界测量和绘制，去掉TextView上下的留白
 */
@SuppressLint("AppCompatCustomView")
public class NoSpaceTextView extends TextView {


    /**
     * The view's own paint, so the colour and anti-alias changes in drawTrimmedText apply to it as
     * well.
     */
    private Paint paint = getPaint();
    private Rect textBounds = new Rect();
    private Boolean measureEnabled = true;

    public NoSpaceTextView(Context context) {
        super(context);
    }

    public NoSpaceTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        enableMeasure(context, attrs);
    }

    public NoSpaceTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        enableMeasure(context, attrs);
    }


    private String measureTextBounds() {
        String text = getText().toString();
        final int length = text.length();
        paint.getTextBounds(text, 0, length, textBounds);
        // Empty text gets zero width, so the measured width is 0.
        if (length == 0) {
            textBounds.right = textBounds.left;
        }
        return text;
    }

    private void drawTrimmedText(Canvas canvas) {
        String text = measureTextBounds();
        int left = textBounds.left;
        int bottom = textBounds.bottom;
        // Bounds are relative to the baseline, so top is negative. Example: left 2, top -30,
        // bottom 8 becomes 0,0 to bottom 38, and the text is drawn at x -2 with baseline 38 - 8 =
        // 30, which puts the glyph top at y 0.
        textBounds.offset(-left, -textBounds.top);

        paint.setAntiAlias(true);
        paint.setColor(getCurrentTextColor());
        canvas.drawText(text, -left, textBounds.bottom - bottom, paint);
    }

    private void enableMeasure(Context context, AttributeSet attrs) {
        measureEnabled = true;
    }

    @Override
    public void onDraw(Canvas canvas) {
        drawTrimmedText(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (measureEnabled) {
            measureTextBounds();
            // Replaces the size super computed with the bound width and height (bottom minus top),
            // so padding and the measure spec have no effect on it.
            setMeasuredDimension(textBounds.right - textBounds.left, -textBounds.top + textBounds.bottom);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }
}
