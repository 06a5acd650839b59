package com.pelvivel.step.ui.dialog.checkin

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.ad.FLAdLoader
import com.`fun`.ad.sdk.FunAdSdk
import com.pelvivel.step.R
import com.pelvivel.step.ad.view.NewUserPrizeDialogNativeAdView
import com.pelvivel.step.app.StepApplication
import com.pelvivel.step.common.core.base.BaseCommonDialog
import com.pelvivel.step.databinding.DialogCheckInBinding
import com.pelvivel.step.ui.dialog.common.CommonRedPacketLoadingDialog
import java.lang.ref.WeakReference
import app.ads.AccountManager
import app.ads.AdLoadListener
import app.ads.AdResult
import app.ads.AdViewWrapper
import app.ads.AppPrefs
import app.ads.CommonRedPkgListener
import app.ads.DisplayUtils
import app.ads.Logger
import app.ads.StringDecoder
import app.ads.setVisible

class CheckInDialog : BaseCommonDialog<DialogCheckInBinding>() {

    companion object {
        fun newInstance(isNeedReportShow: Boolean): CheckInDialog {
            val dialog = CheckInDialog()
            val bundle = bundleOf(StringDecoder.decode("") to isNeedReportShow)
            dialog.arguments = bundle
            return dialog
        }
    }

    private var listener: CommonRedPkgListener? = null

    private val isNeedReportShow: Boolean by lazy {
        arguments?.getBoolean(StringDecoder.decode("")) ?: true
    }

    override fun getViewBinding(): (LayoutInflater, ViewGroup?, Boolean) -> DialogCheckInBinding = DialogCheckInBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.setCancelable(false)
        dialog?.setOnCancelListener { return@setOnCancelListener }
        val summit = AppPrefs.getInstance().getTimestamps(AccountManager.getCurrent().userId.toString())
        val customSummit = summit.size
        val checkText = arrayOf(binding.checkText1, binding.checkText2, binding.checkText3, binding.checkText4,
            binding.checkText5, binding.checkText6, binding.checkText7)
        val checked = arrayOf(binding.checked1, binding.checked2, binding.checked3, binding.checked4,
            binding.checked5, binding.checked6, binding.checked7)
        val checkLayout = arrayOf(binding.checkLayout1, binding.checkLayout2, binding.checkLayout3, binding.checkLayout4,
            binding.checkLayout5, binding.checkLayout6, binding.checkLayout7)
        checkLayout[customSummit].alpha = 1f
        checkLayout[customSummit].delegate.z(Color.parseColor(StringDecoder.decode("")))
        checkText[customSummit].text = StringDecoder.decode("")
        val leftDay = if (customSummit < 3) {
            3 - customSummit
        } else {
            7 - customSummit
        }
        binding.tvCashDay.text = "${leftDay}天"
        for (i in 0 until customSummit) {
            val check = checked[i]
            check.setVisible(true)
        }
        binding.tvTip1.setVisible(customSummit < 3)
        binding.tvTip2.setVisible(customSummit < 7)
        if (AccountManager.isLoggedIn() || StepApplication.refreshLoginState()) {
            val params1 = binding.tvTip1.layoutParams as ViewGroup.MarginLayoutParams
            params1.marginStart = this.resources.getDimensionPixelOffset(R.dimen.dp_182)
            binding.tvTip1.layoutParams = params1
            val params2 = binding.tvTip2.layoutParams as ViewGroup.MarginLayoutParams
            params2.marginStart = this.resources.getDimensionPixelOffset(R.dimen.dp_217)
            binding.tvTip2.layoutParams = params2
            binding.tvCheckInCashMax.text = this.context?.resources?.getString(R.string.check_in_text_5)
                ?: StringDecoder.decode("")
            binding.tvTip1.setTextSize(0, StepApplication.getInstance().resources.getDimensionPixelOffset(R.dimen.sp_9).toFloat())
            binding.tvTip2.setTextSize(0, StepApplication.getInstance().resources.getDimensionPixelOffset(R.dimen.sp_9).toFloat())
            val spannableStringBuilder = SpannableStringBuilder()
            spannableStringBuilder.append(StringDecoder.decode(""))
            var rdspan = RelativeSizeSpan(1.5555556f)
            var index = spannableStringBuilder.length
            spannableStringBuilder.append(StringDecoder.decode(""))
            spannableStringBuilder.setSpan(rdspan, index, spannableStringBuilder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            spannableStringBuilder.append(StringDecoder.decode(""))
            val spannedString = SpannedString(spannableStringBuilder)
            binding.tvTip1.text = spannedString
            binding.tvTip2.text = spannedString
        }

        if (isNeedReportShow) {
            Logger.reportPage(StringDecoder.decode(""))
        }
        val day = summit.size + 1
        val isDay = day == 3 || day == 7
        val isLogin = when (day) {
            3, 7 -> {
                true
            }

            else -> {
                AccountManager.isLoggedIn()
            }
        }
        // Both the red packet and today's check-in cell open the reward dialog
        for (clickView in arrayOf<View>(binding.getRedPacket, checkLayout[customSummit])) {
            clickView.setOnClickListener {
                dismiss()
                Logger.reportClick(StringDecoder.decode(""))
                activity?.let {
                    val loadingDialog =
                        CommonRedPacketLoadingDialog.newInstance(if (isLogin) 1 else 0, isDay, StringDecoder.decode(""))
                    listener?.let {
                        loadingDialog.setCommonRedPkgListener(it)
                    }
                    loadingDialog.show(it.supportFragmentManager, System.currentTimeMillis().toString())
                }
            }
        }
        binding.ivCancel.setOnClickListener {
            showInterstitialAd()
            Logger.reportClick(StringDecoder.decode(""))
            dismiss()
        }
        showNativeAd()
        if (!FunAdSdk.getAdFactory().isAdReady(StringDecoder.decode(""))) {
            FLAdLoader.createLoader(StringDecoder.decode(""), StringDecoder.decode("")).loadAd2()
        }
    }

