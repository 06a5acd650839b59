/*
 * Bridges ad callbacks back to MainActivity: when the ad closes, it asks the activity to show the
 * level dialog again for the same event. Every other callback only runs the interface default.
 */
package com.pelvivel.step.ui.main

import app.ads.AdCallback
import app.ads.UserLevelEvent

class LevelDialogAdCallback(val activity: MainActivity, val event: UserLevelEvent) : AdCallback {

    override fun onAdLoadFailed() {
        super.onAdLoadFailed()
    }

    override fun onAdShow() {
        super.onAdShow()
    }

    override fun onAdClosed() {
        super.onAdClosed()
        activity.showLevelDialog(event)
    }

    override fun onError() {
        super.onError()
    }

    override fun onCancel() {
        super.onCancel()
    }

    override fun onDismiss() {
        super.onDismiss()
    }

    override fun onComplete() {
        super.onComplete()
    }

}
