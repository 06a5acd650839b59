package com.pelvivel.step.ui.activity;

import com.pelvivel.step.ui.SplashActivity;

/**
 * 启动页
 */
public class ZYSplashActivity extends SplashActivity {
}
