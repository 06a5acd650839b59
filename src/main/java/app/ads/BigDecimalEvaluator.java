package app.ads;

import android.animation.TypeEvaluator;

import java.math.BigDecimal;

/**
 * Interpolates between two BigDecimal values for a ValueAnimator: start + (end - start) * fraction.
 */
public class BigDecimalEvaluator implements TypeEvaluator<BigDecimal> {

    @Override
    public BigDecimal evaluate(float fraction, BigDecimal startValue, BigDecimal endValue) {
        return startValue.add(endValue.subtract(startValue).multiply(new BigDecimal(Float.toString(fraction))));
    }
}
