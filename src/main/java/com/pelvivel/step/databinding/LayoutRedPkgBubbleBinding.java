/*
 * Binds the layout_red_pkg_bubble layout, whose views are inflated straight into a parent supplied
 * by the caller rather than under a root of their own. The parent therefore serves as the
 * binding's root, and bind finds the icon and text among the parent's descendants.
 */
package com.pelvivel.step.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.pelvivel.step.R;

import app.ads.StringDecoder;

public final class LayoutRedPkgBubbleBinding implements ViewBinding {
  /**
   * Typed as plain View because the root is whatever container was passed in.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvText;

  private LayoutRedPkgBubbleBinding(@NonNull View rootView, @NonNull ImageView ivIcon,
      @NonNull TextView tvText) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRedPkgBubbleBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is mandatory because the views are placed inside it. A null parent throws with a
    // decoded message.
    if (parent == null) {
      throw new NullPointerException(StringDecoder.decode("ChgICRQN"));
    }
    // The two-argument inflate attaches the layout's views to parent, so bind runs on parent
    // rather than on a returned child.
    inflater.inflate(R.layout.layout_red_pkg_bubble, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutRedPkgBubbleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = (ImageView) rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = (TextView) rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      return new LayoutRedPkgBubbleBinding(rootView, ivIcon, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("NxAJHxMXHUwIHAsZEwsfCFoPEwkNWQ0FDhFaJT5DWg==").concat(missingId));
  }
}
