package app.ads;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.ListPreloader;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.transition.Transition;

import java.util.Arrays;

/**
 * A {@link ListPreloader.PreloadSizeProvider} and {@link SizeReadyCallback} that takes the size
 * of a {@link View}. The {@link SizeReadyCallback} portion of this class receives the
 * {@link View}'s size once its layout has completed; until then no size is returned.
 */
public class ViewSizeProvider<T> implements ListPreloader.PreloadSizeProvider<T>, SizeReadyCallback {
    private ViewTarget target;
    private int[] size;

    public ViewSizeProvider(@NonNull View view) {
        target = new ViewTarget(view);
        target.getSize(this);
    }

    @Nullable
    @Override
    public int[] getPreloadSize(@NonNull T model, int width, int height) {
        if (size != null) {
            int[] result = Arrays.copyOf(size, size.length);
            return result;
        }
        return null;
    }

    public ViewSizeProvider() {
    }

    public void attachTarget(@NonNull View view) {
        if (size != null || target != null) {
            return;
        }
        target = new ViewTarget(view);
        target.getSize(this);
    }

    @Override
    public void onSizeReady(int width, int height) {
        size = new int[]{width, height};
        target = null;
    }

    /**
     * A {@link CustomViewTarget} for retrieving the {@link View}'s size.
     */
    public static final class ViewTarget extends CustomViewTarget<View, Object> {

        public ViewTarget(@NonNull View view) {
            super(view);
        }

        @Override
        public void onLoadFailed(@Nullable Drawable errorDrawable) {
        }

        @Override
        public void onResourceCleared(@Nullable Drawable placeholder) {
        }

        @Override
        public void onResourceReady(@NonNull Object resource, @Nullable Transition<? super Object> transition) {
        }
    }
}
