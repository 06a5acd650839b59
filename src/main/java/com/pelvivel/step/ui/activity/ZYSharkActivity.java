package com.pelvivel.step.ui.activity;

import com.pelvivel.step.ui.SharkActivity;

/**
 * 摇一摇
 */
public class ZYSharkActivity extends SharkActivity {
}
