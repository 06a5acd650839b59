/*
 * Loading step of a red packet. onViewCreated animates the progress bar for LOADING_MS, preloads
 * the interstitial if it is not ready, and schedules open after the same delay. open shows the ad
 * when it is ready, and every end of the ad leads to showResult. showResult draws the amount with
 * rewardAmount, hands the listener to CommonRedPacketResultDialog, dismisses this dialog and shows
 * the result. newInstance stores the packet type, the big flag and the page type in the arguments.
 */
package com.pelvivel.step.ui.dialog.common

import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.ad.FLAdLoader
import com.`fun`.ad.sdk.FunAdSdk
import com.pelvivel.step.common.core.base.BaseCommonDialog
import com.pelvivel.step.databinding.DialogCommonRedPacketLoadingBinding
import java.util.Random
import app.ads.AdLoadListener
import app.ads.AdResult
import app.ads.CommonRedPkgListener
import app.ads.StringDecoder

/**
 * Opens a red packet: a short loading, the interstitial if one is ready, then
 * [CommonRedPacketResultDialog] with the amount, which takes over the listener.
 */
class CommonRedPacketLoadingDialog : BaseCommonDialog<DialogCommonRedPacketLoadingBinding>() {

    /**
     * 0：红包
     * 1：现金
     * 2：新手红包
     */
    private val redPkgType: Int by lazy {
        // 0 is used when no arguments are set or the key is missing, since getInt returns 0 for an
        // absent key.
        arguments?.getInt(KEY_TYPE) ?: 0
    }

    /** Big reward (check-in day 3 and 7, bonus packets). */
    private val isBig: Boolean by lazy {
        arguments?.getBoolean(KEY_BIG) ?: false
    }

    private val pageType: String by lazy {
        arguments?.getString(KEY_PAGE) ?: ""
    }

    /**
     * Set through setCommonRedPkgListener before show, and passed on to the result dialog.
     */
    private var listener: CommonRedPkgListener? = null

    /**
     * Makes open run its body at most once, even if it is posted again.
     */
    private var opened = false

    override fun getViewBinding(): (LayoutInflater, ViewGroup?, Boolean) -> DialogCommonRedPacketLoadingBinding {
        return DialogCommonRedPacketLoadingBinding::inflate
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back and outside taps cannot close the dialog while it loads.
        dialog?.setCancelable(false)
        binding.progress.max = 100
        // The bar animates from 0 to 100 over the same LOADING_MS as the postDelayed below, so it
        // fills just as open runs.
        ObjectAnimator.ofInt(binding.progress, "progress", 0, 100).setDuration(LOADING_MS).start()
        // The ad is requested in advance only when it is not yet ready, giving it the loading time
        // to arrive.
        if (!FunAdSdk.getAdFactory().isAdReady(StringDecoder.decode(""))) {
            FLAdLoader.createLoader(StringDecoder.decode(""), pageType + StringDecoder.decode("")).loadAd2()
        }
        binding.root.postDelayed({ open() }, LOADING_MS)
    }

    private fun open() {
        // Skips the call when it has already run, or when the fragment was removed during the
        // delay.
        if (opened || !isAdded) {
            return
        }
        opened = true
        val activity = activity
        // Without an activity the ad cannot be shown, so the listener is told of an error and the
        // dialog closes.
        if (activity == null) {
            listener?.onError()
            dismiss()
            return
        }
        if (FunAdSdk.getAdFactory().isAdReady(StringDecoder.decode(""))) {
            val loader = FLAdLoader.createLoader(StringDecoder.decode(""), pageType + StringDecoder.decode(""))
            // Ad close, load error and show error all lead to showResult, so the user reaches the
            // result whatever the ad does.
            loader.setCallback(object : AdLoadListener() {
                override fun onAdShow() {
                    super.onAdShow()
                    listener?.onAdShow()
                }

                override fun onAdClose() {
                    super.onAdClose()
                    showResult()
                }

                override fun onError(result: AdResult?) {
                    super.onError(result)
                    showResult()
                }

                override fun onShowError(result: AdResult?) {
                    super.onShowError(result)
                    showResult()
                }
            })
            loader.showAd2(activity)
        } else {
            showResult()
        }
    }

    private fun showResult() {
        // A missing or finishing activity cannot host the result dialog; the error goes to the
        // listener instead.
        val activity = activity
        if (activity == null || activity.isFinishing) {
            listener?.onError()
            dismiss()
            return
        }
        // The amount is drawn here, once per opening.
        val resultDialog = CommonRedPacketResultDialog.newInstance(redPkgType, rewardAmount(redPkgType, isBig), pageType)
        listener?.let { resultDialog.setCommonRedPkgListener(it) }
        // This dialog is dismissed before the result is shown. The result dialog gets the current
        // time in milliseconds as its tag.
        dismiss()
        resultDialog.show(activity.supportFragmentManager, System.currentTimeMillis().toString())
    }

    fun setCommonRedPkgListener(listener: CommonRedPkgListener) {
        this.listener = listener
    }

    companion object {
        private const val KEY_TYPE = "red_pkg_type"
        private const val KEY_BIG = "red_pkg_big"
        private const val KEY_PAGE = "page_type"

        /** How long the loading bar runs before the packet opens. */
        const val LOADING_MS = 1200L

        private val random = Random()

        /**
         * The amount of a packet, drawn here as the app has no server to ask: red packets are
         * counted in pieces, cash and new-user cash in cents (shown divided by 100).
         */
        @JvmStatic
        fun rewardAmount(redPkgType: Int, isBig: Boolean): Long = when (redPkgType) {
            1 -> if (isBig) 100L + random.nextInt(101) else 10L + random.nextInt(41)
            // nextInt(10) gives 0 to 9, so the multiplier runs from 1 to 10; a draw of 4 gives 100
            // * 5 = 500.
            2 -> 100L * (1 + random.nextInt(10))
            else -> if (isBig) 200L + random.nextInt(301) else 20L + random.nextInt(81)
        }

        @JvmStatic
        fun newInstance(redPkgType: Int, isBig: Boolean, pageType: String): CommonRedPacketLoadingDialog {
            val dialog = CommonRedPacketLoadingDialog()
            // Values kept in the arguments survive recreation of the fragment and are read lazily
            // by the properties above.
            dialog.arguments = bundleOf(
                KEY_TYPE to redPkgType,
                KEY_BIG to isBig,
                KEY_PAGE to pageType
            )
            return dialog
        }
    }
}
