/*
 * Builds a withdraw dialog in code: a header with the balance text, a three-column grid of
 * withdraw amounts taken from the AppPrefs records, and a button. The grid's selection lives in
 * CashAdapter, and the button passes a position to withdrawCash. Both this dialog and
 * UserAccountBalanceActivity call withdrawCash. It writes the balance, the total and the edited
 * records back to AppPrefs, then posts CashChangeEvent and CashUpdateEvent so open screens redraw.
 */
package com.pelvivel.step.ui.withdraw;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvivel.step.R;
import com.pelvivel.step.bean.WithDrawBean;
import com.pelvivel.step.databinding.LayoutCashRedPacketsBinding;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

import app.ads.AppPrefs;
import app.ads.CashChangeEvent;
import app.ads.CashUpdateEvent;
import app.ads.EventBusWrapper;

/**
 * 现金提现: the cash balance and the withdraw amounts (yuan); withdrawing records the withdrawal
 * and takes it off the balance. Nothing is paid out.
 */
public class CashWithdrawDialog extends DialogFragment {
    private LayoutCashRedPacketsBinding header;
    private CashAdapter cashAdapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Context context = inflater.getContext();
        // This is 20 dp in pixels, used both as the padding on every side and as the corner radius
        // of the white card; at density 2.0 it is 40 px.
        int padding = (int) (20 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(padding);
        root.setBackground(background);

        header = LayoutCashRedPacketsBinding.inflate(inflater, root, false);
        // Only the cash part of the header is shown; the red-packet block is hidden.
        header.clRedPackets.setVisibility(View.GONE);
        header.tvCash.setText(AppPrefs.getInstance().getBalanceText());
        root.addView(header.getRoot());

        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        cashAdapter = new CashAdapter();
        List<Pair<Integer, Boolean>> items = new ArrayList<>();
        for (WithDrawBean bean : AppPrefs.getInstance().getWithdrawRecords()) {
            // Amounts are divided by 100 to show whole yuan, so 150 becomes 1. Each pair holds
            // that value and whether the record starts selected.
            items.add(new Pair<>((int) (bean.getAmount() / 100), bean.isSelect()));
        }
        cashAdapter.addData(items);
        // A tap only moves the adapter's selection; nothing is withdrawn until the button is
        // pressed.
        cashAdapter.setOnItemClickListener((adapter, view, position) -> cashAdapter.updateSelectItem(position));
        recyclerView.setAdapter(cashAdapter);
        root.addView(recyclerView);

        Button withdraw = new Button(context);
        withdraw.setText(R.string.cash_withdraw_now);
        withdraw.setOnClickListener(this::onWithdrawClick);
        root.addView(withdraw);
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        // This is done in onStart, once the dialog window exists. The transparent window
        // background lets the rounded white card show its corners, and MATCH_PARENT stretches the
        // card across the screen.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private void onWithdrawClick(View view) {
        int position = cashAdapter.getSelectItem().getFirst();
        // The records are reloaded at click time, so withdrawCash edits and saves a fresh list,
        // not the one the grid was built from.
        List<WithDrawBean> records = AppPrefs.getInstance().getWithdrawRecords();
        // The dialog is dismissed only on success. On failure withdrawCash has already shown a
        // toast, and the dialog stays open.
        if (withdrawCash(requireContext(), records, position)) {
            dismiss();
        }
    }

    /**
     * Withdraws the cash amount at the given position of the withdraw records: when the balance
     * covers it and the day's withdrawals of that amount are not used up, the amount is taken off
     * the balance and counted as withdrawn.
     */
    public static boolean withdrawCash(Context context, List<WithDrawBean> records, int position) {
        // position must be inside records, since List.get throws IndexOutOfBoundsException
        // otherwise.
        WithDrawBean bean = records.get(position);
        AppPrefs prefs = AppPrefs.getInstance();
        // The balance and the amount are compared in the same raw units. For example, a balance of
        // 80 against an amount of 100 fails here, before the daily count is looked at.
        if (prefs.getBalance() < bean.getAmount()) {
            Toast.makeText(context, R.string.withdraw_not_enough, Toast.LENGTH_SHORT).show();
            return false;
        }
        if (bean.getDailyWithdrawalTimes() <= 0) {
            Toast.makeText(context, R.string.withdraw_no_times, Toast.LENGTH_SHORT).show();
            return false;
        }
        // Nothing is written unless both checks pass, so a failed attempt leaves the balance and
        // the records unchanged.
        prefs.setBalance(prefs.getBalance() - bean.getAmount());
        prefs.setTotalWithdrawn(prefs.getTotalWithdrawn() + bean.getAmount());
        prefs.setLastWithdrawTime(System.currentTimeMillis());
        // bean is an element of records, so saving records persists the lowered daily count and
        // the raised number.
        bean.setDailyWithdrawalTimes(bean.getDailyWithdrawalTimes() - 1);
        bean.setNumber(bean.getNumber() + 1);
        prefs.saveWithdrawRecords(records);
        EventBusWrapper.getDefault().post(new CashChangeEvent());
        // UserAccountBalanceActivity subscribes to this event to redraw its balance.
        EventBusWrapper.getDefault().post(new CashUpdateEvent());
        Toast.makeText(context, R.string.withdraw_success, Toast.LENGTH_SHORT).show();
        return true;
    }
}
