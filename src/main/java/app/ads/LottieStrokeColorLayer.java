/*
 * A stroke layer whose paint color comes from a keyframe color animation built from StrokeSpec,
 * with an optional color filter supplied through a value callback. The constructor passes the
 * spec's cap, join, miter limit, opacity, width and dash settings to BaseStrokeLayer, and hands
 * the color animation to this object and to the owning layer. draw sets the paint color, plus the
 * filter when one exists, before delegating to the base class.
 */
package app.ads;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;

public class LottieStrokeColorLayer extends BaseStrokeLayer {

    private final BaseLayer layer;
    private final String layerName;
    private final boolean hidden;
    @Nullable
    private BaseKeyframeAnimation<ColorFilter, ColorFilter> colorFilterAnimation;
    private final BaseKeyframeAnimation<Integer, Integer> colorAnimation;

    public LottieStrokeColorLayer(LottieDrawable lottieDrawable, BaseLayer layer, StrokeSpec spec) {
        super(lottieDrawable, layer, spec.getCapType().toPaintCap(), spec.getJoinType().toPaintJoin(), spec.getMiterLimit(),
                spec.getOpacity(), spec.getWidth(), spec.getLineDashPattern(), spec.getDashOffset());
        this.layer = layer;
        layerName = spec.getName();
        hidden = spec.isHidden();

        colorAnimation = spec.getColor().createAnimation();
        colorAnimation.a(this);
        layer.i(colorAnimation);
    }

    @Override
    public <T> void addValueCallback(T property, @Nullable LottieValueCallback<T> callback) {
        super.addValueCallback(property, callback);
        // LottieProperty.b routes the callback to the color animation. For LottieProperty.C, any
        // old filter animation is first passed to layer.C; a null callback then clears the filter,
        // and any other callback is replaced by a new CallbackValueAnimation.
        if (property == LottieProperty.b) {
            colorAnimation.m((LottieValueCallback<Integer>) callback);
        } else if (property == LottieProperty.C) {
            if (colorFilterAnimation != null) {
                layer.C(colorFilterAnimation);
            }

            if (callback == null) {
                colorFilterAnimation = null;
            } else {
                colorFilterAnimation = new CallbackValueAnimation<>(callback);
                colorFilterAnimation.a(this);
                layer.i(colorFilterAnimation);
            }
        }
    }

    @Override
    public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        // A hidden stroke draws nothing and skips the base draw.
        if (hidden) {
            return;
        }
        // The cast requires the spec's color animation to be a ColorAnimation.
        paint.setColor(((ColorAnimation) colorAnimation).getIntValue());
        if (colorFilterAnimation != null) {
            paint.setColorFilter(colorFilterAnimation.h());
        }
        super.draw(canvas, parentMatrix, parentAlpha);
    }

    @Override
    public String getName() {
        return layerName;
    }
}
