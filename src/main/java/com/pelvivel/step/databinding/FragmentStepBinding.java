/*
 * Binds the fragment_step layout's ConstraintLayout root and its six child views to typed fields.
 * inflate creates the layout and passes its root to bind. bind looks up each child by id in a
 * fixed order and builds the binding only when all are present. Otherwise it throws a
 * NullPointerException naming the first missing id by its resource name.
 */
package com.pelvivel.step.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelvivel.step.R;

import app.ads.StringDecoder;

/**
 * Instances come only from bind, because the constructor is private.
 */
public final class FragmentStepBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clCoin;

  @NonNull
  public final ImageView ivRedPackets;

  @NonNull
  public final TextView tvCoinValue;

  @NonNull
  public final TextView tvMoneyValue;

  @NonNull
  public final TextView tvStepCount;

  @NonNull
  public final TextView tvWithdraw;

  private FragmentStepBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clCoin,
      @NonNull ImageView ivRedPackets, @NonNull TextView tvCoinValue,
      @NonNull TextView tvMoneyValue, @NonNull TextView tvStepCount, @NonNull TextView tvWithdraw) {
    this.rootView = rootView;
    this.clCoin = clCoin;
    this.ivRedPackets = ivRedPackets;
    this.tvCoinValue = tvCoinValue;
    this.tvMoneyValue = tvMoneyValue;
    this.tvStepCount = tvStepCount;
    this.tvWithdraw = tvWithdraw;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params. Attaching happens below, and it requires a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStepBinding bind(@NonNull View rootView) {
    int id;
    // Each null check breaks out of this block with id still set to the missing view's id, which
    // the code after the block reports.
    missingId: {
      id = R.id.cl_coin;
      ConstraintLayout clCoin = rootView.findViewById(id);
      if (clCoin == null) {
        break missingId;
      }

      id = R.id.iv_red_packets;
      ImageView ivRedPackets = rootView.findViewById(id);
      if (ivRedPackets == null) {
        break missingId;
      }

      id = R.id.tv_coin_value;
      TextView tvCoinValue = rootView.findViewById(id);
      if (tvCoinValue == null) {
        break missingId;
      }

      id = R.id.tv_money_value;
      TextView tvMoneyValue = rootView.findViewById(id);
      if (tvMoneyValue == null) {
        break missingId;
      }

      id = R.id.tv_step_count;
      TextView tvStepCount = rootView.findViewById(id);
      if (tvStepCount == null) {
        break missingId;
      }

      id = R.id.tv_withdraw;
      TextView tvWithdraw = rootView.findViewById(id);
      if (tvWithdraw == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout. Any other type throws
      // ClassCastException after all six lookups have passed.
      return new FragmentStepBinding((ConstraintLayout) rootView, clCoin, ivRedPackets, tvCoinValue,
          tvMoneyValue, tvStepCount, tvWithdraw);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("NxAJHxMXHUwIHAsZEwsfCFoPEwkNWQ0FDhFaJT5DWg==").concat(missingId));
  }
}
