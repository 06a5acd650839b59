/*
 * Supplies a point for an animated property: the interpolation between the keyframe's start and
 * end points, plus a fixed offset held as the static value.
 */
package app.ads;

import android.graphics.PointF;

import androidx.annotation.NonNull;

import com.airbnb.lottie.utils.MiscUtils;
import com.airbnb.lottie.value.LottieFrameInfo;
import com.airbnb.lottie.value.LottieValueCallback;

/**
 * A {@link LottieValueCallback} that reduces allocations by reusing the same object
 * every time.
 */
public class PointValueCallback extends LottieValueCallback<PointF> {
	private final PointF result = new PointF();
	
	public PointValueCallback() {}
	
	public PointValueCallback(@NonNull PointF value) {
		super(value);
	}
	
	/**
	 * Throws when no static value was given, because getValue always adds it.
	 */
	public PointF getStaticValue(LottieFrameInfo<PointF> frameInfo) {
		if (value == null) {
			throw new IllegalArgumentException(
					"You must provide a static value in the constructor , call setValue, or override getValue.");
		}
		return (PointF) value;
	}
	
	@Override
	public final PointF getValue(LottieFrameInfo<PointF> frameInfo) {
		// Start (0,0), end (10,20) and progress 0.5 give (5,10); a static value of (1,1) then
		// makes the result (6,11).
		result.set(MiscUtils.lerp(frameInfo.getStartValue().x, frameInfo.getEndValue().x,
				frameInfo.getInterpolatedKeyframeProgress()), MiscUtils.lerp(frameInfo.getStartValue().y, frameInfo.getEndValue().y,
				frameInfo.getInterpolatedKeyframeProgress()));
		PointF xy = getStaticValue(frameInfo);
		result.offset(xy.x, xy.y);
		// The same PointF comes back on every call, so a caller that keeps it sees it change on
		// the next call.
		return result;
	}
}
