/*
 * Interpolates between two PointF keyframe values by linear interpolation of x and y separately.
 */
package app.ads;

import android.graphics.PointF;
import android.view.animation.Interpolator;

import com.airbnb.lottie.utils.MiscUtils;

// 关键帧插值（PointF 实现）
public class PointKeyframe extends KeyframeBase<PointF> {
    /**
     * The same point is reused for every interpolate call, so the next call overwrites any result
     * a caller kept; copy it to keep it.
     */
    private final PointF tempPoint = new PointF();

    public PointKeyframe(PointF startValue, PointF endValue) {
        super(startValue, endValue);
    }

    public PointKeyframe(PointF startValue, PointF endValue, Interpolator interpolator) {
        super(startValue, endValue, interpolator);
    }

    @Override
    // 两点之间的插值计算
    public PointF interpolate(PointF startValue, PointF endValue, float progress) {
        // Example: start (0,10), end (10,20) and progress 0.5 give (5,15).
        tempPoint.set(MiscUtils.lerp(startValue.x, endValue.x, progress), MiscUtils.lerp(startValue.y, endValue.y, progress));
        return tempPoint;
    }
}
