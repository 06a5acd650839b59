/*
 * Keeps typed handles on the four child views of the item_withdraw_detail layout, plus its
 * ConstraintLayout root. Both inflate overloads end in bind, which resolves every child by id. The
 * constructor is private, so an instance exists only after all lookups succeed, and no public
 * field is ever null.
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

public final class ItemWithdrawDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivRedPackets;

  @NonNull
  public final TextView tvWithdrawState;

  @NonNull
  public final TextView tvWithdrawTime;

  @NonNull
  public final TextView tvWithdrawValue;

  private ItemWithdrawDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivRedPackets, @NonNull TextView tvWithdrawState,
      @NonNull TextView tvWithdrawTime, @NonNull TextView tvWithdrawValue) {
    this.rootView = rootView;
    this.ivRedPackets = ivRedPackets;
    this.tvWithdrawState = tvWithdrawState;
    this.tvWithdrawTime = tvWithdrawTime;
    this.tvWithdrawValue = tvWithdrawValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWithdrawDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller must add the returned root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWithdrawDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view afterwards still takes layout
    // parameters from parent. It also means bind runs on the inflated root, because inflate would
    // return parent itself if it attached.
    View root = inflater.inflate(R.layout.item_withdraw_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWithdrawDetailBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks to the code after this block. id was set just before that lookup, so it
    // identifies the missing view.
    missingId: {
      id = R.id.iv_red_packets;
      ImageView ivRedPackets = (ImageView) rootView.findViewById(id);
      if (ivRedPackets == null) {
        break missingId;
      }

      id = R.id.tv_withdraw_state;
      TextView tvWithdrawState = (TextView) rootView.findViewById(id);
      if (tvWithdrawState == null) {
        break missingId;
      }

      id = R.id.tv_withdraw_time;
      TextView tvWithdrawTime = (TextView) rootView.findViewById(id);
      if (tvWithdrawTime == null) {
        break missingId;
      }

      id = R.id.tv_withdraw_value;
      TextView tvWithdrawValue = (TextView) rootView.findViewById(id);
      if (tvWithdrawValue == null) {
        break missingId;
      }

      return new ItemWithdrawDetailBinding((ConstraintLayout) rootView, ivRedPackets,
          tvWithdrawState, tvWithdrawTime, tvWithdrawValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown message is the decoded prefix followed by the resource name of that id, so the
    // failure names the absent view.
    throw new NullPointerException(StringDecoder.decode("NxAJHxMXHUwIHAsZEwsfCFoPEwkNWQ0FDhFaJT5DWg==").concat(missingId));
  }
}
