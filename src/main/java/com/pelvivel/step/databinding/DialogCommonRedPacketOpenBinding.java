package com.pelvivel.step.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.pelvivel.step.R;
import com.pelvivel.step.view.MaxLayout;

import app.ads.StringDecoder;

public final class DialogCommonRedPacketOpenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaxLayout adContainer;

  @NonNull
  public final FrameLayout bottomLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final TextView leftText;

  @NonNull
  public final LottieAnimationView lottie;

  @NonNull
  public final TextView lottieOpen;

  @NonNull
  public final Space space;

  @NonNull
  public final ImageView topText;

  private DialogCommonRedPacketOpenBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaxLayout adContainer, @NonNull FrameLayout bottomLayout,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView ivCancel,
      @NonNull TextView leftText, @NonNull LottieAnimationView lottie,
      @NonNull TextView lottieOpen, @NonNull Space space, @NonNull ImageView topText) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.bottomLayout = bottomLayout;
    this.contentLayout = contentLayout;
    this.ivCancel = ivCancel;
    this.leftText = leftText;
    this.lottie = lottie;
    this.lottieOpen = lottieOpen;
    this.space = space;
    this.topText = topText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommonRedPacketOpenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonRedPacketOpenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_common_red_packet_open, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonRedPacketOpenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ad_container;
      MaxLayout adContainer = (MaxLayout) rootView.findViewById(id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      FrameLayout bottomLayout = (FrameLayout) rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ConstraintLayout contentLayout = (ConstraintLayout) rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      ImageView ivCancel = (ImageView) rootView.findViewById(id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.left_text;
      TextView leftText = (TextView) rootView.findViewById(id);
      if (leftText == null) {
        break missingId;
      }

      id = R.id.lottie;
      LottieAnimationView lottie = (LottieAnimationView) rootView.findViewById(id);
      if (lottie == null) {
        break missingId;
      }

      id = R.id.lottie_open;
      TextView lottieOpen = (TextView) rootView.findViewById(id);
      if (lottieOpen == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = (Space) rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      id = R.id.top_text;
      ImageView topText = (ImageView) rootView.findViewById(id);
      if (topText == null) {
        break missingId;
      }

      return new DialogCommonRedPacketOpenBinding((ConstraintLayout) rootView, adContainer,
          bottomLayout, contentLayout, ivCancel, leftText, lottie, lottieOpen, space, topText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
