/*
 * Drives a value across a list of Lottie keyframes. setProgress clamps the progress into the
 * keyframes' span, stores it and lets a provider move to the matching keyframe, notifying
 * listeners when the value may have changed. getValue turns the stored progress into a fraction of
 * the current keyframe, eases it with that keyframe's interpolator and asks the subclass's
 * computeValue for the result, reusing the last value when nothing moved. The provider is picked
 * once by list size, and the start and end bounds are read on first use and then kept.
 */
package app.ads;

import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.L;
import com.airbnb.lottie.value.Keyframe;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseKeyframeAnimation<K, A> {
    /**
     * Chosen once in the constructor, so the list passed in decides empty, single or list
     * behaviour for the life of the animation.
     */
    private final KeyframeProvider<K> keyframes;
    private boolean finished = false;
    public float progress = 0f;
    @Nullable private A cachedValue = null;
    /**
     * Minus one means not read yet; once read, the bound is kept, so later changes to the
     * keyframes' bounds are not seen.
     */
    private float startProgress = -1f;
    private float endProgress = -1f;
    @Nullable public AnimationValueCallback<A> valueCallback;
    public final List<AnimationListener> listeners = new ArrayList<>(1);

    public interface AnimationListener {
        void onAnimationUpdate();
    }

    public BaseKeyframeAnimation(List<? extends Keyframe<K>> keyframes) {
        this.keyframes = createKeyframeProvider(keyframes);
    }

    @FloatRange(from = 0f, to = 1f)
    private float getStartProgress() {
        if (startProgress == -1f) {
            startProgress = keyframes.getStartProgress();
        }
        return startProgress;
    }

    private static <T> KeyframeProvider<T> createKeyframeProvider(List<? extends Keyframe<T>> keyframes) {
        // With no keyframes setProgress returns early, but getValue still reaches
        // getCurrentKeyframe, which throws IllegalStateException for an empty provider.
        if (keyframes.isEmpty()) {
            return new EmptyKeyframeProvider<>();
        }

        if (keyframes.size() == 1) {
            return new SingleKeyframeProvider<>(keyframes);
        }

        return new ListKeyframeProvider<>(keyframes);
    }
    public void addListener(AnimationListener animationListener) {
        listeners.add(animationListener);
    }

    public Keyframe<K> getCurrentKeyframe() {
        L.beginSection("");
        Keyframe<K> keyframe = keyframes.getCurrentKeyframe();
        L.endSection("");
        return keyframe;
    }

    @FloatRange(from = 0f, to = 1f)
    public float getEndProgress() {
        if (endProgress == -1f) {
            endProgress = keyframes.getEndProgress();
        }
        return endProgress;
    }

    public float getInterpolatedProgress() {
        Keyframe<K> currentKeyframe = getCurrentKeyframe();
        if (currentKeyframe.isStatic()) {
            return 0f;
        }
        return currentKeyframe.interpolator.getInterpolation(getLinearProgress());
    }

    public float getLinearProgress() {
        // After finish() the linear progress is pinned to zero, so getValue computes at the
        // keyframe's start.
        if (finished) {
            return 0f;
        }

        Keyframe<K> currentKeyframe = getCurrentKeyframe();

        if (currentKeyframe.isStatic()) {
            return 0f;
        }

        // Example: a keyframe spanning 0.2 to 0.6 at progress 0.3 gives (0.3 - 0.2) / 0.4 = 0.25.
        return (progress - currentKeyframe.getStartProgress()) /
                (currentKeyframe.getEndProgress() - currentKeyframe.getStartProgress());
    }

    public float getProgress() {
        return progress;
    }

    public abstract A computeValue(Keyframe<K> keyframe, float keyframeProgress);

    public A getValue() {
        float interpolatedKeyframeProgress = getInterpolatedProgress();

        // The callback check comes first, so while a callback is set the provider never records
        // this progress and every call recomputes.
        if (valueCallback == null && keyframes.isProgressCached(interpolatedKeyframeProgress)) {
            return cachedValue;
        }

        A value = computeValue(getCurrentKeyframe(), interpolatedKeyframeProgress);
        cachedValue = value;
        return value;
    }

    public void notifyListeners() {
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).onAnimationUpdate();
        }
    }

    public void finish() {
        finished = true;
    }

    public void setProgress(@FloatRange(from = 0f, to = 1f) float progress) {
        if (keyframes.isEmpty()) {
            return;
        }
        // Example: keyframes spanning 0.1 to 0.9 turn setProgress(0.95) into 0.9 and
        // setProgress(0.05) into 0.1.
        if (progress < getStartProgress()) {
            progress = getStartProgress();
        }
        else if (progress > getEndProgress()) {
            progress = getEndProgress();
        }
        // Setting the same progress again returns here without asking the provider or notifying
        // listeners.
        if (progress == this.progress) {
            return;
        }
        this.progress = progress;

        // Listeners hear of the change only when the provider reports that the value may differ.
        if (keyframes.updateProgress(progress)) {
            notifyListeners();
        }
    }

    public void setValueCallback(@Nullable AnimationValueCallback<A> valueCallback) {
        // The old callback is detached first, so it no longer points at this animation.
        if (this.valueCallback != null) {
            this.valueCallback.setAnimation(null);
        }
        this.valueCallback = valueCallback;
        if (valueCallback != null) {
            valueCallback.setAnimation(this);
        }
    }

    public interface KeyframeProvider<T> {
        boolean isEmpty();
        Keyframe<T> getCurrentKeyframe();
        @FloatRange(from = 0f, to = 1f) float getStartProgress();
        @FloatRange(from = 0f, to = 1f) float getEndProgress();
        boolean isProgressCached(float progress);
        boolean updateProgress(float progress);
    }

    public static final class EmptyKeyframeProvider<T> implements KeyframeProvider<T> {
        @Override public boolean isEmpty() {
            return true;
        }

        @Override public Keyframe<T> getCurrentKeyframe() {
            throw new IllegalStateException("not implemented");
        }

        @Override public float getStartProgress() {
            return 0f;
        }

        @Override public float getEndProgress() {
            return 1f;
        }

        @Override public boolean isProgressCached(float progress) {
            throw new IllegalStateException("not implemented");
        }

        @Override public boolean updateProgress(float progress) {
            return false;
        }
    }

    public static final class SingleKeyframeProvider<T> implements KeyframeProvider<T> {
        @NonNull private final Keyframe<T> keyframe;
        private float cachedProgress = -1f;

        public SingleKeyframeProvider(List<? extends Keyframe<T>> keyframes) {
            keyframe = keyframes.get(0);
        }

        @Override public boolean isEmpty() {
            return false;
        }

        @Override public Keyframe<T> getCurrentKeyframe() {
            return keyframe;
        }

        @Override
        public float getStartProgress() {
            return keyframe.getStartProgress();
        }

        @Override
        public float getEndProgress() {
            return keyframe.getEndProgress();
        }

        @Override public boolean isProgressCached(float progress) {
            // Records each new progress, so only a repeat of the previous progress counts as
            // cached.
            if (cachedProgress == progress) {
                return true;
            }

            cachedProgress = progress;
            return false;
        }

        @Override
        public boolean updateProgress(float progress) {
            // A single moving keyframe notifies on every progress change; a static one never does.
            return !keyframe.isStatic();
        }
    }

    public static final class ListKeyframeProvider<T> implements KeyframeProvider<T> {
        private final List<? extends Keyframe<T>> keyframes;
        // Keyframe and progress seen by the last isProgressCached call.
        private Keyframe<T> previousKeyframe = null;
        @NonNull
        private Keyframe<T> currentKeyframe;
        private float previousProgress = -1f;

        public ListKeyframeProvider(List<? extends Keyframe<T>> keyframes) {
            this.keyframes = keyframes;
            currentKeyframe = findKeyframe(0f);
        }

        @Override
        public boolean isEmpty() {
            return false;
        }

        @NonNull
        @Override public Keyframe<T> getCurrentKeyframe() {
            return currentKeyframe;
        }

        @Override
        public float getStartProgress() {
            return keyframes.get(0).getStartProgress();
        }

        @Override
        public float getEndProgress() {
            return keyframes.get(keyframes.size() - 1).getEndProgress();
        }

        @Override public boolean isProgressCached(float progress) {
            // Counts as cached only when neither the keyframe nor the progress has changed since
            // the last check.
            if (previousKeyframe == currentKeyframe && previousProgress == progress) {
                return true;
            }

            previousKeyframe = currentKeyframe;
            previousProgress = progress;
            return false;
        }

        @Override
        public boolean updateProgress(float progress) {
            // Inside the current keyframe, notify unless it is static; moving to another keyframe
            // always notifies.
            if (currentKeyframe.containsProgress(progress)) {
                return !currentKeyframe.isStatic();
            }
            currentKeyframe = findKeyframe(progress);
            return true;
        }

        private Keyframe<T> findKeyframe(float progress) {
            // The last keyframe is tested by its start alone, so any progress at or past that
            // start selects it. Example: with spans 0 to 0.3, 0.3 to 0.7 and 0.7 to 1, progress
            // 0.5 fails this test and matches index 1 in the loop.
            Keyframe<T> keyframe = keyframes.get(keyframes.size() - 1);
            if (progress >= keyframe.getStartProgress()) {
                return keyframe;
            }
            // The scan runs from the second-to-last keyframe down to index 1 and skips the current
            // keyframe, since updateProgress has just found that it does not contain this
            // progress.
            for (int i = keyframes.size() - 2; i >= 1; i--) {
                keyframe = keyframes.get(i);
                if (currentKeyframe == keyframe) {
                    continue;
                }
                if (keyframe.containsProgress(progress)) {
                    return keyframe;
                }
            }
            // Index 0 is never tested: anything not matched above, such as 0.1 in the example,
            // falls back to the first keyframe.
            return keyframes.get(0);
        }
    }
}
