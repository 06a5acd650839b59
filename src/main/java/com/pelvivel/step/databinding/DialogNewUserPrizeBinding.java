/*
 * View binding for the new-user prize dialog. bind looks up five views in a fixed order: the ad
 * container, the countdown text, the close icon, the open animation and its label. It throws for
 * the first one that is absent. inflate inflates the layout detached, optionally adds it to the
 * parent, and then binds it.
 */
package com.pelvivel.step.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.pelvivel.step.R;

import app.ads.StringDecoder;

/**
 * View binding for R.layout.dialog_new_user_prize: the new-user red-packet dialog.
 */
public final class DialogNewUserPrizeBinding implements ViewBinding {
  /**
   * Root of the dialog layout, returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  /**
   * Bound and cast as a TextView, matching the cast in bind.
   */
  @NonNull
  public final TextView ivCountDown;

  @NonNull
  public final ImageView ivNewUserDialogClose;

  @NonNull
  public final LottieAnimationView lottieOpen;

  @NonNull
  public final TextView tvLottieOpen;

  private DialogNewUserPrizeBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout adContainer, @NonNull TextView ivCountDown, @NonNull ImageView ivNewUserDialogClose, @NonNull LottieAnimationView lottieOpen, @NonNull TextView tvLottieOpen) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.ivCountDown = ivCountDown;
    this.ivNewUserDialogClose = ivNewUserDialogClose;
    this.lottieOpen = lottieOpen;
    this.tvLottieOpen = tvLottieOpen;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewUserPrizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout parameters during inflation. With attachToParent true the root
   * is added to it, which throws NullPointerException if it is null.
   */
  @NonNull
  public static DialogNewUserPrizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_new_user_prize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step sets id before its lookup and breaks out of the labelled block when the view is
   * null. The throw below therefore always reports the first missing view.
   */
  @NonNull
  public static DialogNewUserPrizeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ad_container;
      // A view of another class under this id throws ClassCastException rather than taking the
      // missing-view path.
      FrameLayout adContainer = (FrameLayout) rootView.findViewById(id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.iv_count_down;
      TextView ivCountDown = (TextView) rootView.findViewById(id);
      if (ivCountDown == null) {
        break missingId;
      }

      id = R.id.iv_new_user_dialog_close;
      ImageView ivNewUserDialogClose = (ImageView) rootView.findViewById(id);
      if (ivNewUserDialogClose == null) {
        break missingId;
      }

      id = R.id.lottie_open;
      LottieAnimationView lottieOpen = (LottieAnimationView) rootView.findViewById(id);
      if (lottieOpen == null) {
        break missingId;
      }

      id = R.id.tv_lottie_open;
      TextView tvLottieOpen = (TextView) rootView.findViewById(id);
      if (tvLottieOpen == null) {
        break missingId;
      }

      // Reached only when all five views exist; the root must be a ConstraintLayout or the cast
      // throws.
      return new DialogNewUserPrizeBinding((ConstraintLayout) rootView, adContainer, ivCountDown, ivNewUserDialogClose, lottieOpen, tvLottieOpen);
    }
    // Resolves the missing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown with a decoded prefix joined to the resource name of the missing view.
    throw new NullPointerException(StringDecoder.decode("NxAJHxMXHUwIHAsZEwsfCFoPEwkNWQ0FDhFaJT5DWg==").concat(missingId));
  }
}
