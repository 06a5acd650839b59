/*
 * Builds shape animations from a keyframe list. Each createAnimation call returns a new
 * ShapeKeyframeAnimation over the factory's keyframes, and those animations hold values without
 * interpolating.
 */
package app.ads;

import com.airbnb.lottie.model.content.ShapeData;
import com.airbnb.lottie.value.Keyframe;

import java.util.List;

public class ShapeKeyframeFactory extends
        BaseKeyframeAnimationFactory<ShapeData, ShapeData> {
    public ShapeKeyframeFactory(List<Keyframe<ShapeData>> keyframes) {
        super(keyframes);
    }
    
    @Override
    public ShapeKeyframeAnimation createAnimation() {
        return new ShapeKeyframeAnimation(keyframes);
    }
    
}
