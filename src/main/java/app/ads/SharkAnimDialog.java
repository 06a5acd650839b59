/*
 * Builds an image view and its animator in onCreate, then starts the animation in onStart. When
 * the one-second wobble ends, the dialog dismisses itself if it is still showing. Back presses and
 * outside taps cannot cancel it, so unless code dismisses it first, it stays until the animation
 * ends.
 */
package app.ads;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.widget.ImageView;

import com.pelvivel.step.R;

/**
 * Shakes a red packet for a moment, then dismisses itself.
 */
public class SharkAnimDialog extends Dialog {
    private ObjectAnimator animator;

    public SharkAnimDialog(Context context) {
        super(context);
        setCancelable(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        ImageView imageView = new ImageView(getContext());
        imageView.setImageResource(R.drawable.red_pkg_gift);
        setContentView(imageView);
        // The rotation keyframes are in degrees. The image tilts 20 left and 20 right twice, then
        // comes back level, with the keyframes spread evenly over the animation's progress.
        animator = ObjectAnimator.ofFloat(imageView, "rotation", 0f, -20f, 20f, -20f, 20f, 0f);
        animator.setDuration(1000);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // This check skips the dismiss when other code has already closed the dialog.
                if (isShowing()) {
                    dismiss();
                }
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onCreate has run before the first onStart, so animator is set here. Since onStart runs
        // on every show, showing the dialog again replays the wobble.
        animator.start();
    }
}
