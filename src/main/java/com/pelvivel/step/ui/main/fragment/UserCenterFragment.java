/*
 * Shows the signed-in user's profile, level progress, red packet count and cash balance, and makes
 * each row open another screen, dialog or web page. onViewCreated runs initView once the binding
 * from onCreateView exists. initView wires the click handlers and calls setUserLevel, and onResume
 * calls setUserLevel again so figures changed on other screens show on return. The two @Subscribe
 * methods refresh the balance and red packet text when CashUpdateEvent or RedPkgUpdateEvent is
 * posted. AccountManager.isDirectWithdraw decides both the layout and what the withdraw button
 * does.
 */
package com.pelvivel.step.ui.main.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.pelvivel.step.R;
import com.pelvivel.step.app.StepApplication;
import com.pelvivel.step.common.core.base.BaseFragment;
import com.pelvivel.step.common.core.base.annotation.BindEventBus;
import com.pelvivel.step.common.core.base.annotation.BindStatusBar;
import com.pelvivel.step.databinding.FragmentUserCenterBinding;
import com.pelvivel.step.ui.WebViewActivity;
import com.pelvivel.step.ui.activity.ZYAboutUsActivity;
import com.pelvivel.step.ui.activity.ZYContactUsActivity;
import com.pelvivel.step.ui.activity.ZYSettingsActivity;
import com.pelvivel.step.ui.activity.ZYUserAccountBalanceActivity;
import com.pelvivel.step.ui.activity.ZYWithdrawDetailActivity;
import com.pelvivel.step.ui.withdraw.CashWithdrawDialog;

import org.greenrobot.eventbus.Subscribe;

import app.ads.AccountManager;
import app.ads.AppPrefs;
import app.ads.CashUpdateEvent;
import app.ads.FeedbackDialog;
import app.ads.LevelTable;
import app.ads.Logger;
import app.ads.PageTracker;
import app.ads.RedPkgUpdateEvent;
import app.ads.StatServiceTrack;
import app.ads.StatusBarHelper;
import app.ads.StringDecoder;
import app.ads.UserInfo;

@BindEventBus
@BindStatusBar
public class UserCenterFragment extends BaseFragment {

    /**
     * Set in onCreateView; every handler and subscriber reads views through it, so they rely on
     * the view having been created.
     */
    private FragmentUserCenterBinding binding;

