package com.pelvivel.step.ui.activity;

import com.pelvivel.step.ui.ContactUsActivity;

/**
 * 联系我们
 */
public class ZYContactUsActivity extends ContactUsActivity {
}
