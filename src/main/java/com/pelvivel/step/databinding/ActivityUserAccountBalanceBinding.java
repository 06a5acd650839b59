/*
 * Gives typed access to the views of the account-balance layout: two recycler views, withdraw
 * buttons, progress texts, and a red-dot view. inflate creates
 * R.layout.activity_user_account_balance and hands it to bind; bind can also wrap a tree the
 * caller already has. bind checks twenty-five child ids in a fixed order and builds the object
 * only when all are present. Otherwise it throws a NullPointerException that names the first
 * missing id. Several field types come from external view libraries, so the layout must use
 * exactly those classes for the lookups to succeed.
 */
package com.pelvivel.step.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.aries.ui.view.radius.RadiusFrameLayout;
import com.aries.ui.view.radius.RadiusLinearLayout;
import com.aries.ui.view.radius.RadiusTextView;
import com.pelvivel.step.R;

import app.ads.StringDecoder;

public final class ActivityUserAccountBalanceBinding implements ViewBinding {
  /**
   * Top-level view returned by getRoot. bind assumes the layout's outermost element is a
   * ConstraintLayout and casts to it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  /**
   * Typed lookups such as this one infer the view class from the assignment target. If the layout
   * declares a different class under this id, the assignment throws ClassCastException rather than
   * yielding null.
   */
  @NonNull
  public final RecyclerView cashRecyclerView;

  @NonNull
  public final RadiusTextView cashWechatWithdraw;

  @NonNull
  public final LottieAnimationView lavGuideGotMorePrize;

  @NonNull
  public final RadiusLinearLayout llSpeedFast;

  /**
   * This id and toolbar share their names with ids in the splash layout. Lookups are scoped to
   * this binding's root, so those views stay separate from the splash ones.
   */
  @NonNull
  public final ProgressBar pbSplashLoadAd;

  @NonNull
  public final RecyclerView redPkgRecyclerView;

  @NonNull
  public final RadiusTextView redPkgWechatWithdraw;

  @NonNull
  public final RadiusLinearLayout rlCash;

  @NonNull
  public final RadiusLinearLayout rlCashWithdrawMorePrize;

  @NonNull
  public final RadiusLinearLayout rlRedPkg;

  @NonNull
  public final RadiusFrameLayout rlVideo;

  /**
   * Space is included because the layout gives it an id, even though it draws nothing.
   */
  @NonNull
  public final Space space1;

  /**
   * Held as plain View, so callers must cast it for anything beyond View behaviour.
   */
  @NonNull
  public final View toolbar;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvCash;

  @NonNull
  public final TextView tvCashWithProgressTips;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvRedPkg;

  @NonNull
  public final TextView tvRedPkgCovert;

  @NonNull
  public final TextView tvVideoCount;

  @NonNull
  public final TextView tvWatchAd;

  @NonNull
  public final TextView tvWithdrawRule;

  /**
   * Plain View as well; only View methods such as visibility can be used on it without a cast.
   */
  @NonNull
  public final View vCashWithdrawRedDot;

