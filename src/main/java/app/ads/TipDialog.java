/*
 * Builder for a one-button alert: the setters record message, cancelability and button text and
 * return the builder. Show builds and shows a fresh AlertDialog from them.
 */
package app.ads;

import android.content.Context;

import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;

/**
 * A message with one button that closes it.
 */
public class TipDialog {
    private final Context context;
    private boolean cancelable = true;
    /**
     * The defaults give a cancelable dialog with the platform OK label.
     */
    private int buttonText = android.R.string.ok;
    private CharSequence message;

    private TipDialog(Context context) {
        this.context = context;
    }

    public static TipDialog with(Context context) {
        return new TipDialog(context);
    }

    public TipDialog setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public TipDialog setButtonText(@StringRes int buttonText) {
        this.buttonText = buttonText;
        return this;
    }

    public TipDialog setMessage(CharSequence message) {
        this.message = message;
        return this;
    }

    public AlertDialog show() {
        return new AlertDialog.Builder(context)
                .setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton(buttonText, null)
                .show();
    }
}
