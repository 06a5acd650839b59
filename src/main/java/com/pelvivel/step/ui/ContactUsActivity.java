/*
 * Static contact screen: inflates its layout, sets the status bar, and closes when the back icon
 * is tapped.
 */
package com.pelvivel.step.ui;

import android.os.Bundle;

import com.pelvivel.step.common.core.base.BaseActivity;
import com.pelvivel.step.common.core.base.annotation.BindStatusBar;
import com.pelvivel.step.databinding.ActivityContactUsBinding;

import app.ads.StatusBarHelper;

/**
 * 联系我们
 */
@BindStatusBar
public class ContactUsActivity extends BaseActivity {
    private ActivityContactUsBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityContactUsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        StatusBarHelper.setStatusBar(this, true, false);
        // finish is the only action on this screen.
        binding.ivBtnBack.setOnClickListener(v -> finish());
    }
}
