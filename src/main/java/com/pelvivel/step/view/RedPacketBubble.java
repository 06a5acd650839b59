/*
 * Floating bubble, an icon plus text, that bobs up and down and counts down until a wait period
 * has passed since the time last recorded for its id. The constructor reads icon attributes,
 * inflates its layout, takes the id from the view tag and resumes any countdown still running from
 * a recorded time. startCountDown records the current time and restarts the full wait. The timer
 * writes either the remaining time or a finished message into the text. A lifecycle observer
 * pauses and resumes only the bobbing animation, not the timer.
 */
package com.pelvivel.step.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.pelvivel.step.R;

import app.ads.AdCache;
import app.ads.AdConfigParser;
import app.ads.AppPrefs;
import app.ads.StringDecoder;
import app.ads.TimeUtils;

public class RedPacketBubble extends LinearLayout {

    private static final String TAG = StringDecoder.decode("KBwePBsaEQkOOw8OGBUf");

    /**
     * 等待时长
     */
    private final long durationMillis;
    private final TextView textView;
    /**
     * Set only from the timer callbacks: true on each tick, false on finish, and false before any
     * tick.
     */
    private boolean counting = false;
    private LifecycleObserver lifecycleObserver;
    private RewardCountDownTimer countDownTimer;
    private ObjectAnimator animator;

    private int redPacketId = -1;

    public RedPacketBubble(Context context) {
        this(context, null);
    }

    public RedPacketBubble(Context context, @androidx.annotation.Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RedPacketBubble(Context context, @androidx.annotation.Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public RedPacketBubble(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        Drawable iconDrawable = null;
        int iconWidth = -1;
        int iconHeight = -1;
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RedPacketBubble);
            iconDrawable = a.getDrawable(0);
            // -1 means keep the size given in the inflated layout.
            iconWidth = a.getDimensionPixelOffset(2, -1);
            iconHeight = a.getDimensionPixelOffset(1, -1);
            a.recycle();
        }
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        // Inflating with this view as root adds the layout's views as children, which the
        // findViewById calls below depend on.
        inflate(context, R.layout.layout_red_pkg_bubble, this);
        textView = findViewById(R.id.tv_text);
        if (iconDrawable != null) {
            ImageView iconView = findViewById(R.id.iv_icon);
            iconView.setImageDrawable(iconDrawable);
            ViewGroup.LayoutParams layoutParams = iconView.getLayoutParams();
            if (iconWidth != -1) {
                layoutParams.width = iconWidth;
            }
            if (iconHeight != -1) {
                layoutParams.height = iconHeight;
            }
            iconView.setLayoutParams(layoutParams);
        }
        // Integer.parseInt throws NumberFormatException for a null tag as well as for non-numeric
        // text, so both cases leave the id at -1 and times are read and written under -1.
        try {
            String tagString = (String) getTag();
            redPacketId = Integer.parseInt(tagString);
        } catch (NumberFormatException ignored) {
        }
        long lastTimeLong = AppPrefs.getInstance().getTimeAt(redPacketId);
        long spend = System.currentTimeMillis() - lastTimeLong;
        long riskWaitMinute = AdConfigParser.getConfig(AdCache.RiskEvent.RED_PKG_RISK).waitMinutes;
        // Minutes to milliseconds. Example: a 5 minute wait gives 300000 ms, and if the recorded
        // time was 120000 ms ago the timer runs for the remaining 180000 ms. If the wait has
        // already passed, no timer starts and the text keeps its inflated value.
        durationMillis = riskWaitMinute * 60 * 1000;
        boolean needRestart = spend < durationMillis;//未超过等待时长，继续倒计时
        if (needRestart) {
            countDownTimer = new RewardCountDownTimer(this, durationMillis - spend, 1000);
            countDownTimer.start();
        }
        startFloatAnimation();
    }

    private void startFloatAnimation() {
        final float amplitude = 30;//振幅
        final int period = 1200;//周期

        // Moves translationY to 30 px over 1200 ms and back, forever, easing at both ends. The
        // random start delay of up to one second keeps several bubbles out of step.
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, TRANSLATION_Y, amplitude);
        this.animator = animator;
        animator.setDuration(period);
        animator.setRepeatMode(ObjectAnimator.REVERSE);
        animator.setRepeatCount(ObjectAnimator.INFINITE);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.setStartDelay((long) (Math.random() * 1000));
        animator.start();
    }

    /**
     * 获取自身的状态是否正在计数等待中
     */
    public boolean isCounting() {
        return counting;
    }

    public void onLifecycleEvent(Lifecycle.Event event) {
        if (Lifecycle.Event.ON_RESUME == event) {
            resumeAnimation();
        } else if (Lifecycle.Event.ON_PAUSE == event) {
            pauseAnimation();
        }
    }

    public void pauseAnimation() {
        if (animator != null && !animator.isPaused()) {
            animator.pause();
        }
    }

    public void resumeAnimation() {
        if (animator != null && animator.isPaused()) {
            animator.resume();
        }
    }

    public void startCountDown() {
        //重新开始计数
        if (countDownTimer != null) {
            // Cancelling first stops an older timer from writing into the text alongside the new
            // one.
            countDownTimer.cancel();
        }
        // Recording before starting lets a bubble built later with the same id resume the
        // remaining time in its constructor.
        AppPrefs.getInstance().recordTimeAt(redPacketId);
        countDownTimer = new RewardCountDownTimer(this, durationMillis, 1000);
        countDownTimer.start();
    }

    /**
     * 订阅Lifecycle
     *
     * @param ownerLifecycle Lifecycle对象
     */
    public void setLifecycle(Lifecycle ownerLifecycle) {
        // A null lifecycle is ignored. Otherwise the previous observer is removed from the
        // lifecycle passed in and a new one is added.
        if (ownerLifecycle != null) {
            if (lifecycleObserver != null) {
                ownerLifecycle.removeObserver(lifecycleObserver);
                lifecycleObserver = null;
            }
            ownerLifecycle.addObserver(lifecycleObserver = new MyLifecycleEventObserver(this));
        }
    }

    public static class RewardCountDownTimer extends CountDownTimer {
        public final RedPacketBubble bubble;

        public RewardCountDownTimer(RedPacketBubble bubble, long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            this.bubble = bubble;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            bubble.counting = true;
            // The remaining milliseconds are formatted with a pattern from StringDecoder, and each
            // tick arrives about once a second.
            String timeText = TimeUtils.formatDateWithPattern(millisUntilFinished, StringDecoder.decode("FxRAHwk="));
            bubble.textView.setText(timeText);
        }

        @Override
        public void onFinish() {
            bubble.counting = false;
            bubble.textView.setText(bubble.getContext().getResources().getString(R.string.red_packet_reward));
        }
    }

    public static class MyLifecycleEventObserver implements LifecycleEventObserver {
        public final RedPacketBubble bubble;

        public MyLifecycleEventObserver(RedPacketBubble holder) {
            this.bubble = holder;
        }

        @Override
        public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
            bubble.onLifecycleEvent(event);
        }
    }
}
