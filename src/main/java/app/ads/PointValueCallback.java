package app.ads;

import android.graphics.PointF;

import androidx.annotation.NonNull;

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
	
	public PointF getStaticValue(FrameInfo<PointF> frameInfo) {
		if (value == null) {
			throw new IllegalArgumentException(
					"You must provide a static value in the constructor , call setValue, or override getValue.");
		}
		return (PointF) value;
	}
	
	@Override
	public final PointF getValue(FrameInfo<PointF> frameInfo) {
		result.set(MathUtils.lerp(frameInfo.getStartValue().x, frameInfo.getEndValue().x,
				frameInfo.getInterpolatedKeyframeProgress()), MathUtils.lerp(frameInfo.getStartValue().y, frameInfo.getEndValue().y,
				frameInfo.getInterpolatedKeyframeProgress()));
		PointF xy = getStaticValue(frameInfo);
		result.offset(xy.x, xy.y);
		return result;
	}
}