  private ActivityUserAccountBalanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnBack, @NonNull RecyclerView cashRecyclerView,
      @NonNull RadiusTextView cashWechatWithdraw, @NonNull LottieAnimationView lavGuideGotMorePrize,
      @NonNull RadiusLinearLayout llSpeedFast, @NonNull ProgressBar pbSplashLoadAd,
      @NonNull RecyclerView redPkgRecyclerView, @NonNull RadiusTextView redPkgWechatWithdraw,
      @NonNull RadiusLinearLayout rlCash, @NonNull RadiusLinearLayout rlCashWithdrawMorePrize,
      @NonNull RadiusLinearLayout rlRedPkg, @NonNull RadiusFrameLayout rlVideo,
      @NonNull Space space1, @NonNull View toolbar, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView tvCash, @NonNull TextView tvCashWithProgressTips,
      @NonNull TextView tvProgress, @NonNull TextView tvRedPkg, @NonNull TextView tvRedPkgCovert,
      @NonNull TextView tvVideoCount, @NonNull TextView tvWatchAd, @NonNull TextView tvWithdrawRule,
      @NonNull View vCashWithdrawRedDot) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.cashRecyclerView = cashRecyclerView;
    this.cashWechatWithdraw = cashWechatWithdraw;
    this.lavGuideGotMorePrize = lavGuideGotMorePrize;
    this.llSpeedFast = llSpeedFast;
    this.pbSplashLoadAd = pbSplashLoadAd;
    this.redPkgRecyclerView = redPkgRecyclerView;
    this.redPkgWechatWithdraw = redPkgWechatWithdraw;
    this.rlCash = rlCash;
    this.rlCashWithdrawMorePrize = rlCashWithdrawMorePrize;
    this.rlRedPkg = rlRedPkg;
    this.rlVideo = rlVideo;
    this.space1 = space1;
    this.toolbar = toolbar;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvCash = tvCash;
    this.tvCashWithProgressTips = tvCashWithProgressTips;
    this.tvProgress = tvProgress;
    this.tvRedPkg = tvRedPkg;
    this.tvRedPkgCovert = tvRedPkgCovert;
    this.tvVideoCount = tvVideoCount;
    this.tvWatchAd = tvWatchAd;
    this.tvWithdrawRule = tvWithdrawRule;
    this.vCashWithdrawRedDot = vCashWithdrawRedDot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserAccountBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached from any parent, so the root's layout params are not resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserAccountBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the returned view is the layout's own root,
    // which bind requires. Attaching happens afterwards only when the caller asks for it.
    View root = inflater.inflate(R.layout.activity_user_account_balance, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserAccountBalanceBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before searching, so a break leaves id naming the view that was not
    // found. Only the first absent id is reported: if both tv_1 and tv_2 are missing, the message
    // names tv_1.
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      // The two RecyclerViews and the withdraw text views come out of this lookup unconfigured;
      // adapters, listeners and text must be set by whoever uses the binding.
      id = R.id.cash_recycler_view;
      RecyclerView cashRecyclerView = rootView.findViewById(id);
      if (cashRecyclerView == null) {
        break missingId;
      }

      id = R.id.cash_wechat_withdraw;
      RadiusTextView cashWechatWithdraw = rootView.findViewById(id);
      if (cashWechatWithdraw == null) {
        break missingId;
      }

      // Requires a LottieAnimationView under this id in the layout. A plain ImageView there would
      // fail the cast.
      id = R.id.lav_guide_got_more_prize;
      LottieAnimationView lavGuideGotMorePrize = rootView.findViewById(id);
      if (lavGuideGotMorePrize == null) {
        break missingId;
      }

      id = R.id.ll_speed_fast;
      RadiusLinearLayout llSpeedFast = rootView.findViewById(id);
      if (llSpeedFast == null) {
        break missingId;
      }

      id = R.id.pb_splash_load_ad;
      ProgressBar pbSplashLoadAd = rootView.findViewById(id);
      if (pbSplashLoadAd == null) {
        break missingId;
      }

      id = R.id.red_pkg_recycler_view;
      RecyclerView redPkgRecyclerView = rootView.findViewById(id);
      if (redPkgRecyclerView == null) {
        break missingId;
      }

      id = R.id.red_pkg_wechat_withdraw;
      RadiusTextView redPkgWechatWithdraw = rootView.findViewById(id);
      if (redPkgWechatWithdraw == null) {
        break missingId;
      }

      id = R.id.rl_cash;
      RadiusLinearLayout rlCash = rootView.findViewById(id);
      if (rlCash == null) {
        break missingId;
      }

      id = R.id.rl_cash_withdraw_more_prize;
      RadiusLinearLayout rlCashWithdrawMorePrize = rootView.findViewById(id);
      if (rlCashWithdrawMorePrize == null) {
        break missingId;
      }

      id = R.id.rl_red_pkg;
      RadiusLinearLayout rlRedPkg = rootView.findViewById(id);
      if (rlRedPkg == null) {
        break missingId;
      }

      id = R.id.rl_video;
      RadiusFrameLayout rlVideo = rootView.findViewById(id);
      if (rlVideo == null) {
        break missingId;
      }

      // Lookup order follows the constructor's parameter order, which determines which id is
      // reported when several are missing.
      id = R.id.space_1;
      Space space1 = rootView.findViewById(id);
      if (space1 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_2;
      TextView tv2 = rootView.findViewById(id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_cash;
      TextView tvCash = rootView.findViewById(id);
      if (tvCash == null) {
        break missingId;
      }

      id = R.id.tv_cash_with_progress_tips;
      TextView tvCashWithProgressTips = rootView.findViewById(id);
      if (tvCashWithProgressTips == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = rootView.findViewById(id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_red_pkg;
      TextView tvRedPkg = rootView.findViewById(id);
      if (tvRedPkg == null) {
        break missingId;
      }

      id = R.id.tv_red_pkg_covert;
      TextView tvRedPkgCovert = rootView.findViewById(id);
      if (tvRedPkgCovert == null) {
        break missingId;
      }

      id = R.id.tv_video_count;
      TextView tvVideoCount = rootView.findViewById(id);
      if (tvVideoCount == null) {
        break missingId;
      }

      id = R.id.tv_watch_ad;
      TextView tvWatchAd = rootView.findViewById(id);
      if (tvWatchAd == null) {
        break missingId;
      }

      id = R.id.tv_withdraw_rule;
      TextView tvWithdrawRule = rootView.findViewById(id);
      if (tvWithdrawRule == null) {
        break missingId;
      }

      // Last check. Passing it means all twenty-five views were found under the root.
      id = R.id.v_cash_withdraw_red_dot;
      View vCashWithdrawRedDot = rootView.findViewById(id);
      if (vCashWithdrawRedDot == null) {
        break missingId;
      }

      // The cast applies to the tree passed to bind, so binding a tree with a non-ConstraintLayout
      // root throws ClassCastException here.
      return new ActivityUserAccountBalanceBinding((ConstraintLayout) rootView, btnBack,
          cashRecyclerView, cashWechatWithdraw, lavGuideGotMorePrize, llSpeedFast, pbSplashLoadAd,
          redPkgRecyclerView, redPkgWechatWithdraw, rlCash, rlCashWithdrawMorePrize, rlRedPkg,
          rlVideo, space1, toolbar, tv1, tv2, tvCash, tvCashWithProgressTips, tvProgress, tvRedPkg,
          tvRedPkgCovert, tvVideoCount, tvWatchAd, tvWithdrawRule, vCashWithdrawRedDot);
    }
    // getResourceName gives the id's full name, including its type and entry, for a readable
    // error.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the StringDecoder prefix followed by that resource name.
    throw new NullPointerException(StringDecoder.decode("NxAJHxMXHUwIHAsZEwsfCFoPEwkNWQ0FDhFaJT5DWg==").concat(missingId));
  }
}
