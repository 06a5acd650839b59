package com.pelvivel.step.ui.activity;

import com.pelvivel.step.ui.AboutUsActivity;

/**
 * 关于我们
 */
public class ZYAboutUsActivity extends AboutUsActivity {
}
