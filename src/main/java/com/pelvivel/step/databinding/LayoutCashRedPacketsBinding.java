/*
 * Binds the layout_cash_red_packets layout, whose root is a LinearLayout, to twelve typed child
 * fields, three of them RunningTextView. inflate creates the tree and forwards its root to bind.
 * bind checks the children one by one in declaration order and calls the private constructor only
 * when all twelve are present. A missing child ends binding with a NullPointerException naming it,
 * so a partly filled binding is never returned. The fields are final, so a binding keeps pointing
 * at the same views for its whole life, and reaching a different tree needs a new bind call.
 */
package com.pelvivel.step.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelvivel.step.R;
import com.pelvivel.step.view.RunningTextView;

import app.ads.StringDecoder;

public final class LayoutCashRedPacketsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clCash;

  @NonNull
  public final ConstraintLayout clRedPackets;

  @NonNull
  public final LinearLayout flCash;

  @NonNull
  public final LinearLayout flRedPackets;

  @NonNull
  public final ImageView ivCash;

  @NonNull
  public final ImageView ivRedPackets;

  /**
   * Declared as RunningTextView, so bind casts the view found under tv_cash to that type and fails
   * if the layout declares a different class.
   */
  @NonNull
  public final RunningTextView tvCash;

  @NonNull
  public final AppCompatTextView tvCashUnit2;

  @NonNull
  public final AppCompatTextView tvRedPacketUnit;

  @NonNull
  public final AppCompatTextView tvRedPacketUnit2;

  @NonNull
  public final RunningTextView tvRedPackets;

  @NonNull
  public final RunningTextView tvRedPacketsCash;

  private LayoutCashRedPacketsBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clCash, @NonNull ConstraintLayout clRedPackets,
      @NonNull LinearLayout flCash, @NonNull LinearLayout flRedPackets, @NonNull ImageView ivCash,
      @NonNull ImageView ivRedPackets, @NonNull RunningTextView tvCash,
      @NonNull AppCompatTextView tvCashUnit2, @NonNull AppCompatTextView tvRedPacketUnit,
      @NonNull AppCompatTextView tvRedPacketUnit2, @NonNull RunningTextView tvRedPackets,
      @NonNull RunningTextView tvRedPacketsCash) {
    this.rootView = rootView;
    this.clCash = clCash;
    this.clRedPackets = clRedPackets;
    this.flCash = flCash;
    this.flRedPackets = flRedPackets;
    this.ivCash = ivCash;
    this.ivRedPackets = ivRedPackets;
    this.tvCash = tvCash;
    this.tvCashUnit2 = tvCashUnit2;
    this.tvRedPacketUnit = tvRedPacketUnit;
    this.tvRedPacketUnit2 = tvRedPacketUnit2;
    this.tvRedPackets = tvRedPackets;
    this.tvRedPacketsCash = tvRedPacketsCash;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCashRedPacketsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is created detached, and the caller
    // decides where to add getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCashRedPacketsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to derive layout parameters here. Attaching is deferred to addView so
    // that root stays the inflated LinearLayout that bind receives.
    View root = inflater.inflate(R.layout.layout_cash_red_packets, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires parent to be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCashRedPacketsBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup below stores its id first, so breaking out leaves id on the first absent view.
    // For example, if the two ConstraintLayouts, both LinearLayouts and both images are found but
    // tv_cash is not, id ends as R.id.tv_cash.
    missingId: {
      id = R.id.cl_cash;
      ConstraintLayout clCash = (ConstraintLayout) rootView.findViewById(id);
      if (clCash == null) {
        break missingId;
      }

      id = R.id.cl_red_packets;
      ConstraintLayout clRedPackets = (ConstraintLayout) rootView.findViewById(id);
      if (clRedPackets == null) {
        break missingId;
      }

      id = R.id.fl_cash;
      LinearLayout flCash = (LinearLayout) rootView.findViewById(id);
      if (flCash == null) {
        break missingId;
      }

      id = R.id.fl_red_packets;
      LinearLayout flRedPackets = (LinearLayout) rootView.findViewById(id);
      if (flRedPackets == null) {
        break missingId;
      }

      id = R.id.iv_cash;
      ImageView ivCash = (ImageView) rootView.findViewById(id);
      if (ivCash == null) {
        break missingId;
      }

      id = R.id.iv_red_packets;
      ImageView ivRedPackets = (ImageView) rootView.findViewById(id);
      if (ivRedPackets == null) {
        break missingId;
      }

      id = R.id.tv_cash;
      RunningTextView tvCash = (RunningTextView) rootView.findViewById(id);
      if (tvCash == null) {
        break missingId;
      }

      id = R.id.tv_cash_unit_2;
      AppCompatTextView tvCashUnit2 = (AppCompatTextView) rootView.findViewById(id);
      if (tvCashUnit2 == null) {
        break missingId;
      }

      id = R.id.tv_red_packet_unit;
      AppCompatTextView tvRedPacketUnit = (AppCompatTextView) rootView.findViewById(id);
      if (tvRedPacketUnit == null) {
        break missingId;
      }

      id = R.id.tv_red_packet_unit_2;
      AppCompatTextView tvRedPacketUnit2 = (AppCompatTextView) rootView.findViewById(id);
      if (tvRedPacketUnit2 == null) {
        break missingId;
      }

      id = R.id.tv_red_packets;
      RunningTextView tvRedPackets = (RunningTextView) rootView.findViewById(id);
      if (tvRedPackets == null) {
        break missingId;
      }

      id = R.id.tv_red_packets_cash;
      RunningTextView tvRedPacketsCash = (RunningTextView) rootView.findViewById(id);
      if (tvRedPacketsCash == null) {
        break missingId;
      }

      // The root is cast to LinearLayout to match the return type of getRoot. Any other root type
      // throws ClassCastException before the constructor runs.
      return new LayoutCashRedPacketsBinding((LinearLayout) rootView, clCash, clRedPackets, flCash,
          flRedPackets, ivCash, ivRedPackets, tvCash, tvCashUnit2, tvRedPacketUnit,
          tvRedPacketUnit2, tvRedPackets, tvRedPacketsCash);
    }
    // Converts the integer id into its full resource name so the exception text names the view. If
    // only the last lookup failed, that is the name of tv_red_packets_cash.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("NxAJHxMXHUwIHAsZEwsfCFoPEwkNWQ0FDhFaJT5DWg==").concat(missingId));
  }
}
