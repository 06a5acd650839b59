/*
 * Binds the layout_red_packet_fly layout, which exposes only its FrameLayout root and no child
 * fields, so bind needs no lookups.
 */
package com.pelvivel.step.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvivel.step.R;

import app.ads.StringDecoder;

public final class LayoutRedPacketFlyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private LayoutRedPacketFlyBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRedPacketFlyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRedPacketFlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps root as the inflated FrameLayout. addView attaches it only on
    // request, and then it requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_red_packet_fly, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRedPacketFlyBinding bind(@NonNull View rootView) {
    // With no children to find, the only checks are this null test, which throws with a decoded
    // message, and the FrameLayout cast below.
    if (rootView == null) {
      throw new NullPointerException(StringDecoder.decode("CBYVGCwQHxs="));
    }

    return new LayoutRedPacketFlyBinding((FrameLayout) rootView);
  }
}
