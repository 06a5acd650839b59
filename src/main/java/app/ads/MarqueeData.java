package app.ads;

import java.util.Random;

/**
 * Names and amounts for the rolling "someone withdrew" lines of the shake page.
 */
public class MarqueeData {
    public static final String[] items = {
            "Zh**", "Wa**", "Li**", "Zh**o", "Li**u", "Ch**", "Ya**", "Hu**", "Zo**", "Wu**"
    };

    private static final String[] amounts = {"0.3", "1", "5", "10", "20", "50", "100"};

    private static final Random random = new Random();

    private MarqueeData() {
    }

    public static String randomName() {
        return items[random.nextInt(items.length)];
    }

    public static String randomAmount() {
        return amounts[random.nextInt(amounts.length)];
    }
}
