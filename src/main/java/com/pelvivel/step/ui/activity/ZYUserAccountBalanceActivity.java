package com.pelvivel.step.ui.activity;

import com.pelvivel.step.ui.withdraw.UserAccountBalanceActivity;

/**
 * 我的余额
 */
public class ZYUserAccountBalanceActivity extends UserAccountBalanceActivity {
}
