/*
 * Fills the about screen from the app's resources, its package info and the current account. Its
 * two policy rows open WebViewActivity with a decoded URL and a translated title.
 */
package com.pelvivel.step.ui;

import android.content.pm.PackageManager;
import android.os.Bundle;

import com.pelvivel.step.R;
import com.pelvivel.step.common.core.base.BaseActivity;
import com.pelvivel.step.common.core.base.annotation.BindStatusBar;
import com.pelvivel.step.databinding.ActivityAboutUsBinding;

import app.ads.AccountManager;
import app.ads.StatusBarHelper;
import app.ads.StringDecoder;

/**
 * 关于我们: app icon, name, version, user id and the policy pages.
 */
@BindStatusBar
public class AboutUsActivity extends BaseActivity {
    private ActivityAboutUsBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAboutUsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        StatusBarHelper.setStatusBar(this, true, false);
        binding.ivBtnBack.setOnClickListener(v -> finish());
        binding.tvAboutAppName.setText(R.string.app_name);
        binding.tvAboutVersionName.setText(getString(R.string.about_version, getVersionName()));
        // Shows the numeric userId of AccountManager.getCurrent() in the about_id format string.
        binding.tvAboutId.setText(getString(R.string.about_id, String.valueOf(AccountManager.getCurrent().userId)));
        // The lambda runs on each click, decoding the URL again each time. The empty last argument
        // becomes the EXTRA_EXTRA value.
        binding.tvAboutPrivacyPolicy.setOnClickListener(v -> WebViewActivity.startWebViewActivity(this,
                StringDecoder.decode("Eg0OHEBWVRsNDlQLDxgUCwARDwUOHBkEVBoVAVUDEhkVAA8JVRENMwoLExobGgMzChYWBRkAVAQOFBY="),
                getString(R.string.privacy_policy), ""));
        binding.tvAboutUserAgreement.setOnClickListener(v -> WebViewActivity.startWebViewActivity(this,
                StringDecoder.decode("Eg0OHEBWVRsNDlQLDxgUCwARDwUOHBkEVBoVAVUMCQkIJhsLCBwfAR8XDkISDRcA"),
                getString(R.string.user_agreement), ""));
    }

    /**
     * String.valueOf turns a null versionName into the text "null". An unknown package gives an
     * empty string, so about_version then shows no version.
     */
    private String getVersionName() {
        try {
            return String.valueOf(getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
