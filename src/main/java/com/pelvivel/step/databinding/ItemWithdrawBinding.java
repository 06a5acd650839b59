/*
 * Holds typed references to the views of the item_withdraw layout. inflate builds the view tree
 * and passes its root to bind, and callers that already have an inflated view can call bind
 * directly. The private constructor is reached only through bind, which either fills every field
 * or throws.
 */
package com.pelvivel.step.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelvivel.step.R;

import app.ads.StringDecoder;

public final class ItemWithdrawBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clItemCashBg;

  @NonNull
  public final TextView ivCashWithdrawMostCount;

  @NonNull
  public final TextView tvCashUnit;

  @NonNull
  public final TextView tvCashValue;

  private ItemWithdrawBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clItemCashBg, @NonNull TextView ivCashWithdrawMostCount,
      @NonNull TextView tvCashUnit, @NonNull TextView tvCashValue) {
    this.rootView = rootView;
    this.clItemCashBg = clItemCashBg;
    this.ivCashWithdrawMostCount = ivCashWithdrawMostCount;
    this.tvCashUnit = tvCashUnit;
    this.tvCashValue = tvCashValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout parameters here. Attaching happens
    // later through addView, so passing attachToParent as true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_withdraw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWithdrawBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so a null result breaks out of the block with id
    // naming the first absent view in this order.
    missingId: {
      id = R.id.cl_item_cash_bg;
      ConstraintLayout clItemCashBg = (ConstraintLayout) rootView.findViewById(id);
      if (clItemCashBg == null) {
        break missingId;
      }

      id = R.id.iv_cash_withdraw_most_count;
      TextView ivCashWithdrawMostCount = (TextView) rootView.findViewById(id);
      if (ivCashWithdrawMostCount == null) {
        break missingId;
      }

      id = R.id.tv_cash_unit;
      TextView tvCashUnit = (TextView) rootView.findViewById(id);
      if (tvCashUnit == null) {
        break missingId;
      }

      id = R.id.tv_cash_value;
      TextView tvCashValue = (TextView) rootView.findViewById(id);
      if (tvCashValue == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the given view is not a ConstraintLayout.
      return new ItemWithdrawBinding((ConstraintLayout) rootView, clItemCashBg,
          ivCashWithdrawMostCount, tvCashUnit, tvCashValue);
    }
    // getResourceName turns the numeric id into its resource name, which is appended to a decoded
    // message prefix in the thrown NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("NxAJHxMXHUwIHAsZEwsfCFoPEwkNWQ0FDhFaJT5DWg==").concat(missingId));
  }
}
