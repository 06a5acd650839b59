package common;

import android.content.Context;
import android.graphics.Typeface;

/**
 * Typefaces of the app's font types. The app ships no font files, so a font type is one of the
 * system typeface styles (Typeface.NORMAL, BOLD, ITALIC, BOLD_ITALIC); other types have none.
 */
public class FontHelper {
    private FontHelper() {
    }

    public static boolean isFontEnabled(Context context) {
        return true;
    }

    public static Typeface getTypeface(int fontType) {
        if (fontType < Typeface.NORMAL || fontType > Typeface.BOLD_ITALIC) {
            return null;
        }
        return Typeface.defaultFromStyle(fontType);
    }
}
