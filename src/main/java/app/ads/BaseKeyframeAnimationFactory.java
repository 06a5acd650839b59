/*
 * Holds a keyframe list so that subclasses can build the keyframe animation that plays it.
 */
package app.ads;

import com.airbnb.lottie.value.Keyframe;

import java.util.List;

// 持有关键帧列表并创建对应的关键帧动画
public abstract class BaseKeyframeAnimationFactory<K, A> {
    protected final List<Keyframe<K>> keyframes;

    public BaseKeyframeAnimationFactory(List<Keyframe<K>> keyframes) {
        this.keyframes = keyframes;
    }

    public abstract BaseKeyframeAnimation<K, A> createAnimation();
}
