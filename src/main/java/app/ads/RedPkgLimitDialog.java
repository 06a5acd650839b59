package app.ads;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.pelvivel.step.R;

/**
 * Tells the user that today's red-packet rain plays are used up; the button runs the given
 * listener.
 */
public class RedPkgLimitDialog extends AlertDialog {

    public RedPkgLimitDialog(Context context) {
        super(context);
        setMessage(context.getString(R.string.red_pkg_rain_limit));
        setCancelable(false);
    }

    public void setOnButtonClickListener(DialogInterface.OnClickListener listener) {
        setButton(BUTTON_POSITIVE, getContext().getString(R.string.dialog_confirm), listener);
    }
}