    private fun showInterstitialAd() {
        val sid = StringDecoder.decode("")
        if (FunAdSdk.getAdFactory().isAdReady(sid)) {
            val loader = FLAdLoader.createLoader(sid, StringDecoder.decode(""))
            loader.setCallback(object : AdLoadListener() {
                override fun onAdClose() {
                    super.onAdClose()
                    listener?.onFinish()
                }

                override fun onAdError(result: AdResult?) {
                    super.onAdError(result)
                    listener?.onFinish()
                }

                override fun onAdShowFailed(result: AdResult?) {
                    super.onAdShowFailed(result)
                    listener?.onFinish()
                }
            })
            loader.showAd2(activity)
        } else {
            listener?.onFinish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        FunAdSdk.getAdFactory().destroyAd(StringDecoder.decode(""))
    }

    private fun showNativeAd() {
        val sid = StringDecoder.decode("")
        val tag = StringDecoder.decode("")
        val adLoader = FLAdLoader.Builder(StepApplication.getInstance())
            .setExpressWidth(DisplayUtils.dp2px(StepApplication.getInstance(),276))
            .setSid(sid)
            .setTag(tag)
            .build()
        if (FunAdSdk.getAdFactory().isAdReady(sid)) {
            binding.adContainer.setVisible(true)
            adLoader.setCallback(NativeAdListener(this))
            activity?.let {
                adLoader.showLoadedAd(it, binding.adContainer, AdViewWrapper(NewUserPrizeDialogNativeAdView(it)))
            }
        } else {
            adLoader.setCallback(NativeAdListener(this))
            activity?.let {
                adLoader.loadAd2()
            }
        }
    }

    // Shows the native ad once it has loaded, if the dialog is still on screen
    class NativeAdListener(dialog: CheckInDialog) : AdLoadListener() {

        private val dialogRef: WeakReference<CheckInDialog> = WeakReference(dialog)

        override fun onAdLoaded(result: Boolean) {
            super.onAdLoaded(result)
            dialogRef.get()?.let {
                if (it.dialog?.isShowing == true) {
                    it.binding.adContainer.setVisible(true)
                    it.showNativeAd()
                }
            }
        }
    }

    fun setCommonRedPkgListener(listener: CommonRedPkgListener) {
        this.listener = listener
    }
}
