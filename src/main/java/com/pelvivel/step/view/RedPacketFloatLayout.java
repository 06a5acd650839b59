/*
 * Moves the layout across a moving range in straight slanted legs. Each leg animates X toward the
 * range's left edge or its right edge minus the view width. Y follows from the horizontal distance
 * and a random angle, heading down until the bottom limit, then up until Y reaches 0. Ending or
 * cancelling a leg reaches MoveEndListener, which starts the next leg from the current spot unless
 * stop() set stopped. The shown flag keeps show from starting a second run while one is active.
 */
package com.pelvivel.step.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.Random;

/**
 * 浮动红包布局，整体在活动范围内斜向移动
 */

public class RedPacketFloatLayout extends FrameLayout {
    private final Random random = new Random();
    /**
     * 移动方向与水平方向的夹角（度）
     */
    private int angle = 60;
    /**
     * 控制移动的速度， 周期越长， 速度越慢
     */
    private long maxDuration = 5000;
    /**
     * 位于右侧或者左侧
     */
    public boolean atRightEdge;
    /**
     * 动画时是否已碰上底部
     */
    private boolean reachedBottom;
    /**
     * 开始X的位置
     */
    private int startX;
    /**
     * 开始Y的位置
     */
    private int startY;
    /**
     * 目标X的位置
     */
    private int targetX;
    /**
     * 活动范围
     */
    private final Rect movingRange = new Rect();
    /**
     * 移动动画
     */
    private ValueAnimator animator;
    /**
     * 生命周期订阅者接口
     */
    private LifecycleObserver lifecycleObserver;
    /**
     * Set by stop() and cleared by show. MoveEndListener reads it to choose between ending the run
     * and starting another leg.
     */
    private boolean stopped;
    private boolean shown;

    public RedPacketFloatLayout(@NonNull Context context) {
        this(context, null);
    }

    public RedPacketFloatLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RedPacketFloatLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public RedPacketFloatLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Fills the range only when it is empty, so a range from setMovingRange wins. It takes the
     * parent's visible rect and needs the parent to be a ViewGroup.
     */
    public final void initMovingRange() {
        if (movingRange.isEmpty()) {
            ViewGroup targetParent = (ViewGroup) getParent();
            targetParent.getLocalVisibleRect(movingRange);
        }
    }

    public final void updateEdgeState() {
        int currentWidth = getWidth();
        float currentX = getX();
        // Direction flips only when X sits exactly on 0 or on the right limit, so a leg cut short
        // at the top or bottom keeps its direction. Example: range right 1080 and width 200 give a
        // right limit of 880, and at X 880 the target becomes the range's left.
        if (currentX == 0) {
            atRightEdge = false;
        }
        int rightEdge = movingRange.right - currentWidth;
        if (currentX == rightEdge) {
            atRightEdge = true;
        }
        startX = (int) currentX;
        if (atRightEdge) {//若xy为边界值，就往反向运动
            targetX = movingRange.left;
        } else {
            targetX = rightEdge;
        }
    }

    private static boolean isStopped(RedPacketFloatLayout layout) {
        return layout.stopped;
    }

    private static boolean setShown(RedPacketFloatLayout layout, boolean shown) {
        return layout.shown = shown;
    }

    public void onMoveUpdate(int distance, ValueAnimator animator) {
        int px = (int) animator.getAnimatedValue();
        setX(px);
        int dPx;
        if (atRightEdge) {
            // dPx is the horizontal distance covered this leg. Leftward legs use distance - px,
            // rightward legs use px - startX.
            dPx = distance - px;
        } else {
            dPx = px - startX;
        }
        int py;
        if (reachedBottom) {//已触底，向上倾斜
            // Vertical offset is dPx / tan(angle). At angle 45 a 100 px step moves 100 px
            // vertically, and at 60 it moves about 57 px.
            py = (int) (startY - dPx / Math.tan(Math.toRadians(angle)));
        } else {//初始是向下倾斜的
            py = (int) (startY + dPx / Math.tan(Math.toRadians(angle)));
        }
        setY(py);
        // Cancelling ends the leg through onAnimationEnd, so startMove begins a new leg from here
        // with the vertical direction flipped and a new angle. The top check below works the same
        // way.
        if (!reachedBottom && py >= movingRange.bottom - getHeight()) {
            reachedBottom = true;
            this.animator.cancel();
        }
        if (reachedBottom && py <= 0) {
            reachedBottom = false;
            this.animator.cancel();
        }
    }

    /**
     * 停止动画
     */
    public void stop() {
        stopped = true;
        // Cancelling reaches MoveEndListener, which sees stopped and clears shown so a later show
        // can start again.
        if (animator != null) {
            animator.cancel();
        }
    }

    public final void showAndMove(boolean randomPosition) {
        // Must run before randomizePosition, which reads the range.
        initMovingRange();
        if (randomPosition) {
            randomizePosition();
        }
        // Re-enters show, which returns because shown is already true. It also clears stopped
        // before startMove.
        setVisibility(VISIBLE);
        startMove();
    }

