package com.pelvivel.step.ui.activity;

import com.pelvivel.step.ui.SettingsActivity;

/**
 * 设置
 */
public class ZYSettingsActivity extends SettingsActivity {

}