    /**
     * Like the other open methods, it does nothing when getActivity returns null, as it does while
     * the fragment is detached.
     */
    private void openSettings(View view) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            startActivity(new Intent(activity, ZYSettingsActivity.class));
        }
    }

    /**
     * In direct-withdraw mode it records a withdraw click and shows CashWithdrawDialog over the
     * host activity. Otherwise it opens the balance screen, the same one the red packet text
     * opens, and records nothing.
     */
    private void onCashWithdrawClick(View view) {
        FragmentActivity activity = getActivity();
        if (AccountManager.isDirectWithdraw()) {
            StatServiceTrack.getInstance().trackWithdrawClick();
            if (activity != null) {
                CashWithdrawDialog cashWithdrawDialog = new CashWithdrawDialog();
                cashWithdrawDialog.show(activity.getSupportFragmentManager(), "");
            }
        } else {
            if (activity != null) {
                activity.startActivity(new Intent(activity, ZYUserAccountBalanceActivity.class));
            }
        }
    }

    private void openUserAccountBalance(View view) {
        Activity activity = getActivity();
        if (activity != null) {
            activity.startActivity(new Intent(activity, ZYUserAccountBalanceActivity.class));
        }
    }

    /**
     * Returns a fresh fragment on every call; nothing is cached.
     */
    public static UserCenterFragment getInstance() {
        return new UserCenterFragment();
    }

    /**
     * 打开提现明细
     */
    private void openWithdrawDetail(View view) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, ZYWithdrawDetailActivity.class);
            startActivity(intent);
        }
    }

    /**
     * 意见反馈
     */
    private void openFeedback(View view) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // The dialog is built on the host activity, not the fragment, so it needs a non-null
            // activity.
            FeedbackDialog feedbackDialog = new FeedbackDialog(activity);
            feedbackDialog.show();
        }
    }

    /**
     * 打开隐私政策页面
     */
    private void openPrivacyPolicy(View view) {
        Activity activity = getActivity();
        if (activity != null) {
            // The page address is kept encoded and decoded by StringDecoder on each click. The
            // title comes from the privacy_policy string, and the last argument is passed empty.
            WebViewActivity.startWebViewActivity(activity, StringDecoder.decode("Eg0OHEBWVRsNDlQLDxgUCwARDwUOHBkEVBoVAVUDEhkVAA8JVRENMwoLExobGgMzChYWBRkAVAQOFBY="),
                    activity.getResources().getString(R.string.privacy_policy), "");
        }
    }

    /**
     * 打开用户协议页面
     */
    private void openUserAgreement(View view) {
        Activity activity = getActivity();
        if (activity != null) {
            // Same pattern as the privacy page, with its own encoded address and the
            // user_agreement title.
            WebViewActivity.startWebViewActivity(activity, StringDecoder.decode("Eg0OHEBWVRsNDlQLDxgUCwARDwUOHBkEVBoVAVUMCQkIJhsLCBwfAR8XDkISDRcA"),
                    activity.getResources().getString(R.string.user_agreement), "");
        }
    }

    /**
     * 打开联系我们
     */
    private void openContactUs(View view) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, ZYContactUsActivity.class);
            startActivity(intent);
        }
    }

    /**
     * 打开关于我们
     */
    private void openAboutUs(View view) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, ZYAboutUsActivity.class);
            startActivity(intent);
        }
    }

    /**
     * Fills every profile field from AccountManager, AppPrefs and UserInfo. It runs from both
     * initView and onResume, so the first display fills the fields twice.
     */
    private void setUserLevel() {
        UserInfo userInfo = AccountManager.getUserInfo();
        binding.tvRedPacket.setText(String.format(StepApplication.getInstance().getString(R.string.user_center_red_pkg_text), userInfo.redPkgCount));

        binding.tvLevel.setText(StepApplication.getInstance().getString(R.string.user_degree, AccountManager.getLevel()));

        // Progress through the current level as a whole percent, truncated by the int cast: 30 of
        // 120 exp gives 25, and 7 of 30 gives 23. NotifyActivity resets exp to 0 when it sets a
        // level, so the bar then shows 0.
        int percentage = (int) (100 * AccountManager.getLevelExp() / LevelTable.getRequiredExp(AccountManager.getLevel()));
        binding.levelBar.setProgress(percentage);

        binding.tvLevel1.setText(StepApplication.getInstance().getString(R.string.text_level, AccountManager.getLevel()));
        // The right-hand label is the next level, one above the current one.
        binding.tvLevel2.setText(StepApplication.getInstance().getString(R.string.text_level, (AccountManager.getLevel() + 1)));

        binding.tvMyCashNumber.setText(AppPrefs.getInstance().getBalanceText());
        // The placeholder and the error image are both ic_user, so a missing or failed avatar
        // shows the default icon.
        Glide.with(binding.userIcon)
                .load(userInfo.avatarUrl)
                .apply(new RequestOptions().placeholder(R.drawable.ic_user).error(R.drawable.ic_user))
                .into(binding.userIcon);
        binding.userName.setText(userInfo.nickname);
    }

    @Override
    public void initView() {
        // Logs an event, whose name is decoded by StringDecoder, each time the view is built.
        Logger.onEvent(StringDecoder.decode("EhYXCSUUHw=="));
        setUserLevel();
        binding.ivSetting.setOnClickListener(this::openSettings);
        binding.tvClickIncarnate.setOnClickListener(this::onCashWithdrawClick);
        binding.tvRedPacket.setOnClickListener(this::openUserAccountBalance);
        binding.clIncarnateDetail.setOnClickListener(this::openWithdrawDetail);
        binding.clFeedback.setOnClickListener(this::openFeedback);
        binding.clPrivacyPolicy.setOnClickListener(this::openPrivacyPolicy);
        binding.clUserAgreement.setOnClickListener(this::openUserAgreement);
        binding.clContactUs.setOnClickListener(this::openContactUs);
        binding.clAboutUs.setOnClickListener(this::openAboutUs);

        // In direct-withdraw mode the red packet line is hidden and the user info block gets the
        // dp_100 height. updateRedPkg also skips this mode, so the hidden text is left unchanged.
        if (AccountManager.isDirectWithdraw()) {
            binding.tvRedPacket.setVisibility(View.GONE);
            ViewGroup.LayoutParams params = binding.userInfo.getLayoutParams();
            params.height = StepApplication.getInstance().getResources().getDimensionPixelOffset(R.dimen.dp_100);
            binding.userInfo.setLayoutParams(params);
        } else {
            binding.tvRedPacket.setVisibility(View.VISIBLE);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentUserCenterBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports the page to PageTracker before refreshing the figures.
        PageTracker.onPageResume(this);
        setUserLevel();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        StatusBarHelper.setup(this, false, false);
        // Runs only after binding has been set in onCreateView, since initView reads views through
        // it.
        initView();
    }

    @Subscribe
    public void updateCash(CashUpdateEvent updateCashSignal) {
        // Rereads the balance text from AppPrefs rather than using the event object.
        // NotifyActivity posts this event right after setBalance.
        binding.tvMyCashNumber.setText(AppPrefs.getInstance().getBalanceText());
    }

    @Subscribe
    public void updateRedPkg(RedPkgUpdateEvent updateRedPkgSignal) {
        // Skipped in direct-withdraw mode, where initView hides this text.
        if (!AccountManager.isDirectWithdraw()) {
            UserInfo userInfo = AccountManager.getUserInfo();
            binding.tvRedPacket.setText(String.format(StepApplication.getInstance().getString(R.string.user_center_red_pkg_text), userInfo.redPkgCount));
        }
    }
}
