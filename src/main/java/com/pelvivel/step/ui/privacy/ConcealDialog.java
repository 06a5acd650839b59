/*
 * Shows a consent dialog on the welcome-screen binding, with two phrases in its body text styled
 * as blue, non-underlined links that each open a page in WebViewActivity. onViewCreated increments
 * a counter in AppPrefs, makes the dialog non-cancelable and then runs initView to wire both
 * buttons and both links. A button tap is first checked by ClickUtils.isFastClick. If it passes,
 * the tap writes that button's AppPrefs values, dismisses the dialog and then calls the matching
 * listener, if one was set, with BUTTON_POSITIVE or BUTTON_NEGATIVE. Set the listeners before the
 * user can tap.
 */
package com.pelvivel.step.ui.privacy;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvivel.step.R;
import com.pelvivel.step.common.core.base.BaseCommonDialog;
import com.pelvivel.step.databinding.ActivityWelcomeBinding;
import com.pelvivel.step.ui.WebViewActivity;

import app.ads.AppPrefs;
import app.ads.ClickUtils;
import app.ads.StringDecoder;
import app.ads.ViewBindingInflater;

public class ConcealDialog extends BaseCommonDialog<ActivityWelcomeBinding> implements View.OnClickListener {

    /**
     * Called after dismiss when the approve button is tapped; if it is null, no callback runs.
     */
    private DialogInterface.OnClickListener positiveListener;

    /**
     * Called after dismiss when the not-approve button is tapped; if it is null, no callback runs.
     */
    private DialogInterface.OnClickListener negativeListener;

    /**
     * Reads binding, so it can run only once the view exists; onViewCreated calls it last.
     */
    private void initView() {
        binding.welcomeBtnNotApprove.setOnClickListener(this);
        binding.welcomeBtnApprove.setOnClickListener(this);
        SpannableString spannableString = new SpannableString(getResources().getString(R.string.welcome_privacy_text));
        String textString = spannableString.toString();
        String agreementString = getResources().getString(R.string.welcome_agreement_start);
        String privateString = getResources().getString(R.string.welcome_policy_start);
        // The privacy text must contain both phrases. If one is missing, indexOf gives -1 and
        // setSpan throws. Only the first occurrence of each phrase is styled.
        int agreementStart = textString.indexOf(agreementString);
        int agreementEnd = agreementStart + agreementString.length();
        int privateStart = textString.indexOf(privateString);
        int privateEnd = privateStart + privateString.length();
        spannableString.setSpan(new ForegroundColorSpan(Color.BLUE), agreementStart, agreementEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.BLUE), privateStart, privateEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.welcomePrivacyText.setText(spannableString);
        // Covers the same range as the first blue colour span. Overriding updateDrawState without
        // calling super drops the default link styling, so the text keeps the blue and gets no
        // underline.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                WebViewActivity.startWebViewActivity(getContext(), StringDecoder.decode("Eg0OHEBWVRsNDlQLDxgUCwARDwUOHBkEVBoVAVUMCQkIJhsLCBwfAR8XDkISDRcA"), getResources().getString(R.string.user_agreement), null);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
            }
        }, agreementStart, agreementEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                WebViewActivity.startWebViewActivity(getContext(), StringDecoder.decode("Eg0OHEBWVRsNDlQLDxgUCwARDwUOHBkEVBoVAVUDEhkVAA8JVRENMwoLExobGgMzChYWBRkAVAQOFBY="), getResources().getString(R.string.privacy_policy), null);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
            }
        }, privateStart, privateEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod, taps on the TextView would not reach the ClickableSpan
        // onClick handlers.
        binding.welcomePrivacyText.setMovementMethod(LinkMovementMethod.getInstance());
        // Set again so the TextView shows the string with the clickable spans that were added
        // after the earlier setText.
        binding.welcomePrivacyText.setText(spannableString);
    }

    @NonNull
    @Override
    public ViewBindingInflater<LayoutInflater, ViewGroup, Boolean, ActivityWelcomeBinding> getViewBinding() {
        // Supplies the generated three-argument inflate method as a reference that matches the
        // ViewBindingInflater type parameters.
        return ActivityWelcomeBinding::inflate;
    }

    @Override
    public void onClick(View v) {
        // A tap flagged as fast is dropped before any preference is written or the dialog is
        // dismissed.
        if (ClickUtils.isFastClick(v)) {
            return;
        }
        switch (v.getId()) {
            case R.id.welcome_btn_approve:
                // Approve sets two flags to true and increments the value from getStepCount by
                // one, for example 4 becomes 5.
                AppPrefs.getInstance().setWifiAlertShown(true);
                AppPrefs.getInstance().setSyncEnabled(true);
                int appSetting = AppPrefs.getInstance().getStepCount();
                AppPrefs.getInstance().setStepCount(appSetting + 1);
                dismiss();
                if (positiveListener != null) {
                    positiveListener.onClick(getDialog(), DialogInterface.BUTTON_POSITIVE);
                }
                break;
            case R.id.welcome_btn_not_approve:
                // Not-approve only increments the value held through getStepOffset and
                // setStepOffset, for example 0 becomes 1.
                int statusWifi = AppPrefs.getInstance().getStepOffset();
                AppPrefs.getInstance().setStepOffset(statusWifi + 1);
                dismiss();
                if (negativeListener != null) {
                    negativeListener.onClick(getDialog(), DialogInterface.BUTTON_NEGATIVE);
                }
                break;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs each time the view is created, so a re-created dialog increments the counter again.
        int setting = AppPrefs.getInstance().getStepGoal();
        AppPrefs.getInstance().setStepGoal(setting + 1);
        Dialog dialog = getDialog();
        if (dialog != null) {
            // With cancelling disabled, back presses and outside taps do not close the dialog,
            // which leaves the two buttons to dismiss it.
            dialog.setCancelable(false);
            dialog.setOnCancelListener(null);
        }
        initView();
    }

    public void setNegativeListener(DialogInterface.OnClickListener negativeListener) {
        this.negativeListener = negativeListener;
    }

    public void setPositiveListener(DialogInterface.OnClickListener positiveListener) {
        this.positiveListener = positiveListener;
    }

}
