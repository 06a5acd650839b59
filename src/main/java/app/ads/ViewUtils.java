package app.ads;

import android.view.View;
import android.view.animation.AnimationUtils;

/**
 * Small view helpers of the reward dialogs.
 */
public final class ViewUtils {
    private ViewUtils() {
    }

    /** Plays the view animation resource on the view. */
    public static void startAnim(View view, int animRes) {
        view.startAnimation(AnimationUtils.loadAnimation(view.getContext(), animRes));
    }

    /** Shows the view, or takes it out of the layout. */
    public static void setVisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
