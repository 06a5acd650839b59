package app.ads;

import java.util.List;

public class ShapeKeyframeFactory extends
        BaseKeyframeAnimationFactory<ShapeData, ShapeData> {
    public ShapeKeyframeFactory(List<Keyframe2<ShapeData>> keyframes) {
        super(keyframes);
    }
    
    @Override
    public ShapeKeyframeAnimation createAnimation() {
        return new ShapeKeyframeAnimation(keyframes);
    }
    
}
