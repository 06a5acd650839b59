/*
 * Draws a stroke filled with an animated linear or radial gradient. Three keyframe animations, for
 * the colors, the start point and the end point, are registered with the owning layer and report
 * their changes to this object. At each draw the current progress of all three is rounded into an
 * integer key, and the shader for that key is taken from a per-type cache or built from the
 * animated values and stored. When a gradient-color value callback is set, its colors replace the
 * animated colors before a shader is built.
 */
package app.ads;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.Nullable;
import androidx.collection.LongSparseArray;

import com.airbnb.lottie.LottieDrawable;

public class GradientStrokeContent extends BaseStrokeLayer {
    private final String gradientName;
    private final GradientType gradientType;
    /**
     * Shaders are keyed by computeCacheKey, so progress states that round to the same key share
     * one shader.
     */
    private final LongSparseArray<LinearGradient> linearGradientCache = new LongSparseArray();
    private final boolean hidden;
    private final LongSparseArray<RadialGradient> radialGradientCache = new LongSparseArray();
    private final RectF bounds = new RectF();
    private final BaseKeyframeAnimation<GradientColor, GradientColor> colorAnimation;
    private final BaseKeyframeAnimation<PointF, PointF> startAnimation;
    private final BaseKeyframeAnimation<PointF, PointF> endAnimation;
    
    private static final int GRADIENT_DIVISOR = 32;
    
    private final int cacheScale;
    
    @Nullable
    private CallbackValueAnimation colorCallback;
    
    public GradientStrokeContent(LottieDrawable lottieDrawable, BaseLayer baseLayer, GradientStroke gradientStroke) {
        super(lottieDrawable, baseLayer, gradientStroke.getCapType().toPaintCap(),
                gradientStroke.getJoinType().toPaintJoin(), gradientStroke.getMiterLimit(), gradientStroke.getOpacity(),
                gradientStroke.getWidth(), gradientStroke.getLineDashPattern(), gradientStroke.getDashOffset());
        gradientName = gradientStroke.getName();
        gradientType = gradientStroke.getGradientType();
        hidden = gradientStroke.isHidden();
        // The value from the drawable is divided by 32 and truncated. A value of 320 gives 10
        // steps per animation, while anything below 32 gives 0, which makes every progress round
        // to 0 and every key equal 17.
        cacheScale = (int) (lottieDrawable.r().d() / GRADIENT_DIVISOR);
        colorAnimation = gradientStroke.getGradientColor().createAnimation();
        // Each of the three animations gets this object as a listener and is added to the layer,
        // the same way addValueCallback wires the color callback.
        colorAnimation.addListener(this);
        baseLayer.addAnimation(colorAnimation);
        startAnimation = gradientStroke.getStartPoint().createAnimation();
        startAnimation.addListener(this);
        baseLayer.addAnimation(startAnimation);
        endAnimation = gradientStroke.getEndPoint().createAnimation();
        endAnimation.addListener(this);
        baseLayer.addAnimation(endAnimation);
    }
    
    /**
     * When a callback is set, its colors are copied over the given array if the lengths match,
     * writing into that array, or into a new array otherwise. With no callback the colors pass
     * through unchanged.
     */
    private int[] resolveColors(int[] colors) {
        if (colorCallback != null) {
            Integer[] callbackColors = (Integer[]) colorCallback.getValue();
            if (colors.length == callbackColors.length) {
                for (int i = 0; i < colors.length; i++) {
                    colors[i] = callbackColors[i];
                }
            } else {
                // The callback supplies a different number of colors, so a new array is needed
                colors = new int[callbackColors.length];
                for (int i = 0; i < callbackColors.length; i++) {
                    colors[i] = callbackColors[i];
                }
            }
        }
        return colors;
    }
    
    private int computeCacheKey() {
        int startX = Math.round(startAnimation.getProgress() * cacheScale);
        int endX = Math.round(endAnimation.getProgress() * cacheScale);
        int colorHash = Math.round(colorAnimation.getProgress() * cacheScale);
        // Each nonzero rounded progress multiplies the hash by 31 and by itself, and a zero one
        // leaves it unchanged. With cacheScale 10, start progress 0.5, end 1.0 and color 0, the
        // key is 17*31*5 = 2635, then 2635*31*10 = 816850.
        int hash = 17;
        if (startX != 0) {
            hash = hash * 31 * startX;
        }
        if (endX != 0) {
            hash = hash * 31 * endX;
        }
        if (colorHash != 0) {
            hash = hash * 31 * colorHash;
        }
        return hash;
    }
    
    private LinearGradient createLinearGradient() {
        int hash = computeCacheKey();
        // On a cache hit the stored shader is returned without reading the animated values or the
        // color callback.
        LinearGradient gradient = linearGradientCache.get(hash);
        if (gradient != null) {
            return gradient;
        }
        PointF startPoint = startAnimation.getValue();
        PointF endPoint = endAnimation.getValue();
        GradientColor gradientColor = colorAnimation.getValue();
        int[] colors = resolveColors(gradientColor.getColors());
        float[] positions = gradientColor.getPositions();
        gradient = new LinearGradient(startPoint.x, startPoint.y, endPoint.x, endPoint.y, colors,
                positions, Shader.TileMode.CLAMP);
        linearGradientCache.put(hash, gradient);
        return gradient;
    }
    
    private RadialGradient createRadialGradient() {
        int hash = computeCacheKey();
        RadialGradient gradient = radialGradientCache.get(hash);
        if (gradient != null) {
            return gradient;
        }
        PointF startPoint = startAnimation.getValue();
        PointF endPoint = endAnimation.getValue();
        GradientColor gradientColor = colorAnimation.getValue();
        int[] colors = resolveColors(gradientColor.getColors());
        float[] positions = gradientColor.getPositions();
        float x0 = startPoint.x;
        float y0 = startPoint.y;
        float x1 = endPoint.x;
        float y1 = endPoint.y;
        // The radius is the distance from the start point to the end point, so (0,0) to (3,4)
        // gives 5.
        float radius =
                (float) Math.hypot(x1 - x0, y1 - y0);
        gradient =
                new RadialGradient(x0, y0, radius, colors,
                        positions, Shader.TileMode.CLAMP);
        radialGradientCache.put(hash, gradient);
        return gradient;
    }
    
    @Override
    public <T> void addValueCallback(T property, @Nullable LottieValueCallback<T> callback) {
        super.addValueCallback(property, callback);
        if (property == LottieProperty.GRADIENT_COLOR) {
            // The previous callback animation is removed from the layer before it is replaced or
            // cleared, so this method leaves at most one attached.
            if (colorCallback != null) {
                layer.removeAnimation(colorCallback);
            }
            if (callback == null) {
                colorCallback = null;
            } else {
                colorCallback = new CallbackValueAnimation<>(callback);
                colorCallback.addListener(this);
                layer.addAnimation(colorCallback);
            }
        }
    }
    
    @Override
    public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        if (hidden) {
            return;
        }
        getBounds(bounds, parentMatrix, false);
        Shader shader = gradientType == GradientType.LINEAR ? createLinearGradient() :
                createRadialGradient();
        // Cached shaders are reused across draws, so the current parent matrix is set on the
        // shader at every draw.
        shader.setLocalMatrix(parentMatrix);
        paint.setShader(shader);
        super.draw(canvas, parentMatrix, parentAlpha);
    }
    
    @Override
    public String getName() {
        return gradientName;
    }
}