    public final void startMove() {
        // If the range is not larger than the view in both directions, no leg runs and shown stays
        // true.
        if (movingRange.width() > getWidth() && movingRange.height() > getHeight()) {//保证可用移动的区域比自身要大
            if (animator != null) {
                // Listeners are removed before cancelling so the old leg's end does not start yet
                // another leg.
                animator.removeAllListeners();
                if (animator.isRunning()) {
                    animator.cancel();
                }
                animator = null;
            }
            startY = (int) getY();
            angle = random.nextInt(40) + 30;
            updateEdgeState();
            // ofInt is the inherited ValueAnimator factory with no target, so nothing is set
            // automatically. onMoveUpdate applies X and Y.
            animator = ObjectAnimator.ofInt(startX, targetX);
            int distance = Math.abs(startX - targetX);//运动的距离
            // Duration scales with distance to keep a steady speed. With a right limit of 880 and
            // maxDuration 5000, an 880 px leg takes 5000 ms and a 440 px leg takes 2500 ms.
            float rate = (float) (distance) / (movingRange.right - getWidth());//距离占比
            long duration = Math.abs((long) (rate * maxDuration));
            animator.setDuration(duration);
            animator.addUpdateListener(new MoveUpdateListener(this, distance));
            animator.addListener(new MoveEndListener(this));
            animator.start();
        }
    }

    /**
     * 生命周期变化时响应事件
     */
    public void onLifecycleEvent(LifecycleOwner owner, Lifecycle.Event event) {
        if (Lifecycle.Event.ON_RESUME == event) {
            resumeMove();
        } else if (Lifecycle.Event.ON_PAUSE == event) {
            pauseMove();
        }
    }

    /**
     * 暂停移动
     */
    public void pauseMove() {
        if (animator != null && !animator.isPaused()) {
            animator.pause();
        }
    }

    /**
     * 恢复移动
     */
    public void resumeMove() {
        if (animator != null && animator.isPaused()) {
            animator.resume();
        }
    }

    public final void randomizePosition() {
        int w = getWidth();
        int h = getHeight();
        int xmax = movingRange.right - w;
        int ymax = movingRange.bottom - h;
        // X is picked in [left, left + xmax) and Y in [top, top + ymax). An axis where the view
        // does not fit is left alone.
        if (xmax > 0) {
            setX(movingRange.left + random.nextInt(xmax));
        }
        if (ymax > 0) {
            setY(movingRange.top + random.nextInt(movingRange.bottom - h));
        }
    }

    /**
     * 显示动画
     *
     * @param randomPosition 随机初始位置
     */
    public void show(boolean randomPosition) {
        if (!shown) {
            shown = true;
            stopped = false;
            if (randomPosition) {
                // This goes through the overridden setVisibility, which calls stop() and sets
                // stopped. showAndMove clears it again when it makes the view visible.
                setVisibility(INVISIBLE);//避免出现乱动画
            }
            if (movingRange.isEmpty()) {//等待获取到绘制尺寸的时候再动画，不然最初绘制时尺寸会有些异常
                // Waits for a layout pass so the parent and this view have real sizes before the
                // range is taken.
                getViewTreeObserver().addOnGlobalLayoutListener(new LayoutReadyListener(this, randomPosition));
            } else {//直接显示移动
                showAndMove(randomPosition);
            }
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stop();
    }

    /**
     * 订阅Lifecycle
     *
     * @param ownerLifecycle Lifecycle对象
     */
    public void setLifecycle(Lifecycle ownerLifecycle) {
        if (ownerLifecycle != null) {
            if (lifecycleObserver != null) {
                ownerLifecycle.removeObserver(lifecycleObserver);
                lifecycleObserver = null;
            }
            ownerLifecycle.addObserver(lifecycleObserver = new MyLifecycleEventObserver(this));
        }
    }

    public void setMaxDuration(long maxDuration) {
        this.maxDuration = maxDuration;
    }

    /**
     * 设置可移动区域
     *
     * @param grid 移动区域矩形
     */
    public void setMovingRange(Rect grid) {
        if (grid != null && !grid.isEmpty()) {
            movingRange.set(grid);
        }
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // Any non-visible state stops movement. VISIBLE clears stopped and calls show(true), which
        // does nothing while shown is already true.
        if (visibility != VISIBLE) {
            stop();
        } else {
            stopped = false;
            show(true);
        }
    }

    public static class LayoutReadyListener implements ViewTreeObserver.OnGlobalLayoutListener {
        public final RedPacketFloatLayout layout;
        public final boolean randomPosition;

        public LayoutReadyListener(RedPacketFloatLayout layout, boolean randomPosition) {
            this.layout = layout;
            this.randomPosition = randomPosition;
        }

        @Override
        public void onGlobalLayout() {
            // Removed first so it runs only once.
            layout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            layout.showAndMove(randomPosition);
        }
    }

    public static class MyLifecycleEventObserver implements LifecycleEventObserver {
        public final RedPacketFloatLayout layout;

        public MyLifecycleEventObserver(RedPacketFloatLayout layout) {
            this.layout = layout;
        }

        @Override
        public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
            layout.onLifecycleEvent(source, event);
        }
    }

    public static class MoveEndListener extends AnimatorListenerAdapter {
        public final RedPacketFloatLayout layout;

        public MoveEndListener(RedPacketFloatLayout layout) {
            this.layout = layout;
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            super.onAnimationEnd(animation);
            if (isStopped(layout)) {
                setShown(layout, false);
            } else {
                layout.startMove();
            }
        }
    }

    public static class MoveUpdateListener implements ValueAnimator.AnimatorUpdateListener {
        public final RedPacketFloatLayout layout;
        public final int distance;

        public MoveUpdateListener(RedPacketFloatLayout layout, int distance) {
            this.layout = layout;
            this.distance = distance;
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animator) {
            layout.onMoveUpdate(distance, animator);
        }
    }
}
