/*
 * View binding for the privacy check dialog. bind looks up the approve button, the decline button
 * and the privacy text in that order. It throws for the first of them that is absent, or returns
 * them together with the root. inflate inflates the layout detached, optionally adds it to the
 * parent, and then binds.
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

import com.aries.ui.view.radius.RadiusTextView;
import com.pelvivel.step.R;

import app.ads.StringDecoder;

/**
 * View binding for R.layout.dialog_check: the privacy check dialog, with the same buttons and text as activity_welcome.
 */
public final class DialogCheckBinding implements ViewBinding {
  /**
   * Root of the dialog layout, cast to ConstraintLayout in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadiusTextView welcomeBtnApprove;

  @NonNull
  public final RadiusTextView welcomeBtnNotApprove;

  @NonNull
  public final TextView welcomePrivacyText;

  private DialogCheckBinding(@NonNull ConstraintLayout rootView, @NonNull RadiusTextView welcomeBtnApprove, @NonNull RadiusTextView welcomeBtnNotApprove, @NonNull TextView welcomePrivacyText) {
    this.rootView = rootView;
    this.welcomeBtnApprove = welcomeBtnApprove;
    this.welcomeBtnNotApprove = welcomeBtnNotApprove;
    this.welcomePrivacyText = welcomePrivacyText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is added to the parent only after inflation. With attachToParent true the parent must
   * not be null, or addView throws.
   */
  @NonNull
  public static DialogCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id always holds the last id searched, so after a break it names the first missing view.
   */
  @NonNull
  public static DialogCheckBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.welcome_btn_approve;
      // The cast to RadiusTextView assumes the layout declares that view type under this id;
      // another type throws ClassCastException.
      RadiusTextView welcomeBtnApprove = (RadiusTextView) rootView.findViewById(id);
      if (welcomeBtnApprove == null) {
        break missingId;
      }

      id = R.id.welcome_btn_not_approve;
      RadiusTextView welcomeBtnNotApprove = (RadiusTextView) rootView.findViewById(id);
      if (welcomeBtnNotApprove == null) {
        break missingId;
      }

      id = R.id.welcome_privacy_text;
      TextView welcomePrivacyText = (TextView) rootView.findViewById(id);
      if (welcomePrivacyText == null) {
        break missingId;
      }

      // All three views were found; a root of another type than ConstraintLayout throws
      // ClassCastException here.
      return new DialogCheckBinding((ConstraintLayout) rootView, welcomeBtnApprove, welcomeBtnNotApprove, welcomePrivacyText);
    }
    // getResourceName yields the full resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is a decoded prefix plus that resource name.
    throw new NullPointerException(StringDecoder.decode("NxAJHxMXHUwIHAsZEwsfCFoPEwkNWQ0FDhFaJT5DWg==").concat(missingId));
  }
}
