/*
 * Maps the dialog_common_red_packet_loading layout to eight typed view fields. The two inflate
 * methods create the tree from that layout and defer to bind. bind searches the root and its
 * descendants for each id in field order, from ad_container to top_text, and builds the instance
 * only if none is missing. A missing id ends the search at that point and is reported by its
 * resource name, so later ids are never checked.
 */
package com.pelvivel.step.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelvivel.step.R;
import com.pelvivel.step.view.MaxLayout;

import app.ads.StringDecoder;

public final class DialogCommonRedPacketLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaxLayout adContainer;

  @NonNull
  public final FrameLayout bottomLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView ivDesc;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView tipText;

  /**
   * topText is an ImageView, not a TextView, so text cannot be set through this field; tipText is
   * the TextView.
   */
  @NonNull
  public final ImageView topBg;

  @NonNull
  public final ImageView topText;

  /**
   * Private and free of checks, since bind has already confirmed every argument is non-null.
   */
  private DialogCommonRedPacketLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaxLayout adContainer, @NonNull FrameLayout bottomLayout,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView ivDesc,
      @NonNull ProgressBar progress, @NonNull TextView tipText, @NonNull ImageView topBg,
      @NonNull ImageView topText) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.bottomLayout = bottomLayout;
    this.contentLayout = contentLayout;
    this.ivDesc = ivDesc;
    this.progress = progress;
    this.tipText = tipText;
    this.topBg = topBg;
    this.topText = topText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommonRedPacketLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonRedPacketLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; when attachToParent is true, the root is added by
    // addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_common_red_packet_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonRedPacketLoadingBinding bind(@NonNull View rootView) {
    int id;
    // On the first null result, the break leaves this block with id still holding that lookup's
    // id. For example, id is R.id.progress if ad_container through iv_desc were found but progress
    // was not.
    missingId: {
      id = R.id.ad_container;
      MaxLayout adContainer = rootView.findViewById(R.id.ad_container);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      FrameLayout bottomLayout = rootView.findViewById(R.id.bottom_layout);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ConstraintLayout contentLayout = rootView.findViewById(R.id.content_layout);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.iv_desc;
      ImageView ivDesc = rootView.findViewById(R.id.iv_desc);
      if (ivDesc == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(R.id.progress);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tip_text;
      TextView tipText = rootView.findViewById(R.id.tip_text);
      if (tipText == null) {
        break missingId;
      }

      id = R.id.top_bg;
      ImageView topBg = rootView.findViewById(R.id.top_bg);
      if (topBg == null) {
        break missingId;
      }

      id = R.id.top_text;
      ImageView topText = rootView.findViewById(R.id.top_text);
      if (topText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, which must match the layout's top-level view type.
      return new DialogCommonRedPacketLoadingBinding((ConstraintLayout) rootView, adContainer,
          bottomLayout, contentLayout, ivDesc, progress, tipText, topBg, topText);
    }
    // Reached only through a break, so id is always the failing lookup's id when its name is
    // resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("NxAJHxMXHUwIHAsZEwsfCFoPEwkNWQ0FDhFaJT5DWg==").concat(missingId));
  }
}
