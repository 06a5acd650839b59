/*
 * Supplies Lottie with a value on each frame. It maps the animation's overall progress through an
 * interpolator, then hands the mapped progress to the subclass's interpolate along with the fixed
 * start and end values. The two-argument constructor uses a linear interpolator, so progress
 * passes through unchanged.
 */
package app.ads;

import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import com.airbnb.lottie.value.LottieFrameInfo;
import com.airbnb.lottie.value.LottieValueCallback;

// 在两个值之间按整体进度插值的值回调
public abstract class KeyframeBase<T> extends LottieValueCallback<T> {
    private final T startValue;
    private final T endValue;
    private final Interpolator interpolator;

    public KeyframeBase(T startValue, T endValue) {
        this(startValue, endValue, new LinearInterpolator());
    }

    public KeyframeBase(T startValue, T endValue, Interpolator interpolator) {
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
    }

    /**
     * The frame info's own start and end values are ignored in favour of the constructor's. With a
     * linear interpolator, progress 0.25 reaches interpolate as 0.25.
     */
    @Override
    public T getValue(LottieFrameInfo<T> frameInfo) {
        float progress = interpolator.getInterpolation(frameInfo.getOverallProgress());
        return interpolate(this.startValue, this.endValue, progress);
    }

    public abstract T interpolate(T startValue, T endValue, float progress);
}
