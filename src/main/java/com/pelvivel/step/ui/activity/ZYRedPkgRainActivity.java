package com.pelvivel.step.ui.activity;

import com.pelvivel.step.ui.RedPkgRainActivity;

/**
 * 红包雨
 */
public class ZYRedPkgRainActivity extends RedPkgRainActivity {
}
