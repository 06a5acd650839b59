/*
 * Shows two grids filled from the withdraw records, one for red packets and one for cash, each
 * with a WeChat withdraw button. Cash withdrawals go through CashWithdrawDialog.withdrawCash on
 * the AppPrefs balance. Red-packet withdrawals subtract from UserInfo.redPkgCount and save it
 * through AccountManager. The subscribed handler redraws the balance text on CashUpdateEvent.
 */
package com.pelvivel.step.ui.withdraw;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;

import com.pelvivel.step.R;
import com.pelvivel.step.bean.WithDrawBean;
import com.pelvivel.step.common.core.base.BaseActivity;
import com.pelvivel.step.common.core.base.annotation.BindEventBus;
import com.pelvivel.step.common.core.base.annotation.BindStatusBar;
import com.pelvivel.step.databinding.ActivityUserAccountBalanceBinding;
import com.pelvivel.step.ui.adapter.UserAccountRedPacketAdapter;

import org.greenrobot.eventbus.Subscribe;

import java.util.List;

import app.ads.AccountManager;
import app.ads.AppPrefs;
import app.ads.CashUpdateEvent;
import app.ads.EventBusWrapper;
import app.ads.RedPkgChangeEvent;
import app.ads.RedPkgUpdateEvent;
import app.ads.StatusBarHelper;
import app.ads.UserInfo;

/**
 * 余额页: the red-packet count and the cash balance, each with its withdraw amounts (the
 * AppPrefs withdraw records) and a WeChat withdraw button. Withdrawals are recorded, never paid.
 */
@BindEventBus
@BindStatusBar
public class UserAccountBalanceActivity extends BaseActivity {
    private ActivityUserAccountBalanceBinding binding;
    private UserAccountRedPacketAdapter redPkgAdapter;
    private UserAccountRedPacketAdapter cashAdapter;
    private List<WithDrawBean> redPkgRecords;
    private List<WithDrawBean> cashRecords;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityUserAccountBalanceBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        StatusBarHelper.setStatusBar(this, true, false);
        binding.btnBack.setOnClickListener(v -> finish());

        // The constructor argument tells the two adapters apart: 0 for the red-packet grid, 1 for
        // the cash grid.
        redPkgAdapter = new UserAccountRedPacketAdapter(0);
        binding.redPkgRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        binding.redPkgRecyclerView.setAdapter(redPkgAdapter);
        cashAdapter = new UserAccountRedPacketAdapter(1);
        binding.cashRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        binding.cashRecyclerView.setAdapter(cashAdapter);

        binding.redPkgWechatWithdraw.setOnClickListener(this::onRedPkgWithdrawClick);
        binding.cashWechatWithdraw.setOnClickListener(this::onCashWithdrawClick);
        showBalance();
        showRecords();
    }

    private void showBalance() {
        binding.tvRedPkg.setText(String.valueOf(AccountManager.getUserInfo().redPkgCount));
        binding.tvCash.setText(AppPrefs.getInstance().getBalanceText());
    }

    private void showRecords() {
        redPkgRecords = AppPrefs.getInstance().getWithdrawRecords();
        cashRecords = AppPrefs.getInstance().getWithdrawRecords();
        redPkgAdapter.addData(redPkgRecords);
        cashAdapter.addData(cashRecords);
    }

    /**
     * Returns the index of the first record marked selected. When none is marked it falls back to
     * 0, so the first amount is used.
     */
    private static int selectedPosition(List<WithDrawBean> records) {
        for (int i = 0; i < records.size(); i++) {
            if (records.get(i).isSelect()) {
                return i;
            }
        }
        return 0;
    }

    private void onCashWithdrawClick(View view) {
        // On success both the balance text and the grids are refreshed, so the daily counts saved
        // by withdrawCash appear.
        if (CashWithdrawDialog.withdrawCash(this, cashRecords, selectedPosition(cashRecords))) {
            showBalance();
            showRecords();
        }
    }

    /**
     * Red packets are withdrawn by count: the chosen amount's count of red packets is taken off.
     */
    private void onRedPkgWithdrawClick(View view) {
        WithDrawBean bean = redPkgRecords.get(selectedPosition(redPkgRecords));
        UserInfo userInfo = AccountManager.getUserInfo();
        // The amount is used directly as a number of red packets, with no unit change. An amount
        // of 100 needs at least 100 packets.
        if (userInfo.redPkgCount < bean.getAmount()) {
            Toast.makeText(this, R.string.withdraw_not_enough, Toast.LENGTH_SHORT).show();
            return;
        }
        // Only the count changes here; no daily limit or withdraw record is touched, so only
        // showBalance runs afterwards.
        userInfo.redPkgCount -= bean.getAmount();
        AccountManager.saveUserInfo(userInfo);
        EventBusWrapper.getDefault().post(new RedPkgChangeEvent());
        EventBusWrapper.getDefault().post(new RedPkgUpdateEvent());
        Toast.makeText(this, R.string.withdraw_success, Toast.LENGTH_SHORT).show();
        showBalance();
    }

    /**
     * Any CashUpdateEvent redraws the balance, including the one withdrawCash posts. After a cash
     * withdrawal on this screen, showBalance therefore runs twice.
     */
    @Subscribe
    public void onCashUpdate(CashUpdateEvent event) {
        showBalance();
    }
}
