package app.ads;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Status bar setup for activities, fragments and dialogs: a transparent bar the content draws
 * under, with light or dark icons. Each host that was set up is remembered until its
 * {@link StatusBar#destroy()}.
 */
public final class StatusBarHelper {

    private static final Map<Object, Window> hosts = new WeakHashMap<>();

    private StatusBarHelper() {
    }

    public static int getStatusBarHeight(Activity activity) {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }

    /**
     * @param transparent the content draws under a transparent status bar
     * @param darkIcons   dark status bar icons (for a light background)
     */
    public static void setStatusBar(Activity activity, boolean transparent, boolean darkIcons) {
        apply(activity, activity.getWindow(), transparent, darkIcons);
    }

    public static void setImmersive(Activity activity, boolean transparent, boolean darkIcons) {
        setStatusBar(activity, transparent, darkIcons);
    }

    public static void setup(Fragment fragment, boolean transparent, boolean darkIcons) {
        apply(fragment, windowOf(fragment), transparent, darkIcons);
    }

    /** The transparent bar for a fragment, or for a dialog fragment's own window. */
    public static void applyStatusBar(Fragment fragment) {
        setup(fragment, true, false);
    }

    public static StatusBar withActivity(Activity activity) {
        return new StatusBar(activity);
    }

    /**
     * @throws IllegalArgumentException when the fragment is not attached to an activity
     */
    public static StatusBar withFragment(Fragment fragment) {
        if (fragment.getActivity() == null) {
            throw new IllegalArgumentException("fragment not attached: " + fragment);
        }
        return new StatusBar(fragment);
    }

    static boolean isSetUp(Object host) {
        synchronized (hosts) {
            return hosts.containsKey(host);
        }
    }

    private static Window windowOf(Fragment fragment) {
        if (fragment instanceof DialogFragment) {
            Dialog dialog = ((DialogFragment) fragment).getDialog();
            if (dialog != null && dialog.getWindow() != null) {
                return dialog.getWindow();
            }
        }
        Activity activity = fragment.getActivity();
        return activity == null ? null : activity.getWindow();
    }

    private static void apply(Object host, Window window, boolean transparent, boolean darkIcons) {
        if (window == null) {
            return;
        }
        int flags = window.getDecorView().getSystemUiVisibility();
        if (transparent) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags = darkIcons ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        window.getDecorView().setSystemUiVisibility(flags);
        synchronized (hosts) {
            hosts.put(host, window);
        }
    }

    /** Handle on one host's status bar state. */
    public static final class StatusBar {
        private final Object host;

        StatusBar(Object host) {
            this.host = host;
        }

        /** Forgets the host's state; called when the host is destroyed. */
        public void destroy() {
            synchronized (hosts) {
                hosts.remove(host);
            }
        }
    }
}
