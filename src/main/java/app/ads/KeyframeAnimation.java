/*
 * Fixes both type arguments of BaseKeyframeAnimation to T and passes the keyframe list straight to
 * its constructor.
 */
package app.ads;

import com.airbnb.lottie.value.Keyframe;

import java.util.List;

// 起止值类型相同的关键帧动画
public abstract class KeyframeAnimation<T> extends BaseKeyframeAnimation<T, T> {
    public KeyframeAnimation(List<? extends Keyframe<T>> keyframes) {
        super(keyframes);
    }
}
