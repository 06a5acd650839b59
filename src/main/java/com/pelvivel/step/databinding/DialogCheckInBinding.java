/*
 * Connects the views of the dialog_check_in layout to typed fields so callers can reach them
 * without doing their own lookups. The inflate methods build the view tree from that layout and
 * pass its root to bind. bind finds each required child by id in a fixed order and either returns
 * a fully populated instance or throws at the first child it cannot find. The constructor is
 * private, so instances come only from bind, and every public field holds a view that was found.
 * The root must be a ConstraintLayout, and getRoot returns that same object.
 */
package com.pelvivel.step.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusFrameLayout;
import com.pelvivel.step.R;
import com.pelvivel.step.view.MaxLayout;

import app.ads.StringDecoder;

public final class DialogCheckInBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed through getRoot; it is the same object bind
   * received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaxLayout adContainer;

  @NonNull
  public final ImageView checkInTopBottomBg;

  /**
   * checkLayout1 to checkLayout7, checkText1 to checkText7 and checked1 to checked7 are three runs
   * of seven views. Their suffixes 1 to 7 match the layout ids check_layout_N, check_text_N and
   * checked_N that bind looks up, so slot 3, for example, is checkLayout3, checkText3 and
   * checked3.
   */
  @NonNull
  public final RadiusFrameLayout checkLayout1;

  @NonNull
  public final RadiusFrameLayout checkLayout2;

  @NonNull
  public final RadiusFrameLayout checkLayout3;

  @NonNull
  public final RadiusFrameLayout checkLayout4;

  @NonNull
  public final RadiusFrameLayout checkLayout5;

  @NonNull
  public final RadiusFrameLayout checkLayout6;

  @NonNull
  public final RadiusFrameLayout checkLayout7;

  @NonNull
  public final TextView checkText1;

  @NonNull
  public final TextView checkText2;

  @NonNull
  public final TextView checkText3;

  @NonNull
  public final TextView checkText4;

  @NonNull
  public final TextView checkText5;

  @NonNull
  public final TextView checkText6;

  @NonNull
  public final TextView checkText7;

  @NonNull
  public final ImageView checked1;

  @NonNull
  public final ImageView checked2;

  @NonNull
  public final ImageView checked3;

  @NonNull
  public final ImageView checked4;

  @NonNull
  public final ImageView checked5;

  @NonNull
  public final ImageView checked6;

  @NonNull
  public final ImageView checked7;

  /**
   * A separate ConstraintLayout found by the content_layout id. findViewById checks the view
   * itself before its descendants, so this is distinct from rootView unless the root itself
   * carries that id.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView getRedPacket;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final LinearLayout llCheckInTips;

  /**
   * An android.widget.Space draws nothing and only takes up room in the layout.
   */
  @NonNull
  public final Space space;

  @NonNull
  public final ImageView topBg;

  @NonNull
  public final TextView tvCashDay;

  @NonNull
  public final TextView tvCheckInCashMax;

  @NonNull
  public final TextView tvTip1;

  @NonNull
  public final TextView tvTip2;

  /**
   * Only bind calls this, after checking every argument against null, so the assignments below do
   * no checks of their own. Adding a field means adding a parameter here, a lookup in bind and an
   * argument in bind's constructor call, all in matching order.
   */
  private DialogCheckInBinding(@NonNull ConstraintLayout rootView, @NonNull MaxLayout adContainer,
      @NonNull ImageView checkInTopBottomBg, @NonNull RadiusFrameLayout checkLayout1,
      @NonNull RadiusFrameLayout checkLayout2, @NonNull RadiusFrameLayout checkLayout3,
      @NonNull RadiusFrameLayout checkLayout4, @NonNull RadiusFrameLayout checkLayout5,
      @NonNull RadiusFrameLayout checkLayout6, @NonNull RadiusFrameLayout checkLayout7,
      @NonNull TextView checkText1, @NonNull TextView checkText2, @NonNull TextView checkText3,
      @NonNull TextView checkText4, @NonNull TextView checkText5, @NonNull TextView checkText6,
      @NonNull TextView checkText7, @NonNull ImageView checked1, @NonNull ImageView checked2,
      @NonNull ImageView checked3, @NonNull ImageView checked4, @NonNull ImageView checked5,
      @NonNull ImageView checked6, @NonNull ImageView checked7,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView getRedPacket,
      @NonNull ImageView ivCancel, @NonNull LinearLayout llCheckInTips, @NonNull Space space,
      @NonNull ImageView topBg, @NonNull TextView tvCashDay, @NonNull TextView tvCheckInCashMax,
      @NonNull TextView tvTip1, @NonNull TextView tvTip2) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.checkInTopBottomBg = checkInTopBottomBg;
    this.checkLayout1 = checkLayout1;
    this.checkLayout2 = checkLayout2;
    this.checkLayout3 = checkLayout3;
    this.checkLayout4 = checkLayout4;
    this.checkLayout5 = checkLayout5;
    this.checkLayout6 = checkLayout6;
    this.checkLayout7 = checkLayout7;
    this.checkText1 = checkText1;
    this.checkText2 = checkText2;
    this.checkText3 = checkText3;
    this.checkText4 = checkText4;
    this.checkText5 = checkText5;
    this.checkText6 = checkText6;
    this.checkText7 = checkText7;
    this.checked1 = checked1;
    this.checked2 = checked2;
    this.checked3 = checked3;
    this.checked4 = checked4;
    this.checked5 = checked5;
    this.checked6 = checked6;
    this.checked7 = checked7;
    this.contentLayout = contentLayout;
    this.getRedPacket = getRedPacket;
    this.ivCancel = ivCancel;
    this.llCheckInTips = llCheckInTips;
    this.space = space;
    this.topBg = topBg;
    this.tvCashDay = tvCashDay;
    this.tvCheckInCashMax = tvCheckInCashMax;
    this.tvTip1 = tvTip1;
    this.tvTip2 = tvTip2;
  }

  /**
   * Returns the same ConstraintLayout that bind received; each public field is a view found inside
   * this tree.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes get no parent to turn them into
   * layout parameters, and the root is not attached anywhere; the caller must add it itself.
   */
  @NonNull
  public static DialogCheckInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with attachToParent true and a null
   * parent, the addView call below throws a NullPointerException.
   */
  @NonNull
  public static DialogCheckInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the inflated root itself rather than
    // the parent. A non-null parent still turns the root's layout attributes into layout
    // parameters, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.dialog_check_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing child id surfaces here as the exception from bind, which can happen after the root
    // has already been added to parent.
    return bind(root);
  }

  /**
   * Looks up every required child in field order, from ad_container to tv_tip2, and returns a new
   * binding only when all of them are found. rootView must be a ConstraintLayout, or the cast at
   * the end throws ClassCastException.
   */
  @NonNull
  public static DialogCheckInBinding bind(@NonNull View rootView) {
    // Holds the id of the view currently being looked up, so after a failed lookup it still names
    // that view once control leaves the block.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return and falling through
    // to the code that builds the error. A break is the only way to reach that code.
    missingId: {
      // id is assigned before each lookup, so it always matches the lookup that failed. For
      // example, if check_text_3 is absent but every earlier id is present, the block exits with
      // id equal to R.id.check_text_3.
      id = R.id.ad_container;
      // findViewById is generic, so assigning its result to a MaxLayout variable casts it. A view
      // with this id but a different type throws ClassCastException here instead of breaking out.
      MaxLayout adContainer = rootView.findViewById(R.id.ad_container);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.check_in_top_bottom_bg;
      ImageView checkInTopBottomBg = rootView.findViewById(R.id.check_in_top_bottom_bg);
      if (checkInTopBottomBg == null) {
        break missingId;
      }

      id = R.id.check_layout_1;
      RadiusFrameLayout checkLayout1 = rootView.findViewById(R.id.check_layout_1);
      if (checkLayout1 == null) {
        break missingId;
      }

      id = R.id.check_layout_2;
      RadiusFrameLayout checkLayout2 = rootView.findViewById(R.id.check_layout_2);
      if (checkLayout2 == null) {
        break missingId;
      }

      id = R.id.check_layout_3;
      RadiusFrameLayout checkLayout3 = rootView.findViewById(R.id.check_layout_3);
      if (checkLayout3 == null) {
        break missingId;
      }

      id = R.id.check_layout_4;
      RadiusFrameLayout checkLayout4 = rootView.findViewById(R.id.check_layout_4);
      if (checkLayout4 == null) {
        break missingId;
      }

      id = R.id.check_layout_5;
      RadiusFrameLayout checkLayout5 = rootView.findViewById(R.id.check_layout_5);
      if (checkLayout5 == null) {
        break missingId;
      }

      id = R.id.check_layout_6;
      RadiusFrameLayout checkLayout6 = rootView.findViewById(R.id.check_layout_6);
      if (checkLayout6 == null) {
        break missingId;
      }

      id = R.id.check_layout_7;
      RadiusFrameLayout checkLayout7 = rootView.findViewById(R.id.check_layout_7);
      if (checkLayout7 == null) {
        break missingId;
      }

      id = R.id.check_text_1;
      TextView checkText1 = rootView.findViewById(R.id.check_text_1);
      if (checkText1 == null) {
        break missingId;
      }

      id = R.id.check_text_2;
      TextView checkText2 = rootView.findViewById(R.id.check_text_2);
      if (checkText2 == null) {
        break missingId;
      }

      id = R.id.check_text_3;
      TextView checkText3 = rootView.findViewById(R.id.check_text_3);
      if (checkText3 == null) {
        break missingId;
      }

      id = R.id.check_text_4;
      TextView checkText4 = rootView.findViewById(R.id.check_text_4);
      if (checkText4 == null) {
        break missingId;
      }

      id = R.id.check_text_5;
      TextView checkText5 = rootView.findViewById(R.id.check_text_5);
      if (checkText5 == null) {
        break missingId;
      }

      id = R.id.check_text_6;
      TextView checkText6 = rootView.findViewById(R.id.check_text_6);
      if (checkText6 == null) {
        break missingId;
      }

      id = R.id.check_text_7;
      TextView checkText7 = rootView.findViewById(R.id.check_text_7);
      if (checkText7 == null) {
        break missingId;
      }

      id = R.id.checked_1;
      ImageView checked1 = rootView.findViewById(R.id.checked_1);
      if (checked1 == null) {
        break missingId;
      }

      id = R.id.checked_2;
      ImageView checked2 = rootView.findViewById(R.id.checked_2);
      if (checked2 == null) {
        break missingId;
      }

      id = R.id.checked_3;
      ImageView checked3 = rootView.findViewById(R.id.checked_3);
      if (checked3 == null) {
        break missingId;
      }

      id = R.id.checked_4;
      ImageView checked4 = rootView.findViewById(R.id.checked_4);
      if (checked4 == null) {
        break missingId;
      }

      id = R.id.checked_5;
      ImageView checked5 = rootView.findViewById(R.id.checked_5);
      if (checked5 == null) {
        break missingId;
      }

      id = R.id.checked_6;
      ImageView checked6 = rootView.findViewById(R.id.checked_6);
      if (checked6 == null) {
        break missingId;
      }

      id = R.id.checked_7;
      ImageView checked7 = rootView.findViewById(R.id.checked_7);
      if (checked7 == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ConstraintLayout contentLayout = rootView.findViewById(R.id.content_layout);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.get_red_packet;
      ImageView getRedPacket = rootView.findViewById(R.id.get_red_packet);
      if (getRedPacket == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      ImageView ivCancel = rootView.findViewById(R.id.iv_cancel);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.ll_check_in_tips;
      LinearLayout llCheckInTips = rootView.findViewById(R.id.ll_check_in_tips);
      if (llCheckInTips == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = rootView.findViewById(R.id.space);
      if (space == null) {
        break missingId;
      }

      id = R.id.top_bg;
      ImageView topBg = rootView.findViewById(R.id.top_bg);
      if (topBg == null) {
        break missingId;
      }

      id = R.id.tv_cash_day;
      TextView tvCashDay = rootView.findViewById(R.id.tv_cash_day);
      if (tvCashDay == null) {
        break missingId;
      }

      id = R.id.tv_check_in_cash_max;
      TextView tvCheckInCashMax = rootView.findViewById(R.id.tv_check_in_cash_max);
      if (tvCheckInCashMax == null) {
        break missingId;
      }

      id = R.id.tv_tip1;
      TextView tvTip1 = rootView.findViewById(R.id.tv_tip1);
      if (tvTip1 == null) {
        break missingId;
      }

      id = R.id.tv_tip2;
      TextView tvTip2 = rootView.findViewById(R.id.tv_tip2);
      if (tvTip2 == null) {
        break missingId;
      }

      // The cast needs rootView to be a ConstraintLayout; a root of another type passes every
      // lookup above and then fails here.
      return new DialogCheckInBinding((ConstraintLayout) rootView, adContainer, checkInTopBottomBg,
          checkLayout1, checkLayout2, checkLayout3, checkLayout4, checkLayout5, checkLayout6,
          checkLayout7, checkText1, checkText2, checkText3, checkText4, checkText5, checkText6,
          checkText7, checked1, checked2, checked3, checked4, checked5, checked6, checked7,
          contentLayout, getRedPacket, ivCancel, llCheckInTips, space, topBg, tvCashDay,
          tvCheckInCashMax, tvTip1, tvTip2);
    }
    // getResourceName gives the full name of the missing id in the form package:type/entry, so for
    // check_text_3 it ends in id/check_text_3.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is a decoded constant followed by that resource name. NullPointerException is
    // thrown even though no null was dereferenced; it marks a required view that the layout lacks.
    throw new NullPointerException(StringDecoder.decode("NxAJHxMXHUwIHAsZEwsfCFoPEwkNWQ0FDhFaJT5DWg==").concat(missingId));
  }
}
