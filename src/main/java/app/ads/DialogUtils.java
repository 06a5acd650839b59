package app.ads;

import android.app.Dialog;
import android.view.Window;
import android.view.WindowManager;

/**
 * 弹窗工具
 */
public final class DialogUtils {
    private DialogUtils() {
    }

    /** Makes the dialog's window {@code ratio} times as wide as the screen. */
    public static void setWidthRatio(Dialog dialog, float ratio) {
        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = (int) (dialog.getContext().getResources().getDisplayMetrics().widthPixels * ratio);
        window.setAttributes(params);
    }
}
