/*
 * Text view that applies a typeface picked by an integer font type from FontHelper, and can switch
 * its pixel text size between two configured values depending on whether the text fits. Attributes
 * are read once in the constructor. After that, onMeasure, onSizeChanged and onTextChanged each
 * repeat the width check when auto-resize is on and the text is non-empty.
 */
package com.pelvivel.step.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

import com.pelvivel.step.R;

import common.FontHelper;

/**
 * 修改字体
 */
public class FontTextView extends AppCompatTextView {

    /**
     * Starts at -1 so the first setFontType call with any other value is not skipped as a repeat.
     * It changes only after a typeface is actually applied.
     */
    private int mFontType = -1;

    private TextPaint mTextPaint;
    private int mFontSize1;
    private int mFontSize2;
    private boolean mAutoResize = false;//是否需要自适应
    private boolean mIsUseFontEver = false;

    public FontTextView(Context context) {
        this(context, null);
    }

    public FontTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FontTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mFontSize1 = 50;
        mFontSize2 = 70;
        readAttrs(context, attrs);
    }

    /**
     * Measures the text at mFontSize1 with a copy of the current paint, and uses mFontSize2 if
     * that width reaches the content width. Example with the defaults: content width 300 and text
     * measuring 320 px at 50 px gives 70 px, while 200 px keeps 50 px.
     */
    private void fitWidth(String text, int width) {
        int contentWidth = width - getPaddingLeft() - getPaddingRight();
        // Before layout the width is 0, so calls from onTextChanged return here without changing
        // the size.
        if (contentWidth <= 0) {
            return;
        }

        int textSize;
        textSize = mFontSize1;
        if (mTextPaint == null) {
            mTextPaint = new TextPaint();
        }
        mTextPaint.set(getPaint());
        mTextPaint.setTextSize(textSize);
        float textWidth = mTextPaint.measureText(text);
        if (textWidth >= contentWidth) {
            textSize = mFontSize2;
        }
        setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
    }

    private void readAttrs(Context context, AttributeSet attrs) {
        if (attrs == null) return;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FontTextView);
        int fontType = a.getInt(3, 3);
        mAutoResize = a.getBoolean(0, false);
        mFontSize1 = a.getDimensionPixelSize(1, mFontSize1);
        mFontSize2 = a.getDimensionPixelSize(2, mFontSize2);
        // Must be read before setFontType below, which checks it.
        mIsUseFontEver = a.getBoolean(4, false);
        a.recycle();
        setFontType(fontType);
    }

    /**
     * 类型
     */
    public int getFontType() {
        return mFontType;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (mAutoResize && length() > 0) {
            String text = getText().toString();
            int width = getMeasuredWidth();
            fitWidth(text, width);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w != oldw && mAutoResize && length() > 0) {
            String text = getText().toString();
            int width = w;
            fitWidth(text, width);
        }
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        if (mAutoResize && length() > 0) {
            String text1 = text.toString();
            int width = getWidth();
            fitWidth(text1, width);
        }
    }

    public void setFontType(int fontType) {
        if (fontType == mFontType) {
            return;
        }

        // When skipped here, or when no typeface exists for the type, mFontType is left unchanged,
        // so a later call with the same value tries again.
        if (!mIsUseFontEver && !FontHelper.isFontEnabled(getContext())) {
            return;
        }

        Typeface typeface = FontHelper.getTypeface(fontType);

        if (typeface != null) {
            setIncludeFontPadding(false);
            setTypeface(typeface);
            mFontType = fontType;
        }
    }
}
