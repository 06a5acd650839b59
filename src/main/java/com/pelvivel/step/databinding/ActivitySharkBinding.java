/*
 * Binds the views of the activity_shark layout to typed, final fields, so callers reach each view
 * without repeated findViewById lookups. A caller either inflates the layout through inflate,
 * which then hands the new root to bind, or passes an already inflated root straight to bind. bind
 * looks up each required id in a fixed order, and the first id that resolves to null stops it with
 * a NullPointerException naming that resource. On success every field holds a non-null view from
 * the same tree, and getRoot returns the top ConstraintLayout. The binding keeps no other state,
 * and its fields never change after construction.
 */
package com.pelvivel.step.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.pelvivel.step.R;
import com.pelvivel.step.view.RunningTextView;
import com.sunfusheng.marqueeview.MarqueeView;

import app.ads.StringDecoder;

/**
 * Instances come only from bind, because the constructor is private, so every instance has passed
 * the null check for each of its views. The ViewBinding interface only requires getRoot, which
 * lets generic code treat this binding like any other.
 */
public final class ActivitySharkBinding implements ViewBinding {
  /**
   * Private and reached through getRoot, unlike the public child fields. It is the same object
   * that bind received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field below is final and set once by the constructor from a view that bind has
   * already checked for null. Callers can use them directly without their own null checks, for as
   * long as the view tree stays alive.
   */
  @NonNull
  public final ConstraintLayout bigCashLayout;

  /**
   * This field and clSharkMorePrize differ only in the case of one letter. They come from two
   * distinct ids, cL_shark_more_prize and cl_shark_more_prize, so they hold different views, and
   * swapping one for the other compiles but touches the wrong view.
   */
  @NonNull
  public final ConstraintLayout cLSharkMorePrize;

  @NonNull
  public final ConstraintLayout clMorePrizeActivityRules;

  @NonNull
  public final ConstraintLayout clSharkCash;

  @NonNull
  public final ConstraintLayout clSharkMorePrize;

  @NonNull
  public final ConstraintLayout clSharkRedPkg;

  @NonNull
  public final ConstraintLayout clSharkWithdrawNotify;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView ivBtnBack;

  @NonNull
  public final ImageView ivSharkGetRedPkg;

  @NonNull
  public final ImageView ivSharkMorePrize;

  @NonNull
  public final ImageView ivSharkMorePrizeActivityRules;

  @NonNull
  public final ImageView ivSharkMorePrizeLeft;

  @NonNull
  public final ImageView ivSharkWithdrawNotify;

  @NonNull
  public final ImageView ivSound;

  @NonNull
  public final LottieAnimationView lavSharkMainBg;

  @NonNull
  public final LottieAnimationView lavSharkMorePrizeOpen;

  @NonNull
  public final LinearLayout llCash;

  @NonNull
  public final ScrollView svShark;

  @NonNull
  public final FrameLayout toolbar;

  @NonNull
  public final ConstraintLayout topCardLayout;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final RunningTextView tvCash;

  @NonNull
  public final TextView tvCashWithdraw;

  /**
   * Typed ImageView although it sits among the TextView fields. If the layout ever declared a
   * different widget class for tv_shark_cash_icon, the assignment in bind would fail with a
   * ClassCastException rather than a null.
   */
  @NonNull
  public final ImageView tvSharkCashIcon;

  @NonNull
  public final RunningTextView tvSharkCashNumber;

  @NonNull
  public final TextView tvSharkCashNumberUnit;

  @NonNull
  public final TextView tvSharkCashTitle;

  @NonNull
  public final TextView tvSharkCashWithdraw;

  @NonNull
  public final TextView tvSharkMorePrizeActivityRules;

  @NonNull
  public final TextView tvSharkMorePrizeTipsNumber;

  @NonNull
  public final TextView tvSharkMorePrizeTipsOne;

  @NonNull
  public final TextView tvSharkMorePrizeTipsTwo;

  @NonNull
  public final TextView tvSharkMorePrizeTitle;

  /**
   * Also typed ImageView, like tvSharkCashIcon, and it carries the same ClassCastException risk if
   * the layout's widget class changes.
   */
  @NonNull
  public final ImageView tvSharkRedPkgIcon;

  @NonNull
  public final RunningTextView tvSharkRedPkgNumber;

  @NonNull
  public final TextView tvSharkRedPkgTitle;

  @NonNull
  public final TextView tvSharkRedPkgWithdraw;

  /**
   * Held as a MarqueeView from the imported library, not as a TextView. Callers must use that
   * library's API for this view, not the TextView methods.
   */
  @NonNull
  public final MarqueeView tvSharkWithdrawNotify;

