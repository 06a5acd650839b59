package app.ads;

import java.util.List;

public class ShapeKeyframeAnimation extends KeyframeAnimation<ShapeData> {
    public ShapeKeyframeAnimation(List<Keyframe2<ShapeData>> keyframes) {
        super(keyframes);
    }
    
    @Override
    public ShapeData getValue(Keyframe2<ShapeData> keyframe,
            float keyframeProgress) {
        return keyframe.startValue;
    }
}
