package com.pelvivel.step.ui.activity;

import com.pelvivel.step.ui.main.MainActivity;

/**
 * 主页activity
 */
public class ZYMainActivity extends MainActivity {


}
