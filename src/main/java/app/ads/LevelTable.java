package app.ads;

/**
 * Experience needed to pass each user level: 100 for level 1, 100 more for every level above.
 */
public class LevelTable {
    private LevelTable() {
    }

    public static long getRequiredExp(long level) {
        return Math.max(1, level) * 100;
    }
}
