package com.pelvivel.step.ui.activity;

import com.pelvivel.step.ui.LogoutActivity;

/**
 * 注销账号
 */
public class ZYLogoutActivity extends LogoutActivity {
}
