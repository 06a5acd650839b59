/*
 * Draws a layer whose content is one bitmap, looked up on the drawable by the layer's reference
 * id. The bitmap is fetched again for each bounds query and each draw. It is scaled by the display
 * density and tinted by an optional color filter that comes from a value callback.
 */
package app.ads;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;

public class ImageLayer extends BaseLayer {
    private final Paint paint = new DefaultPaint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Rect srcRect = new Rect();
    private final Rect dstRect = new Rect();
    @Nullable
    private BaseKeyframeAnimation<ColorFilter, ColorFilter> colorFilterAnimation;
    
    public ImageLayer(LottieDrawable lottieDrawable, LayerModel layerModel) {
        super(lottieDrawable, layerModel);
    }
    
    @Nullable
    private Bitmap loadBitmap() {
        final String path = this.layerModel.getRefId();
        Bitmap bmp = this.lottieDrawable.u(path);
        
        return bmp;
    }
    
    @Override
    public <T> void addValueCallback(T property, @Nullable LottieValueCallback<T> callback) {
        super.addValueCallback(property, callback);
        if (property == LottieProperty.COLOR_FILTER) {
            // A null callback removes the filter animation, after which drawLayer stops setting a
            // filter from it.
            if (callback == null) {
                colorFilterAnimation = null;
            } else {
                colorFilterAnimation = new CallbackValueAnimation<>(callback);
            }
        }
    }
    
    @Override
    public void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
        super.getBounds(outBounds, parentMatrix, applyParents);
        final Bitmap bitmap = loadBitmap();
        // Without a bitmap the superclass bounds are kept. With one they are replaced by the
        // scaled bitmap size, mapped through boundsMatrix.
        if (bitmap != null) {
            outBounds.set(0, 0, bitmap.getWidth() * CanvasUtils.dpScale(), bitmap.getHeight() * CanvasUtils.dpScale());
            boundsMatrix.mapRect(outBounds);
        }
    }
    
    @Override
    public void drawLayer(@NonNull Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        final Bitmap bitmap = loadBitmap();
        // A missing or recycled bitmap draws nothing, because drawing a recycled bitmap fails.
        if (bitmap == null || bitmap.isRecycled()) {
            return;
        }
        
        final float density = CanvasUtils.dpScale();
        
        paint.setAlpha(parentAlpha);
        if (colorFilterAnimation != null) {
            paint.setColorFilter(colorFilterAnimation.getValue());
        }
        
        canvas.save();
        canvas.concat(parentMatrix);
        
        // The whole bitmap is the source, and the destination is its size times density, truncated
        // to whole pixels. A 100x50 bitmap at density 2.5 gives 250x125.
        srcRect.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
        dstRect.set(0, 0, (int) (bitmap.getWidth() * density), (int) (bitmap.getHeight() * density));
        
        canvas.drawBitmap(bitmap, srcRect, dstRect, paint);
        canvas.restore();
    }
}
