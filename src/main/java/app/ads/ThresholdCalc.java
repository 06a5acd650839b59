package app.ads;

/**
 * How many ad closes finish a reward-ad round: one more for each round already passed.
 */
public final class ThresholdCalc {
    private ThresholdCalc() {
    }

    public static long computeThreshold(long roundIndex) {
        return roundIndex + 1;
    }
}
