/*
 * Unchanged WithdrawDetailActivity subclass that the user center opens for withdrawal details.
 */
package com.pelvivel.step.ui.activity;

import com.pelvivel.step.ui.withdraw.WithdrawDetailActivity;

public class ZYWithdrawDetailActivity extends WithdrawDetailActivity {
}
