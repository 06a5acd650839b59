/*
 * Lists every withdraw record whose number is above zero, in a view tree built in code;
 * withdrawCash raises number by one per withdrawal. Each row shows the amount in yuan with its
 * count, one shared time and a fixed state text. Tapping the title closes the screen, because
 * there is no separate back button.
 */
package com.pelvivel.step.ui.withdraw;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvivel.step.R;
import com.pelvivel.step.bean.WithDrawBean;
import com.pelvivel.step.common.core.base.BaseActivity;
import com.pelvivel.step.common.core.base.annotation.BindStatusBar;
import com.pelvivel.step.databinding.ItemWithdrawDetailBinding;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.ads.AppPrefs;
import app.ads.StatusBarHelper;

/**
 * 提现明细: one row per withdraw amount that has been withdrawn, with the last withdraw time.
 */
@BindStatusBar
public class WithdrawDetailActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        // 20 dp converted to pixels for the title's padding.
        int padding = (int) (20 * getResources().getDisplayMetrics().density);
        title.setPadding(padding, padding, padding, padding);
        title.setText(R.string.withdraw_detail);
        title.setTextSize(18);
        title.setOnClickListener(v -> finish());
        root.addView(title);
        RecyclerView recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        List<WithDrawBean> rows = new ArrayList<>();
        for (WithDrawBean bean : AppPrefs.getInstance().getWithdrawRecords()) {
            // Records never withdrawn are left out. With none left, the list is empty and only the
            // title shows.
            if (bean.getNumber() > 0) {
                rows.add(bean);
            }
        }
        recyclerView.setAdapter(new DetailAdapter(rows));
        root.addView(recyclerView);
        setContentView(root);
        StatusBarHelper.setStatusBar(this, true, false);
    }

    private static class DetailAdapter extends RecyclerView.Adapter<DetailAdapter.Holder> {
        private final List<WithDrawBean> rows;
        /**
         * Formatted once when the adapter is built. AppPrefs keeps a single last withdraw time, so
         * every row shows the time of the latest withdrawal of any amount.
         */
        private final String time = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
                .format(new Date(AppPrefs.getInstance().getLastWithdrawTime()));

        DetailAdapter(List<WithDrawBean> rows) {
            this.rows = rows;
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(ItemWithdrawDetailBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            WithDrawBean bean = rows.get(position);
            holder.binding.tvWithdrawValue.setText(holder.itemView.getContext()
                    .getString(R.string.withdraw_detail_value, bean.getAmount() / 100, bean.getNumber()));
            holder.binding.tvWithdrawTime.setText(time);
            // Every row shows the same review state; nothing here tracks an outcome per
            // withdrawal.
            holder.binding.tvWithdrawState.setText(R.string.withdraw_state_review);
        }

        @Override
        public int getItemCount() {
            return rows.size();
        }

        static class Holder extends RecyclerView.ViewHolder {
            final ItemWithdrawDetailBinding binding;

            Holder(ItemWithdrawDetailBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
