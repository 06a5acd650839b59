package com.pelvivel.step.ui.activity;

import com.pelvivel.step.ui.WXLoginActivity;

/**
 * 微信登录类
 */
public class ZYWXLoginActivity extends WXLoginActivity {

}
