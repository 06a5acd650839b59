/*
 * Value callback of a keyframe animation, bound to its owning animation.
 */
package app.ads;

import androidx.annotation.Nullable;

// 关键帧动画的值回调，绑定到所属动画上
public interface AnimationValueCallback<A> {
    void setAnimation(@Nullable BaseKeyframeAnimation<?, ?> animation);
}
