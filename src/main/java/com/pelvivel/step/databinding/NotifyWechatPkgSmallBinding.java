/*
 * Holds the root of the notify_wechat_pkg_small layout and binds no child views; inflate reads the
 * layout and optionally attaches it, and bind checks and wraps the result.
 */
package com.pelvivel.step.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvivel.step.R;

import app.ads.StringDecoder;

public final class NotifyWechatPkgSmallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private NotifyWechatPkgSmallBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotifyWechatPkgSmallBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller adds the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotifyWechatPkgSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; parent is used only for layout params until
    // addView below, where a null parent with attachToParent true would throw.
    View root = inflater.inflate(R.layout.notify_wechat_pkg_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotifyWechatPkgSmallBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException(StringDecoder.decode("CBYVGCwQHxs="));
    }

    // Throws ClassCastException for a root that is not a LinearLayout.
    return new NotifyWechatPkgSmallBinding((LinearLayout) rootView);
  }
}
