/*
 * Shows toasts through a custom layout. Every entry point ends in showCustomToast, which resolves
 * the message with VideoSdk's context, inflates video_sdk_view_toast, puts the text in its
 * toast_content view and shows the toast centred.
 */
package app.ads;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.fun.mango.video.R;
import com.fun.mango.video.sdk.VideoSdk;

public class ToastUtils {
    public static void showToastRes(int resId) {
        showToast(VideoSdk.getInstance().getContext().getString(resId));
    }

    public static void showToastResWithDuration(int resId, int duration) {
        showCustomToast(VideoSdk.getInstance().getContext().getString(resId), duration);
    }

    public static void showToast(String message) {
        // Duration 0 is Toast.LENGTH_SHORT.
        showCustomToast(message, 0);
    }

    public static void showCustomToast(String message, int duration) {
        Context applicationContext = VideoSdk.getInstance().getContext().getApplicationContext();
        // The text given to makeText is not displayed once setView replaces the view, so the
        // message is written into the inflated layout as well.
        Toast toast = Toast.makeText(applicationContext, message, duration);
        View toastView = LayoutInflater.from(applicationContext).inflate(R.layout.video_sdk_view_toast, null);
        ((TextView) toastView.findViewById(R.id.toast_content)).setText(message);
        toast.setView(toastView);
        // Gravity 17 is Gravity.CENTER.
        toast.setGravity(17, 0, 0);
        toast.show();
    }
}
