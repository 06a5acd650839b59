package com.pelvivel.step.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelvivel.step.R;
import com.pelvivel.step.view.MaxLayout;
import com.pelvivel.step.view.RedPacketFlyView;
import com.pelvivel.step.view.RunningTextView;

import app.ads.StringDecoder;

public final class DialogCommonRedPkgResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaxLayout adContainer;

  @NonNull
  public final ConstraintLayout bigCashLayout;

  @NonNull
  public final FrameLayout bottomLayout;

  @NonNull
  public final ConstraintLayout clSharkCash;

  @NonNull
  public final ConstraintLayout clSharkRedPkg;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView getRedPacket;

  @NonNull
  public final LayoutCashRedPacketsBinding include;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final LinearLayout llCash;

  @NonNull
  public final RedPacketFlyView redPacketFly;

  @NonNull
  public final RunningTextView redPacketNum;

  @NonNull
  public final FrameLayout tabContainer;

  @NonNull
  public final ConstraintLayout tipText;

  @NonNull
  public final ImageView topBg;

  @NonNull
  public final ConstraintLayout topCardLayout;

  @NonNull
  public final ImageView topText;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final RunningTextView tvCashShark;

  @NonNull
  public final TextView tvCashWithdraw;

  @NonNull
  public final AppCompatTextView tvGet;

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
  public final ImageView tvSharkRedPkgIcon;

  @NonNull
  public final RunningTextView tvSharkRedPkgNumber;

  @NonNull
  public final TextView tvSharkRedPkgTitle;

  @NonNull
  public final TextView tvSharkRedPkgWithdraw;

  @NonNull
  public final AppCompatTextView tvUnit;

  private DialogCommonRedPkgResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaxLayout adContainer, @NonNull ConstraintLayout bigCashLayout,
      @NonNull FrameLayout bottomLayout, @NonNull ConstraintLayout clSharkCash,
      @NonNull ConstraintLayout clSharkRedPkg, @NonNull ConstraintLayout contentLayout,
      @NonNull ImageView getRedPacket, @NonNull LayoutCashRedPacketsBinding include,
      @NonNull ImageView iv1, @NonNull ImageView ivCancel, @NonNull LinearLayout llCash,
      @NonNull RedPacketFlyView redPacketFly, @NonNull RunningTextView redPacketNum,
      @NonNull FrameLayout tabContainer, @NonNull ConstraintLayout tipText, @NonNull ImageView topBg,
      @NonNull ConstraintLayout topCardLayout, @NonNull ImageView topText, @NonNull TextView tv1,
      @NonNull TextView tv2, @NonNull TextView tv3, @NonNull RunningTextView tvCashShark,
      @NonNull TextView tvCashWithdraw, @NonNull AppCompatTextView tvGet,
      @NonNull ImageView tvSharkCashIcon, @NonNull RunningTextView tvSharkCashNumber,
      @NonNull TextView tvSharkCashNumberUnit, @NonNull TextView tvSharkCashTitle,
      @NonNull TextView tvSharkCashWithdraw, @NonNull ImageView tvSharkRedPkgIcon,
      @NonNull RunningTextView tvSharkRedPkgNumber, @NonNull TextView tvSharkRedPkgTitle,
      @NonNull TextView tvSharkRedPkgWithdraw, @NonNull AppCompatTextView tvUnit) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.bigCashLayout = bigCashLayout;
    this.bottomLayout = bottomLayout;
    this.clSharkCash = clSharkCash;
    this.clSharkRedPkg = clSharkRedPkg;
    this.contentLayout = contentLayout;
    this.getRedPacket = getRedPacket;
    this.include = include;
    this.iv1 = iv1;
    this.ivCancel = ivCancel;
    this.llCash = llCash;
    this.redPacketFly = redPacketFly;
    this.redPacketNum = redPacketNum;
    this.tabContainer = tabContainer;
    this.tipText = tipText;
    this.topBg = topBg;
    this.topCardLayout = topCardLayout;
    this.topText = topText;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tvCashShark = tvCashShark;
    this.tvCashWithdraw = tvCashWithdraw;
    this.tvGet = tvGet;
    this.tvSharkCashIcon = tvSharkCashIcon;
    this.tvSharkCashNumber = tvSharkCashNumber;
    this.tvSharkCashNumberUnit = tvSharkCashNumberUnit;
    this.tvSharkCashTitle = tvSharkCashTitle;
    this.tvSharkCashWithdraw = tvSharkCashWithdraw;
    this.tvSharkRedPkgIcon = tvSharkRedPkgIcon;
    this.tvSharkRedPkgNumber = tvSharkRedPkgNumber;
    this.tvSharkRedPkgTitle = tvSharkRedPkgTitle;
    this.tvSharkRedPkgWithdraw = tvSharkRedPkgWithdraw;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommonRedPkgResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonRedPkgResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_common_red_pkg_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonRedPkgResultBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ad_container;
      MaxLayout adContainer = (MaxLayout) rootView.findViewById(id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.big_cash_layout;
      ConstraintLayout bigCashLayout = (ConstraintLayout) rootView.findViewById(id);
      if (bigCashLayout == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      FrameLayout bottomLayout = (FrameLayout) rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.cl_shark_cash;
      ConstraintLayout clSharkCash = (ConstraintLayout) rootView.findViewById(id);
      if (clSharkCash == null) {
        break missingId;
      }

      id = R.id.cl_shark_red_pkg;
      ConstraintLayout clSharkRedPkg = (ConstraintLayout) rootView.findViewById(id);
      if (clSharkRedPkg == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ConstraintLayout contentLayout = (ConstraintLayout) rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.get_red_packet;
      ImageView getRedPacket = (ImageView) rootView.findViewById(id);
      if (getRedPacket == null) {
        break missingId;
      }

      id = R.id.include;
      View include = rootView.findViewById(id);
      if (include == null) {
        break missingId;
      }
      LayoutCashRedPacketsBinding binding_include = LayoutCashRedPacketsBinding.bind(include);

      id = R.id.iv_1;
      ImageView iv1 = (ImageView) rootView.findViewById(id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      ImageView ivCancel = (ImageView) rootView.findViewById(id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.ll_cash;
      LinearLayout llCash = (LinearLayout) rootView.findViewById(id);
      if (llCash == null) {
        break missingId;
      }

      id = R.id.red_packet_fly;
      RedPacketFlyView redPacketFly = (RedPacketFlyView) rootView.findViewById(id);
      if (redPacketFly == null) {
        break missingId;
      }

      id = R.id.red_packet_num;
      RunningTextView redPacketNum = (RunningTextView) rootView.findViewById(id);
      if (redPacketNum == null) {
        break missingId;
      }

      id = R.id.tab_container;
      FrameLayout tabContainer = (FrameLayout) rootView.findViewById(id);
      if (tabContainer == null) {
        break missingId;
      }

      id = R.id.tip_text;
      ConstraintLayout tipText = (ConstraintLayout) rootView.findViewById(id);
      if (tipText == null) {
        break missingId;
      }

      id = R.id.top_bg;
      ImageView topBg = (ImageView) rootView.findViewById(id);
      if (topBg == null) {
        break missingId;
      }

      id = R.id.top_card_layout;
      ConstraintLayout topCardLayout = (ConstraintLayout) rootView.findViewById(id);
      if (topCardLayout == null) {
        break missingId;
      }

      id = R.id.top_text;
      ImageView topText = (ImageView) rootView.findViewById(id);
      if (topText == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tv1 = (TextView) rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_2;
      TextView tv2 = (TextView) rootView.findViewById(id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_3;
      TextView tv3 = (TextView) rootView.findViewById(id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv_cash_shark;
      RunningTextView tvCashShark = (RunningTextView) rootView.findViewById(id);
      if (tvCashShark == null) {
        break missingId;
      }

      id = R.id.tv_cash_withdraw;
      TextView tvCashWithdraw = (TextView) rootView.findViewById(id);
      if (tvCashWithdraw == null) {
        break missingId;
      }

      id = R.id.tv_get;
      AppCompatTextView tvGet = (AppCompatTextView) rootView.findViewById(id);
      if (tvGet == null) {
        break missingId;
      }

      id = R.id.tv_shark_cash_icon;
      ImageView tvSharkCashIcon = (ImageView) rootView.findViewById(id);
      if (tvSharkCashIcon == null) {
        break missingId;
      }

      id = R.id.tv_shark_cash_number;
      RunningTextView tvSharkCashNumber = (RunningTextView) rootView.findViewById(id);
      if (tvSharkCashNumber == null) {
        break missingId;
      }

      id = R.id.tv_shark_cash_number_unit;
      TextView tvSharkCashNumberUnit = (TextView) rootView.findViewById(id);
      if (tvSharkCashNumberUnit == null) {
        break missingId;
      }

      id = R.id.tv_shark_cash_title;
      TextView tvSharkCashTitle = (TextView) rootView.findViewById(id);
      if (tvSharkCashTitle == null) {
        break missingId;
      }

      id = R.id.tv_shark_cash_withdraw;
      TextView tvSharkCashWithdraw = (TextView) rootView.findViewById(id);
      if (tvSharkCashWithdraw == null) {
        break missingId;
      }

      id = R.id.tv_shark_red_pkg_icon;
      ImageView tvSharkRedPkgIcon = (ImageView) rootView.findViewById(id);
      if (tvSharkRedPkgIcon == null) {
        break missingId;
      }

      id = R.id.tv_shark_red_pkg_number;
      RunningTextView tvSharkRedPkgNumber = (RunningTextView) rootView.findViewById(id);
      if (tvSharkRedPkgNumber == null) {
        break missingId;
      }

      id = R.id.tv_shark_red_pkg_title;
      TextView tvSharkRedPkgTitle = (TextView) rootView.findViewById(id);
      if (tvSharkRedPkgTitle == null) {
        break missingId;
      }

      id = R.id.tv_shark_red_pkg_withdraw;
      TextView tvSharkRedPkgWithdraw = (TextView) rootView.findViewById(id);
      if (tvSharkRedPkgWithdraw == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      AppCompatTextView tvUnit = (AppCompatTextView) rootView.findViewById(id);
      if (tvUnit == null) {
        break missingId;
      }

      return new DialogCommonRedPkgResultBinding((ConstraintLayout) rootView, adContainer,
          bigCashLayout, bottomLayout, clSharkCash, clSharkRedPkg, contentLayout, getRedPacket,
          binding_include, iv1, ivCancel, llCash, redPacketFly, redPacketNum, tabContainer, tipText,
          topBg, topCardLayout, topText, tv1, tv2, tv3, tvCashShark, tvCashWithdraw, tvGet,
          tvSharkCashIcon, tvSharkCashNumber, tvSharkCashNumberUnit, tvSharkCashTitle,
          tvSharkCashWithdraw, tvSharkRedPkgIcon, tvSharkRedPkgNumber, tvSharkRedPkgTitle,
          tvSharkRedPkgWithdraw, tvUnit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
