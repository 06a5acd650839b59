package app.ads;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.pelvivel.step.R;

/**
 * Tells the user that no shakes are left today; the confirm button runs the given listener.
 */
public class NoChanceDialog extends AlertDialog {

    public NoChanceDialog(Context context) {
        super(context);
        setMessage(context.getString(R.string.shark_no_chance));
        setCancelable(false);
    }

    public void setOnConfirmListener(DialogInterface.OnClickListener listener) {
        setButton(BUTTON_POSITIVE, getContext().getString(R.string.dialog_confirm), listener);
    }
}
