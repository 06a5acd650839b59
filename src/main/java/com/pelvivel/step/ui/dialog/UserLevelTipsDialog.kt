/*
 * Dialog fragment that builds an alert with the user's level from AccountManager, and reports
 * every dismissal to the optional listener.
 */
package com.pelvivel.step.ui.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.pelvivel.step.R
import app.ads.AccountManager
import app.ads.AdCallback

/**
 * Tells the user the level reached; reports its closing to [commonRedPkgListener].
 */
class UserLevelTipsDialog : DialogFragment() {

    var commonRedPkgListener: AdCallback? = null

    companion object {
        @JvmStatic
        fun newInstance(): UserLevelTipsDialog {
            return UserLevelTipsDialog()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The OK button has a null listener, so it only closes the dialog, which then reaches
        // onDismiss.
        return AlertDialog.Builder(requireContext())
            .setMessage(getString(R.string.user_degree, AccountManager.getLevel()))
            .setPositiveButton(android.R.string.ok, null)
            .create()
    }

    /**
     * Runs on every close, whether through OK, back or tapping outside. The listener is called
     * only if it was set.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        commonRedPkgListener?.onDismiss()
    }
}
