/*
 * Shows a number counting from a start value to a target over one second, formatting every frame
 * with a DecimalFormat. The pattern comes from styled attribute 0 or setTextFormat, otherwise from
 * a built-in default. Both setContent variants feed playMoneyAnim, which parses the strings as
 * BigDecimal and shows the target as plain text when parsing fails or the target is below
 * minMoney.
 */
package com.pelvivel.step.view

import android.animation.ValueAnimator
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import app.ads.BigDecimalEvaluator
import app.ads.StringDecoder
import com.pelvivel.step.R
import java.math.BigDecimal
import java.text.DecimalFormat

class RunningTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    /**
     * Last value given to the one-argument setContent, used to skip repeated values.
     */
    private var preStr: String? = null

    private var formatter: DecimalFormat = DecimalFormat(StringDecoder.decode("SldKXA=="))

    private val minMoney = 0.1f

    private val duration = 1000

    init {
        if (attrs != null) {
            val ta = context.obtainStyledAttributes(attrs, R.styleable.z1)
            val format = ta.getString(0)
            if (!TextUtils.isEmpty(format)) {
                formatter = DecimalFormat(format!!)
            }
            ta.recycle()
        }
    }

    /**
     * 只支持渐变
     */
    private fun playMoneyAnim(moneyBegin: String, moneyEnd: String) {
        try {
            val begin = BigDecimal(moneyBegin)
            val end = BigDecimal(moneyEnd)
            // Targets under 0.1, such as 0.05, are shown as given without animating.
            if (end.toFloat() < minMoney) {
                text = moneyEnd
                return
            }
            // BigDecimalEvaluator interpolates between begin and end; each frame's value goes
            // through String and Double before formatting.
            val animator = ValueAnimator.ofObject(BigDecimalEvaluator(), begin, end)
            animator.duration = duration.toLong()
            animator.addUpdateListener {
                val bigValue = it.animatedValue as BigDecimal
                text = formatter.format(bigValue.toString().toDouble())
            }
            animator.start()
        } catch (e: Exception) {
            text = moneyEnd
        }
    }


    fun setContent(valueNow: String) {
        if (TextUtils.isEmpty(valueNow)) return
        // Animates only when the value differs from the previous call, and always starts from the
        // default start string rather than from the previous value.
        if (!TextUtils.equals(preStr, valueNow)) {
            playMoneyAnim(StringDecoder.decode("Sg=="), valueNow)
            preStr = valueNow
        }
    }

    fun setTextFormat(format: String) {
        if (!TextUtils.isEmpty(format)) {
            formatter = DecimalFormat(format)
        }

    }

    /**
     * Leaves preStr unchanged; equal begin and end values skip the animation, and an empty begin
     * is replaced by the default start string.
     */
    fun setContent(valueBegin: String, valueNow: String) {
        if (TextUtils.isEmpty(valueNow)) return
        if (TextUtils.equals(valueBegin, valueNow)) return
        playMoneyAnim(if (TextUtils.isEmpty(valueBegin)) StringDecoder.decode("Sg==") else valueBegin, valueNow)
    }

}
