/*
 * Runs a repeating pulse that scales a view from 1.0 up to 1.2 and back once per second, tied to a
 * Lifecycle. The constructor registers an observer that passes each event to onLifecycleEvent.
 * That method pauses the animator on ON_PAUSE, resumes it on ON_RESUME, and cancels and drops it
 * on ON_DESTROY; other events are ignored.
 */
package com.pelvivel.step.utils;

import android.animation.ValueAnimator;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * <p>
 * 描述：动画帮助类
 */
public class HeartBeatAnimatorUtils {

    /**
     * Holds only the animator from the latest startHeartBeat call, and every control method acts
     * on that one.
     */
    private ValueAnimator animator;

    public HeartBeatAnimatorUtils(Lifecycle lifecycle) {
        lifecycle.addObserver(new MyLifecycleEventObserver(this));
    }

    /**
     * 取消心跳动画
     */
    public void cancelAnimation() {
        // Unlike release, this keeps the cancelled animator in the field.
        if (animator != null) {
            animator.cancel();
        }
    }

    /**
     * 释放销毁
     */
    public void release() {
        if (animator != null) {
            animator.cancel();
            // Clearing the field makes later pause, resume and cancel calls do nothing.
            animator = null;
        }
    }

    /**
     * @param event 生命周期事件类型
     */
    public void onLifecycleEvent(Lifecycle.Event event) {
        if (Lifecycle.Event.ON_RESUME == event) {
            resume();
        } else if (Lifecycle.Event.ON_PAUSE == event) {
            pause();
        } else if (Lifecycle.Event.ON_DESTROY == event) {
            release();
        }
    }

    /**
     * 暂停动画
     */
    public void pause() {
        // Pauses only an animator that is not already paused; resume makes the opposite check.
        if (animator != null && !animator.isPaused()) {
            animator.pause();
        }
    }

    /**
     * 恢复动画
     */
    public void resume() {
        if (animator != null && animator.isPaused()) {
            animator.resume();
        }
    }

    /**
     * @param view targetView
     */
    public void startHeartBeat(View view) {
        if (view != null) {
            // Three keyframes over 1000 ms: the scale rises to 1.2 around the midpoint and returns
            // to 1.0, then repeats without end.
            animator = ValueAnimator.ofFloat(1.0f, 1.2f, 1.0f);
            animator.setDuration(1000);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float v = (float) animation.getAnimatedValue();
                    // Setting both axes to the same value keeps the view's proportions while it
                    // pulses.
                    view.setScaleX(v);
                    view.setScaleY(v);
                }
            });
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.start();
        }
    }

    public static class MyLifecycleEventObserver implements LifecycleEventObserver {

        /**
         * Keeps a strong reference to the helper for as long as the Lifecycle holds this observer.
         */
        public final HeartBeatAnimatorUtils animatorUtils;

        public MyLifecycleEventObserver(HeartBeatAnimatorUtils animatorUtils) {
            this.animatorUtils = animatorUtils;
        }

        /**
         * Called when a state transition event happens.
         *
         * @param source The source of the event
         * @param event  The event
         */
        @Override
        public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
            animatorUtils.onLifecycleEvent(event);
        }
    }
}
