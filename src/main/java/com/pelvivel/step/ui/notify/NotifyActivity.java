/*
 * Screen of buttons that each fire one kind of step notification on demand, plus a number field
 * whose value overwrites one stored setting chosen by a radio group. onCreate inflates the binding
 * and sets it as content, then initView attaches the listeners; the cash change button routes to
 * applyCashChange. After writing through AccountManager or AppPrefs, every branch except the level
 * one posts an event on EventBusWrapper's default bus. Open screens, such as the user center
 * listening for CashUpdateEvent, use these events to refresh.
 */
package com.pelvivel.step.ui.notify;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.pelvivel.step.databinding.ActivityNotifyBinding;

import app.ads.AccountManager;
import app.ads.AppPrefs;
import app.ads.BalanceChangedEvent;
import app.ads.CashUpdateEvent;
import app.ads.FinishDaysEvent;
import app.ads.EventBusWrapper;
import app.ads.StepUpdateEvent;
import app.ads.CheckInEvent;
import app.ads.StepNotificationHelper;
import app.ads.StringDecoder;

public class NotifyActivity extends AppCompatActivity {

    private ActivityNotifyBinding binding;

    private void initView() {
        // Each button calls one StepNotificationHelper method, with nothing checked first.
        binding.newUser.setOnClickListener(v -> {
            StepNotificationHelper.INSTANCE.notifyNewUser();
        });
        binding.checkIn.setOnClickListener(v -> {
            StepNotificationHelper.INSTANCE.notifyCheckIn();
        });
        binding.wechat.setOnClickListener(v -> {
            StepNotificationHelper.INSTANCE.notifyWechatPkg();
        });
        binding.withdraw.setOnClickListener(v -> {
            StepNotificationHelper.INSTANCE.notifyWithdraw();
        });
        binding.pkgRain.setOnClickListener(v -> {
            StepNotificationHelper.INSTANCE.notifyRedPkgRain();
        });
        binding.pkgShark.setOnClickListener(v -> {
            StepNotificationHelper.INSTANCE.notifySharkCheck();
        });
        binding.cashChange.setOnClickListener(v -> {
            applyCashChange(v);
        });
    }

    /**
     * Empty input is rejected with a toast before parsing. The text is parsed as a long, so "45"
     * gives 45, and the checked radio button decides which value it replaces. With no button
     * checked the id is -1, which matches no branch, so nothing changes.
     */
    private void applyCashChange(View v) {
        String cashValue = binding.etCashChange.getText().toString();
        if (cashValue.length() == 0) {
            Toast.makeText(this, StringDecoder.decode("ktbNhMTqn+nfn+blnOzyiu/JnOHU"), Toast.LENGTH_SHORT).show();
            return;
        }

        int radioButtonId = binding.radioGroup.getCheckedRadioButtonId();
        long realCashBalance = Long.parseLong(cashValue);
        // Level accepts 1 to 60 inclusive and shows the same toast for values below and above. The
        // level is set and its exp reset to 0, but no event is posted, so the user center shows
        // the new level on its next onResume.
        if (radioButtonId == binding.radioButton1.getId()) {
            if (realCashBalance < 1) {
                Toast.makeText(this, StringDecoder.decode("ndTzi8Dek83BnObES5bH8kxJndbdncPnk+7O"), Toast.LENGTH_SHORT).show();
                return;
            }
            if (realCashBalance > 60) {
                Toast.makeText(this, StringDecoder.decode("ndTzi8Dek83BnObES5bH8kxJndbdncPnk+7O"), Toast.LENGTH_SHORT).show();
                return;
            }
            AccountManager.setLevel(realCashBalance);
            AccountManager.setLevelExp(0);
        } else if (radioButtonId == binding.radioButton2.getId()) {
            // 签到
            if (realCashBalance < 0) {
                Toast.makeText(this, StringDecoder.decode("ktbNhMTqn+nfn+blnOzyid7QnPnK"), Toast.LENGTH_SHORT).show();
                return;
            }
            // The int cast wraps values past the int range, so 3000000000 is stored as
            // -1294967296. Zero is allowed because only negatives are rejected.
            AppPrefs.getInstance().setDailyCheckins((int) realCashBalance);
            EventBusWrapper.getDefault().post(new FinishDaysEvent());
        } else if (radioButtonId == binding.radioButton3.getId()) {
            // 最后一次签到时间
            if (realCashBalance < 0) {
                Toast.makeText(this, StringDecoder.decode("ktbNhMTqn+nfn+blnOzyitfcnPnK"), Toast.LENGTH_SHORT).show();
                return;
            }
            // Stored as typed, with no range check beyond rejecting negatives, then
            // StepUpdateEvent is posted.
            AppPrefs.getInstance().setLastNoticeTime(realCashBalance);
            EventBusWrapper.getDefault().post(new StepUpdateEvent());
        } else if (radioButtonId == binding.radioButton4.getId()) {
            // 修改余额
            if (realCashBalance < 0) {
                Toast.makeText(this, StringDecoder.decode("ktbNhMTqn+nfn+blnOzyhf3ok87n"), Toast.LENGTH_SHORT).show();
                return;
            }
            // Both events are posted after the write. The user center's updateCash answers
            // CashUpdateEvent by rereading the balance text.
            AppPrefs.getInstance().setBalance(realCashBalance);
            EventBusWrapper.getDefault().post(new BalanceChangedEvent());
            EventBusWrapper.getDefault().post(new CashUpdateEvent());
        } else if (radioButtonId == binding.radioButton5.getId()) {
            // 修改分享
            if (realCashBalance < 0) {
                Toast.makeText(this, StringDecoder.decode("ktbNhMTqn+nfn+blnOzyid7QnPnK"), Toast.LENGTH_SHORT).show();
                return;
            }
            // As in the check-in branch, the count is cast to int and the same error message is
            // shown.
            AppPrefs.getInstance().setShareCount((int) realCashBalance);
            EventBusWrapper.getDefault().post(new CheckInEvent());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must be inflated and set as content before initView, which reads its views.
        binding = ActivityNotifyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
    }
}
