/*
 * Animates shapes by holding each keyframe's start shape for the whole keyframe, with no blending
 * toward the end shape.
 */
package app.ads;

import com.airbnb.lottie.model.content.ShapeData;
import com.airbnb.lottie.value.Keyframe;

import java.util.List;

public class ShapeKeyframeAnimation extends KeyframeAnimation<ShapeData> {
    public ShapeKeyframeAnimation(List<Keyframe<ShapeData>> keyframes) {
        super(keyframes);
    }
    
    @Override
    public ShapeData computeValue(Keyframe<ShapeData> keyframe,
            float keyframeProgress) {
        // keyframeProgress is not used.
        return keyframe.startValue;
    }
}
