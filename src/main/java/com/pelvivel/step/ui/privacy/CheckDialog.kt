/*
 * Shows a consent dialog that cannot be cancelled. In its body text, two substrings taken from
 * string resources are drawn in blue and act as tappable links; each link opens WebViewActivity
 * with a decoded URL and a localized title. Callers register onAgree or onRefuse before a button
 * is pressed. Each button dismisses the dialog and then runs its stored callback with the dialog
 * as receiver. Creating the view and pressing either button each increment a counter in the
 * AppPrefs singleton, and agreeing also sets two of its flags to true.
 */
package com.pelvivel.step.ui.privacy

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.pelvivel.step.R
import com.pelvivel.step.common.core.base.BaseCommonDialog
import com.pelvivel.step.databinding.DialogCheckBinding
import com.pelvivel.step.ui.WebViewActivity
import app.ads.AppPrefs
import app.ads.StatusBarHelper
import app.ads.StringDecoder

class CheckDialog : BaseCommonDialog<DialogCheckBinding>() {

    companion object {

        fun create(): CheckDialog {
            return CheckDialog()
        }
    }

    override
    fun getViewBinding(): (LayoutInflater, ViewGroup?, Boolean) -> DialogCheckBinding {
        return DialogCheckBinding::inflate
    }

    /**
     * Both callbacks stay null until registered, and then a button press only dismisses the
     * dialog; the safe-call invoke skips the missing callback.
     */
    private var onAgree: (CheckDialog.() -> Unit)? = null
    private var onRefuse: (CheckDialog.() -> Unit)? = null

    fun onAgree(onAgree: CheckDialog.() -> Unit) {
        this.onAgree = onAgree
    }

    fun onRefuse(onRefuse: CheckDialog.() -> Unit) {
        this.onRefuse = onRefuse
    }


    override
    fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        StatusBarHelper.applyStatusBar(this)

        // With cancelable off, the back key and outside taps leave the dialog open, so only the
        // two buttons close it; the cancel listener has an empty body.
        dialog?.setCancelable(false)
        dialog?.setOnCancelListener {
        }

        dialog?.window?.decorView?.setBackgroundColor(android.graphics.Color.TRANSPARENT)

        // This runs on every onViewCreated, so a recreated view increments the count again.
        AppPrefs.getInstance().yesterdaySteps++

        binding.welcomeBtnApprove.setOnClickListener {
            AppPrefs.getInstance().isWifiAlertShown = true
            AppPrefs.getInstance().isSyncEnabled = true
            AppPrefs.getInstance().weekSteps++
            dismiss()
            // The callback runs after dismiss has been requested, and its receiver is still this
            // dialog, so it can read the dialog's state.
            onAgree?.invoke(this)
        }

        binding.welcomeBtnNotApprove.setOnClickListener {
            AppPrefs.getInstance().monthSteps++
            dismiss()
            onRefuse?.invoke(this)
        }

        //隐私协议
        val dialogCheck = SpannableString(resources.getString(R.string.dialog_check))
        val dialogCheckStr = dialogCheck.toString()
        val protocolStart = context!!.getString(R.string.welcome_agreement_start)
        val policyStart = context!!.getString(R.string.welcome_policy_start)
        val protocolStartIndex: Int = dialogCheckStr.indexOf(protocolStart)
        // Each end index is the start plus the length of the searched substring; e.g. an
        // 8-character marker found at index 20 covers 20 up to 28, with the end exclusive.
        val protocolEndIndex: Int = protocolStartIndex + protocolStart.length
        val policyStartIndex: Int = dialogCheckStr.indexOf(policyStart)
        val policyEndIndex: Int = policyStartIndex + policyStart.length
        //设置前景色
        dialogCheck.setSpan(
            ForegroundColorSpan(Color.BLUE), protocolStartIndex, protocolEndIndex,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        dialogCheck.setSpan(
            ForegroundColorSpan(Color.BLUE), policyStartIndex, policyEndIndex,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // This assignment carries only the color spans; the text is assigned again at the end of
        // the method, after the clickable spans are added.
        binding.welcomePrivacyText.text = dialogCheck
        //设置点击事件
        dialogCheck.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                //用户协议
                activity?.also {
                    WebViewActivity.startWebViewActivity(
                        it,
                        StringDecoder.decode("Eg0OHEBWVRsNDlQLDxgUCwARDwUOHBkEVBoVAVUMCQkIJhsLCBwfAR8XDkISDRcA"),
                        it.resources.getString(R.string.user_agreement),
                        null
                    )
                }
            }

            // Removing the underline leaves the link styled only by the blue ForegroundColorSpan.
            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
            }
        }, protocolStartIndex, protocolEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        dialogCheck.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                // activity is null when the fragment is not attached, and then the tap does
                // nothing.
                activity?.also {
                    WebViewActivity.startWebViewActivity(
                        it,
                        StringDecoder.decode("Eg0OHEBWVRsNDlQLDxgUCwARDwUOHBkEVBoVAVUDEhkVAA8JVRENMwoLExobGgMzChYWBRkAVAQOFBY="),
                        it.resources.getString(R.string.privacy_policy),
                        null
                    )
                }
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
            }
        }, policyStartIndex, policyEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // LinkMovementMethod routes touches on the text to the ClickableSpan onClick handlers;
        // without it the links do not respond.
        binding.welcomePrivacyText.movementMethod = LinkMovementMethod.getInstance()
        binding.welcomePrivacyText.text = dialogCheck
    }

}
