package com.pelvivel.step.ui.dialog.common

import android.view.View
import androidx.fragment.app.FragmentActivity
import app.ads.EventBusWrapper
import app.ads.SharkAnimEvent
import com.pelvivel.step.ui.SharkActivity
import com.pelvivel.step.ui.main.MainActivity

/**
 * Picks the result dialog's top bar for the screen below it: the balance tabs over the main
 * screen, the shake card over the shake game, none elsewhere.
 */
fun UpdateViews(activity: FragmentActivity, dialog: CommonRedPacketResultDialog) {
    val binding = dialog.binding
    when (activity) {
        is MainActivity -> {
            binding.tabContainer.visibility = View.VISIBLE
            binding.topCardLayout.visibility = View.GONE
            dialog.initTabView()
        }
        is SharkActivity -> {
            binding.tabContainer.visibility = View.GONE
            binding.topCardLayout.visibility = View.VISIBLE
            EventBusWrapper.getDefault().post(SharkAnimEvent())
        }
        else -> {
            binding.tabContainer.visibility = View.GONE
            binding.topCardLayout.visibility = View.GONE
        }
    }
}