  @NonNull
  public final View vLocation;

  @NonNull
  public final View vSharkBottomBg;

  @NonNull
  public final View vSharkMainBg;

  @NonNull
  public final View vSharkMainBgTwo;

  /**
   * Stores each argument in the matching field and does nothing else: no lookups and no null
   * checks. Because the only caller is bind, the argument order must match the order of bind's
   * return statement exactly. Every parameter has a distinct name, but many share a type, so a
   * swapped pair of same-typed arguments would compile silently.
   */
  private ActivitySharkBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bigCashLayout, @NonNull ConstraintLayout cLSharkMorePrize,
      @NonNull ConstraintLayout clMorePrizeActivityRules, @NonNull ConstraintLayout clSharkCash,
      @NonNull ConstraintLayout clSharkMorePrize, @NonNull ConstraintLayout clSharkRedPkg,
      @NonNull ConstraintLayout clSharkWithdrawNotify, @NonNull ImageView iv1,
      @NonNull ImageView ivBtnBack, @NonNull ImageView ivSharkGetRedPkg,
      @NonNull ImageView ivSharkMorePrize, @NonNull ImageView ivSharkMorePrizeActivityRules,
      @NonNull ImageView ivSharkMorePrizeLeft, @NonNull ImageView ivSharkWithdrawNotify,
      @NonNull ImageView ivSound, @NonNull LottieAnimationView lavSharkMainBg,
      @NonNull LottieAnimationView lavSharkMorePrizeOpen, @NonNull LinearLayout llCash,
      @NonNull ScrollView svShark, @NonNull FrameLayout toolbar,
      @NonNull ConstraintLayout topCardLayout, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView tv3, @NonNull RunningTextView tvCash, @NonNull TextView tvCashWithdraw,
      @NonNull ImageView tvSharkCashIcon, @NonNull RunningTextView tvSharkCashNumber,
      @NonNull TextView tvSharkCashNumberUnit, @NonNull TextView tvSharkCashTitle,
      @NonNull TextView tvSharkCashWithdraw, @NonNull TextView tvSharkMorePrizeActivityRules,
      @NonNull TextView tvSharkMorePrizeTipsNumber, @NonNull TextView tvSharkMorePrizeTipsOne,
      @NonNull TextView tvSharkMorePrizeTipsTwo, @NonNull TextView tvSharkMorePrizeTitle,
      @NonNull ImageView tvSharkRedPkgIcon, @NonNull RunningTextView tvSharkRedPkgNumber,
      @NonNull TextView tvSharkRedPkgTitle, @NonNull TextView tvSharkRedPkgWithdraw,
      @NonNull MarqueeView tvSharkWithdrawNotify, @NonNull View vLocation,
      @NonNull View vSharkBottomBg, @NonNull View vSharkMainBg, @NonNull View vSharkMainBgTwo) {
    this.rootView = rootView;
    this.bigCashLayout = bigCashLayout;
    this.cLSharkMorePrize = cLSharkMorePrize;
    this.clMorePrizeActivityRules = clMorePrizeActivityRules;
    this.clSharkCash = clSharkCash;
    this.clSharkMorePrize = clSharkMorePrize;
    this.clSharkRedPkg = clSharkRedPkg;
    this.clSharkWithdrawNotify = clSharkWithdrawNotify;
    this.iv1 = iv1;
    this.ivBtnBack = ivBtnBack;
    this.ivSharkGetRedPkg = ivSharkGetRedPkg;
    this.ivSharkMorePrize = ivSharkMorePrize;
    this.ivSharkMorePrizeActivityRules = ivSharkMorePrizeActivityRules;
    this.ivSharkMorePrizeLeft = ivSharkMorePrizeLeft;
    this.ivSharkWithdrawNotify = ivSharkWithdrawNotify;
    this.ivSound = ivSound;
    this.lavSharkMainBg = lavSharkMainBg;
    this.lavSharkMorePrizeOpen = lavSharkMorePrizeOpen;
    this.llCash = llCash;
    this.svShark = svShark;
    this.toolbar = toolbar;
    this.topCardLayout = topCardLayout;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tvCash = tvCash;
    this.tvCashWithdraw = tvCashWithdraw;
    this.tvSharkCashIcon = tvSharkCashIcon;
    this.tvSharkCashNumber = tvSharkCashNumber;
    this.tvSharkCashNumberUnit = tvSharkCashNumberUnit;
    this.tvSharkCashTitle = tvSharkCashTitle;
    this.tvSharkCashWithdraw = tvSharkCashWithdraw;
    this.tvSharkMorePrizeActivityRules = tvSharkMorePrizeActivityRules;
    this.tvSharkMorePrizeTipsNumber = tvSharkMorePrizeTipsNumber;
    this.tvSharkMorePrizeTipsOne = tvSharkMorePrizeTipsOne;
    this.tvSharkMorePrizeTipsTwo = tvSharkMorePrizeTipsTwo;
    this.tvSharkMorePrizeTitle = tvSharkMorePrizeTitle;
    this.tvSharkRedPkgIcon = tvSharkRedPkgIcon;
    this.tvSharkRedPkgNumber = tvSharkRedPkgNumber;
    this.tvSharkRedPkgTitle = tvSharkRedPkgTitle;
    this.tvSharkRedPkgWithdraw = tvSharkRedPkgWithdraw;
    this.tvSharkWithdrawNotify = tvSharkWithdrawNotify;
    this.vLocation = vLocation;
    this.vSharkBottomBg = vSharkBottomBg;
    this.vSharkMainBg = vSharkMainBg;
    this.vSharkMainBgTwo = vSharkMainBgTwo;
  }

  /**
   * Returns the ConstraintLayout that bind received. It is the view an activity would pass to
   * setContentView, and getRoot always returns the same object for a given binding.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * A shortcut for the three-argument inflate with no parent and no attaching. Without a parent,
   * the root's own layout parameters from the XML are not applied, which suits a view that becomes
   * an activity's content.
   */
  @NonNull
  public static ActivitySharkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySharkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attaching even when attachToParent is true. LayoutInflater still uses a
    // non-null parent to build fitting layout params for the root, and the explicit addView below
    // then does the attaching. This way the inflated root, not the parent, is the view handed to
    // bind.
    View root = inflater.inflate(R.layout.activity_shark, parent, false);
    // Attaching happens before bind, so the root is already in the parent's hierarchy when its
    // children are looked up. Lookups search only the root's own subtree, so the order does not
    // change which views are found.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing id fails here, after inflation and possible attaching. If attachToParent was
    // true, the root stays in the parent even though no binding is returned.
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a ConstraintLayout containing all forty-five listed ids,
   * for example one that was inflated earlier. findViewById searches the root and its descendants;
   * if an id occurs more than once, the first match found is bound and the other copies are
   * ignored.
   */
  @NonNull
  public static ActivitySharkBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block and updated before each lookup, so after a break it
    // still holds the id that failed. The error path below relies on this to name the exact
    // missing view.
    int id;
    // A break from any check skips every later lookup and the return, and falls through to the
    // throw after the block. For example, if the tree lacks ll_cash, the checks from
    // big_cash_layout through lav_shark_more_prize_open pass, the ll_cash check breaks, and id
    // equals R.id.ll_cash when the exception is built.
    missingId: {
      // Lookups run in the same order as the constructor parameters. When several ids are absent,
      // only the first one in this order is reported.
      id = R.id.big_cash_layout;
      ConstraintLayout bigCashLayout = rootView.findViewById(id);
      if (bigCashLayout == null) {
        break missingId;
      }

      id = R.id.cL_shark_more_prize;
      ConstraintLayout cLSharkMorePrize = rootView.findViewById(id);
      if (cLSharkMorePrize == null) {
        break missingId;
      }

      id = R.id.cl_more_prize_activity_rules;
      ConstraintLayout clMorePrizeActivityRules = rootView.findViewById(id);
      if (clMorePrizeActivityRules == null) {
        break missingId;
      }

      id = R.id.cl_shark_cash;
      ConstraintLayout clSharkCash = rootView.findViewById(id);
      if (clSharkCash == null) {
        break missingId;
      }

      id = R.id.cl_shark_more_prize;
      ConstraintLayout clSharkMorePrize = rootView.findViewById(id);
      if (clSharkMorePrize == null) {
        break missingId;
      }

      id = R.id.cl_shark_red_pkg;
      ConstraintLayout clSharkRedPkg = rootView.findViewById(id);
      if (clSharkRedPkg == null) {
        break missingId;
      }

      id = R.id.cl_shark_withdraw_notify;
      ConstraintLayout clSharkWithdrawNotify = rootView.findViewById(id);
      if (clSharkWithdrawNotify == null) {
        break missingId;
      }

      id = R.id.iv_1;
      ImageView iv1 = rootView.findViewById(id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv_btn_back;
      ImageView ivBtnBack = rootView.findViewById(id);
      if (ivBtnBack == null) {
        break missingId;
      }

      id = R.id.iv_shark_get_red_pkg;
      ImageView ivSharkGetRedPkg = rootView.findViewById(id);
      if (ivSharkGetRedPkg == null) {
        break missingId;
      }

      id = R.id.iv_shark_more_prize;
      ImageView ivSharkMorePrize = rootView.findViewById(id);
      if (ivSharkMorePrize == null) {
        break missingId;
      }

      id = R.id.iv_shark_more_prize_activity_rules;
      ImageView ivSharkMorePrizeActivityRules = rootView.findViewById(id);
      if (ivSharkMorePrizeActivityRules == null) {
        break missingId;
      }

      id = R.id.iv_shark_more_prize_left;
      ImageView ivSharkMorePrizeLeft = rootView.findViewById(id);
      if (ivSharkMorePrizeLeft == null) {
        break missingId;
      }

      id = R.id.iv_shark_withdraw_notify;
      ImageView ivSharkWithdrawNotify = rootView.findViewById(id);
      if (ivSharkWithdrawNotify == null) {
        break missingId;
      }

      id = R.id.iv_sound;
      ImageView ivSound = rootView.findViewById(id);
      if (ivSound == null) {
        break missingId;
      }

      id = R.id.lav_shark_main_bg;
      LottieAnimationView lavSharkMainBg = rootView.findViewById(id);
      if (lavSharkMainBg == null) {
        break missingId;
      }

      id = R.id.lav_shark_more_prize_open;
      LottieAnimationView lavSharkMorePrizeOpen = rootView.findViewById(id);
      if (lavSharkMorePrizeOpen == null) {
        break missingId;
      }

      id = R.id.ll_cash;
      LinearLayout llCash = rootView.findViewById(id);
      if (llCash == null) {
        break missingId;
      }

      id = R.id.sv_shark;
      ScrollView svShark = rootView.findViewById(id);
      if (svShark == null) {
        break missingId;
      }

      id = R.id.toolbar;
      FrameLayout toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.top_card_layout;
      ConstraintLayout topCardLayout = rootView.findViewById(id);
      if (topCardLayout == null) {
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

      id = R.id.tv_3;
      TextView tv3 = rootView.findViewById(id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv_cash;
      // findViewById is generic, so the cast to RunningTextView is implicit in this assignment. A
      // view of another class under tv_cash fails here with a ClassCastException, not through the
      // missing-id path.
      RunningTextView tvCash = rootView.findViewById(id);
      if (tvCash == null) {
        break missingId;
      }

      id = R.id.tv_cash_withdraw;
      TextView tvCashWithdraw = rootView.findViewById(id);
      if (tvCashWithdraw == null) {
        break missingId;
      }

      id = R.id.tv_shark_cash_icon;
      ImageView tvSharkCashIcon = rootView.findViewById(id);
      if (tvSharkCashIcon == null) {
        break missingId;
      }

      id = R.id.tv_shark_cash_number;
      RunningTextView tvSharkCashNumber = rootView.findViewById(id);
      if (tvSharkCashNumber == null) {
        break missingId;
      }

      id = R.id.tv_shark_cash_number_unit;
      TextView tvSharkCashNumberUnit = rootView.findViewById(id);
      if (tvSharkCashNumberUnit == null) {
        break missingId;
      }

      id = R.id.tv_shark_cash_title;
      TextView tvSharkCashTitle = rootView.findViewById(id);
      if (tvSharkCashTitle == null) {
        break missingId;
      }

      id = R.id.tv_shark_cash_withdraw;
      TextView tvSharkCashWithdraw = rootView.findViewById(id);
      if (tvSharkCashWithdraw == null) {
        break missingId;
      }

      id = R.id.tv_shark_more_prize_activity_rules;
      TextView tvSharkMorePrizeActivityRules = rootView.findViewById(id);
      if (tvSharkMorePrizeActivityRules == null) {
        break missingId;
      }

      id = R.id.tv_shark_more_prize_tips_number;
      TextView tvSharkMorePrizeTipsNumber = rootView.findViewById(id);
      if (tvSharkMorePrizeTipsNumber == null) {
        break missingId;
      }

      id = R.id.tv_shark_more_prize_tips_one;
      TextView tvSharkMorePrizeTipsOne = rootView.findViewById(id);
      if (tvSharkMorePrizeTipsOne == null) {
        break missingId;
      }

      id = R.id.tv_shark_more_prize_tips_two;
      TextView tvSharkMorePrizeTipsTwo = rootView.findViewById(id);
      if (tvSharkMorePrizeTipsTwo == null) {
        break missingId;
      }

      id = R.id.tv_shark_more_prize_title;
      TextView tvSharkMorePrizeTitle = rootView.findViewById(id);
      if (tvSharkMorePrizeTitle == null) {
        break missingId;
      }

      id = R.id.tv_shark_red_pkg_icon;
      ImageView tvSharkRedPkgIcon = rootView.findViewById(id);
      if (tvSharkRedPkgIcon == null) {
        break missingId;
      }

      id = R.id.tv_shark_red_pkg_number;
      RunningTextView tvSharkRedPkgNumber = rootView.findViewById(id);
      if (tvSharkRedPkgNumber == null) {
        break missingId;
      }

      id = R.id.tv_shark_red_pkg_title;
      TextView tvSharkRedPkgTitle = rootView.findViewById(id);
      if (tvSharkRedPkgTitle == null) {
        break missingId;
      }

      id = R.id.tv_shark_red_pkg_withdraw;
      TextView tvSharkRedPkgWithdraw = rootView.findViewById(id);
      if (tvSharkRedPkgWithdraw == null) {
        break missingId;
      }

      id = R.id.tv_shark_withdraw_notify;
      // Same implicit cast as above: tv_shark_withdraw_notify must be a MarqueeView or a subclass
      // of it, or a ClassCastException is thrown at this assignment.
      MarqueeView tvSharkWithdrawNotify = rootView.findViewById(id);
      if (tvSharkWithdrawNotify == null) {
        break missingId;
      }

      // vLocation and the three background views below are typed as plain View, so any widget
      // class under these ids passes the cast. Callers get only the View methods from these
      // fields.
      id = R.id.v_location;
      View vLocation = rootView.findViewById(id);
      if (vLocation == null) {
        break missingId;
      }

      id = R.id.v_shark_bottom_bg;
      View vSharkBottomBg = rootView.findViewById(id);
      if (vSharkBottomBg == null) {
        break missingId;
      }

      id = R.id.v_shark_main_bg;
      View vSharkMainBg = rootView.findViewById(id);
      if (vSharkMainBg == null) {
        break missingId;
      }

      id = R.id.v_shark_main_bg_two;
      View vSharkMainBgTwo = rootView.findViewById(id);
      if (vSharkMainBgTwo == null) {
        break missingId;
      }

      // Reached only when all forty-five lookups returned non-null views. The cast of rootView
      // requires the top element of the tree to be a ConstraintLayout; any other root class throws
      // a ClassCastException here instead of the NullPointerException below.
      return new ActivitySharkBinding((ConstraintLayout) rootView, bigCashLayout,
          cLSharkMorePrize, clMorePrizeActivityRules, clSharkCash, clSharkMorePrize,
          clSharkRedPkg, clSharkWithdrawNotify, iv1, ivBtnBack, ivSharkGetRedPkg,
          ivSharkMorePrize, ivSharkMorePrizeActivityRules, ivSharkMorePrizeLeft,
          ivSharkWithdrawNotify, ivSound, lavSharkMainBg, lavSharkMorePrizeOpen,
          llCash, svShark, toolbar, topCardLayout, tv1, tv2, tv3, tvCash, tvCashWithdraw,
          tvSharkCashIcon, tvSharkCashNumber, tvSharkCashNumberUnit, tvSharkCashTitle,
          tvSharkCashWithdraw, tvSharkMorePrizeActivityRules, tvSharkMorePrizeTipsNumber,
          tvSharkMorePrizeTipsOne, tvSharkMorePrizeTipsTwo, tvSharkMorePrizeTitle,
          tvSharkRedPkgIcon, tvSharkRedPkgNumber, tvSharkRedPkgTitle, tvSharkRedPkgWithdraw,
          tvSharkWithdrawNotify, vLocation, vSharkBottomBg, vSharkMainBg, vSharkMainBgTwo);
    }
    // getResourceName turns the numeric id back into its full name of the form package:id/entry,
    // for example package:id/ll_cash. This makes the failure readable without looking the id up in
    // R.
    String missingId = rootView.getResources().getResourceName(id);
    // The fixed prefix of the message comes from StringDecoder at run time, and the missing
    // resource name is appended to it. The NullPointerException propagates unchanged through
    // inflate, so an incomplete layout makes creating the binding fail at once.
    throw new NullPointerException(StringDecoder.decode("NxAJHxMXHUwIHAsZEwsfCFoPEwkNWQ0FDhFaJT5DWg==").concat(missingId));
  }
}
