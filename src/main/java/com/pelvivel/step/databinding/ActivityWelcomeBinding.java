/*
 * Gives typed access to the welcome layout: two buttons and a privacy text. inflate creates
 * R.layout.activity_welcome and passes it to bind. bind looks up the three ids in order and builds
 * the object only when all exist; otherwise it throws a NullPointerException naming the first
 * missing one.
 */
package com.pelvivel.step.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusTextView;
import com.pelvivel.step.R;

import app.ads.StringDecoder;

public final class ActivityWelcomeBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the tree's root to FrameLayout, so any other root type throws
   * ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * The two buttons are RadiusTextView from an external library. The layout must declare that
   * class under these ids, or the lookup's cast fails.
   */
  @NonNull
  public final RadiusTextView welcomeBtnApprove;

  @NonNull
  public final RadiusTextView welcomeBtnNotApprove;

  @NonNull
  public final TextView welcomePrivacyText;

  private ActivityWelcomeBinding(@NonNull FrameLayout rootView,
      @NonNull RadiusTextView welcomeBtnApprove, @NonNull RadiusTextView welcomeBtnNotApprove,
      @NonNull TextView welcomePrivacyText) {
    this.rootView = rootView;
    this.welcomeBtnApprove = welcomeBtnApprove;
    this.welcomeBtnNotApprove = welcomeBtnNotApprove;
    this.welcomePrivacyText = welcomePrivacyText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind expects.
    View root = inflater.inflate(R.layout.activity_welcome, parent, false);
    if (attachToParent) {
      // parent must be non-null here, or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWelcomeBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still naming the view that was not found.
    missingId: {
      id = R.id.welcome_btn_approve;
      RadiusTextView welcomeBtnApprove = rootView.findViewById(id);
      if (welcomeBtnApprove == null) {
        break missingId;
      }

      id = R.id.welcome_btn_not_approve;
      RadiusTextView welcomeBtnNotApprove = rootView.findViewById(id);
      if (welcomeBtnNotApprove == null) {
        break missingId;
      }

      id = R.id.welcome_privacy_text;
      TextView welcomePrivacyText = rootView.findViewById(id);
      if (welcomePrivacyText == null) {
        break missingId;
      }

      // Reached only when all three views were found.
      return new ActivityWelcomeBinding((FrameLayout) rootView, welcomeBtnApprove,
          welcomeBtnNotApprove, welcomePrivacyText);
    }
    // For example, a missing welcome_privacy_text produces a message ending in
    // id/welcome_privacy_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("NxAJHxMXHUwIHAsZEwsfCFoPEwkNWQ0FDhFaJT5DWg==").concat(missingId));
  }
}
