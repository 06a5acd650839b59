package app.ads;

import androidx.fragment.app.Fragment;

/**
 * Records which page the user looks at.
 */
public class PageTracker {
    private PageTracker() {
    }

    public static void onPageResume(Fragment fragment) {
        Logger.reportPage(fragment.getClass().getSimpleName());
    }
}
