/*
 * Flies each child of the inflated layout, one after another, from this view's on-screen position
 * to a recorded anchor view's position, then reports completion. start() makes every child
 * invisible, records this view's screen rectangle and sends the first message. The main-thread
 * handler then builds one 600 ms animator set per child, 80 ms apart, advancing childIndex each
 * time. setAnimEndAnchor must have stored anchorRect before the first message is handled, or the
 * sequence stops. Once every child is launched, the animEnd callback is attached to the end of the
 * last animator set.
 */
package com.pelvivel.step.view

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.Keyframe
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.view.get
import app.ads.KotlinUnit
import app.ads.StringDecoder
import app.ads.UnitCallback
import com.pelvivel.step.R
import com.pelvivel.step.databinding.LayoutRedPacketFlyBinding

class RedPacketFlyView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    private val binding: LayoutRedPacketFlyBinding =
        LayoutRedPacketFlyBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Invoked once the last child's animation ends, or straight away when the layout has no
     * children.
     */
    private var animEnd: UnitCallback<KotlinUnit>? = null
    /**
     * Set by cancel() and cleared by start(); while set, the handler launches no further children.
     */
    private var detached = false

    /**
     * Holds the most recently built set, so the end callback can be attached to the last child
     * launched.
     */
    private var animatorSet: AnimatorSet? = null


    /**
     * Target rectangle in screen coordinates, filled by setAnimEndAnchor; while it is null, the
     * handler returns without launching any child.
     */
    private var anchorRect: Rect? = null

    /**
     * This view's own rectangle in screen coordinates, used as the common starting point for every
     * child.
     */
    private var startRect: Rect? = null

    /**
     * Index of the next child of binding.root to launch; start() resets it to 0.
     */
    private var childIndex = 0


    /**
     * The setter pushes the new drawable to every ImageView child at once.
     */
    private var drawable: Drawable? = null
        set(value) {
            field = value
            applyDrawables()
        }

    private fun getStartPoint() {
        val location = IntArray(2)
        getLocationOnScreen(location)
        startRect = Rect(location[0], location[1], location[0] + width, location[1] + height)
    }

    /**
     * Each FLY_MESSAGE launches one child and queues the next 80 ms later, so with 5 children the
     * launches happen at 0, 80, 160, 240 and 320 ms.
     */
    private val handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (detached) {
                return
            }
            val target = anchorRect ?: return
            // All children are launched, so the callback waits for the last set to end; with no
            // children nothing ran, so it is called directly.
            if (childIndex >= binding.root.childCount) {
                if (null != animatorSet) {
                    animatorSet?.addListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator) {

                        }

                        override fun onAnimationEnd(animation: Animator) {
                            animEnd?.invoke()
                        }

                        override fun onAnimationCancel(animation: Animator) {

                        }

                        override fun onAnimationRepeat(animation: Animator) {

                        }
                    })
                } else {
                    animEnd?.invoke()
                }
                return
            }
            val child = binding.root[childIndex]
            // Records the start rectangle here if start() has not already done so.
            if (null == startRect) {
                getStartPoint()
            }
            animatorSet = buildFlyAnimator(child, startRect!!, target)
            childIndex++
            sendEmptyMessageDelayed(FLY_MESSAGE, 80)
        }
    }

    init {
        if (null != attrs) {
            val ta = context.obtainStyledAttributes(attrs, R.styleable.w1)
            drawable = ta.getDrawable(0)
            ta.recycle()
        }
        // Lets the children draw outside this view while they travel; inside with the receiver is
        // the parent, so its clipping is turned off too when it is a ViewGroup.
        clipChildren = false
        with(parent) {
            if (this is ViewGroup) {
                clipChildren = false
            }
        }
    }

    /**
     * Builds and immediately starts a 600 ms accelerate-decelerate set that scales, runs a
     * keyframed property and translates one child from the center of start to the center of
     * anchor, then leaves the child at alpha 0.
     */
    private fun buildFlyAnimator(
        flyView: View,
        start: Rect,
        anchor: Rect,
    ): AnimatorSet {
        val animators = arrayListOf<Animator>()

        // Final scale relates the anchor width to the start width: a 100 px anchor and a 400 px
        // start give 100 / 400 * 0.5 = 0.125, animated down from 1.8.
        var endScale = (((anchor.width() / (start.width() * 1.0f)) * END_SCALE))
        // 0 / 0 gives NaN when both widths are 0, in which case the final scale falls back to 0.
        if (endScale.isNaN()) {
            endScale = 0.0f
        }
        val xScaleAnimator = ObjectAnimator.ofFloat(
            flyView, StringDecoder.decode("CRobAB8h"), 1.8f, endScale
        )
        val yScaleAnimator = ObjectAnimator.ofFloat(
            flyView, StringDecoder.decode("CRobAB8g"), 1.8f, endScale
        )
        // Keyframe values: 0 at the start, 1 after 10% of the duration (60 ms), then END_SCALE at
        // the end.
        val kf0 = Keyframe.ofFloat(0.0f, 0.0f)
        val kf1 = Keyframe.ofFloat(0.1f, 1.0f)
        val kf2 = Keyframe.ofFloat(1.0f, END_SCALE)
        val ppvh = PropertyValuesHolder.ofKeyframe(StringDecoder.decode("GxUKBBs="), kf0, kf1, kf2)
        val alphaAnimator = ObjectAnimator.ofPropertyValuesHolder(flyView, ppvh)
        animators.add(alphaAnimator)

        animators.add(xScaleAnimator)
        animators.add(yScaleAnimator)

        val startCenterX = start.left + (start.width() / 2.0f)
        val startCenterY = start.top + (start.height() / 2.0f)

        val anchorCenterX = anchor.left + (anchor.width() / 2.0f)
        val anchorCenterY = anchor.top + (anchor.height() / 2.0f)

        // Offset between the centers in screen pixels: a start center of (200, 800) and an anchor
        // center of (50, 100) give a translation of (-150, -700).
        val translationDeltaX = anchorCenterX - startCenterX
        val translationDeltaY = anchorCenterY - startCenterY


        //translate
        val translationX = ObjectAnimator.ofFloat(
            flyView, StringDecoder.decode("DgsbAgkVGxgTFhQ0"), 0.0f, (1.0f * translationDeltaX)
        )
        val translationY = ObjectAnimator.ofFloat(
            flyView, StringDecoder.decode("DgsbAgkVGxgTFhQ1"), 0.0f, (1.0f * translationDeltaY)
        )
        animators.add(translationX)
        animators.add(translationY)

        val animatorSet = AnimatorSet().apply {
            playTogether(animators)
            interpolator = AccelerateDecelerateInterpolator()
            duration = 600L
            start()
        }
        // The listener is added after start() and still receives the end event; it hides the child
        // so it does not stay at the anchor.
        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                flyView.alpha = 0.0f
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationRepeat(animation: Animator) {

            }
        })


        return animatorSet
    }

    private fun applyDrawables() {
        val viewGroup = binding.root
        for (index in 0 until viewGroup.childCount) {
            val child = viewGroup.getChildAt(index)
            if (child is ImageView) {
                child.setImageDrawable(drawable)
            }
        }
    }

    /**
     * Drops queued launches and blocks the handler; animators already running are left to finish.
     */
    fun cancel() {
        if (handler.hasMessages(FLY_MESSAGE)) {
            handler.removeMessages(FLY_MESSAGE)
        }
        detached = true
    }

    override fun onDetachedFromWindow() {
        cancel()
        super.onDetachedFromWindow()
    }

    /**
     * The reset is posted so it runs on a later main-thread pass, after pending layout, when the
     * width, height and screen position are available.
     */
    fun start() {
        if (handler.hasMessages(FLY_MESSAGE)) {
            handler.removeMessages(FLY_MESSAGE)
        }
        post {
            val viewGroup = binding.root
            for (index in 0 until viewGroup.childCount) {
                val child = viewGroup.getChildAt(index)
                child.alpha = 0.0f
            }
            detached = false
            getStartPoint()
            childIndex = 0
            handler.sendEmptyMessage(FLY_MESSAGE)
        }
    }

    fun setAnimEnd(callback: UnitCallback<KotlinUnit>) {
        animEnd = callback
    }

    /**
     * Posted in the same way as start(); when called before start(), this runnable is queued ahead
     * of start()'s, so anchorRect is set before the first message.
     */
    fun setAnimEndAnchor(anchor: View) {
        post {
            recordAnchorRect(anchor, this)
        }
    }


    fun setImageSrc(drawable1: Drawable) {
        drawable = drawable1
    }

    companion object {

        private const val FLY_MESSAGE = 0x01

        private const val END_SCALE = 0.5f

        /**
         * Stores the anchor's screen rectangle in the given view's anchorRect, in the same
         * coordinate space as startRect.
         */
        private fun recordAnchorRect(anchor: View, flyView: RedPacketFlyView) {
            val location = IntArray(2)
            anchor.getLocationOnScreen(location)
            flyView.anchorRect = Rect(
                location[0], location[1], location[0] + anchor.width, location[1] + anchor.height
            )
        }
    }
}
