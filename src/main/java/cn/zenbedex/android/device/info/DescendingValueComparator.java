package cn.zenbedex.android.device.info;

import j$.util.Comparator$_CC;
import j$.util.function.Function;
import j$.util.function.ToDoubleFunction;
import j$.util.function.ToIntFunction;
import j$.util.function.ToLongFunction;

import java.util.Comparator;

/**
 * Orders keys by their counts in DeviceIdResolver.getCountMap(), largest count first. Every
 * compared key must have a count in the map, or unboxing the null value throws
 * NullPointerException.
 */
public final class DescendingValueComparator implements Comparator, j$.util.Comparator {

    @Override
    public int compare(Object o1, Object o2) {
        // Reversing the usual order gives a descending sort. For counts 5 and 2, compare returns
        // -1, so the key with 5 sorts first. Equal counts return 0.
        if (((Integer) DeviceIdResolver.getCountMap().get(o1)).intValue() < ((Integer) DeviceIdResolver.getCountMap().get(o2)).intValue()) {
            return  1;
        }
        else if (((Integer) DeviceIdResolver.getCountMap().get(o1)).intValue() == ((Integer) DeviceIdResolver.getCountMap().get(o2)).intValue()) {
            return 0;
        }
        return -1;
    }

    /**
     * The default Comparator methods are forwarded to the j$ helper so this class satisfies both
     * Comparator interfaces.
     */
    @Override
    public Comparator reversed() {
        return Comparator$_CC.$default$reversed(this);
    }

    @Override
    public Comparator thenComparing(Function function) {
        return Comparator$_CC.$default$thenComparing(this, function);
    }

    @Override
    public Comparator thenComparing(Function function, Comparator comparator) {
        return Comparator$_CC.$default$thenComparing(this, function, comparator);
    }

    @Override
    public Comparator thenComparing(Comparator comparator) {
        return Comparator$_CC.$default$thenComparing(this, comparator);
    }

    @Override
    public Comparator thenComparingDouble(ToDoubleFunction function) {
        return Comparator$_CC.$default$thenComparingDouble(this, function);
    }

    @Override
    public Comparator thenComparingInt(ToIntFunction function) {
        return Comparator$_CC.$default$thenComparingInt(this, function);
    }

    @Override
    public Comparator thenComparingLong(ToLongFunction function) {
        return Comparator$_CC.$default$thenComparingLong(this, function);
    }

}
