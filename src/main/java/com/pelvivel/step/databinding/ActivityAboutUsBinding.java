/*
 * Gives typed access to the views of the about-us layout, R.layout.activity_about_us. inflate
 * builds the view tree and hands it to bind, which looks up eight child views by id and stores
 * them, with the ConstraintLayout root, in final fields of one object. bind also works on a tree
 * inflated elsewhere. It throws before building anything if the root is not a ConstraintLayout or
 * any of the eight ids is absent.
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

import com.pelvivel.step.R;

import app.ads.StringDecoder;

public final class ActivityAboutUsBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it is given to ConstraintLayout, so a tree with
   * another root type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAboutAppIcon;

  @NonNull
  public final ImageView ivBtnBack;

  @NonNull
  public final FrameLayout toolbar;

  @NonNull
  public final TextView tvAboutAppName;

  @NonNull
  public final TextView tvAboutId;

  @NonNull
  public final TextView tvAboutPrivacyPolicy;

  @NonNull
  public final TextView tvAboutUserAgreement;

  @NonNull
  public final TextView tvAboutVersionName;

  private ActivityAboutUsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAboutAppIcon, @NonNull ImageView ivBtnBack,
      @NonNull FrameLayout toolbar, @NonNull TextView tvAboutAppName, @NonNull TextView tvAboutId,
      @NonNull TextView tvAboutPrivacyPolicy, @NonNull TextView tvAboutUserAgreement,
      @NonNull TextView tvAboutVersionName) {
    this.rootView = rootView;
    this.ivAboutAppIcon = ivAboutAppIcon;
    this.ivBtnBack = ivBtnBack;
    this.toolbar = toolbar;
    this.tvAboutAppName = tvAboutAppName;
    this.tvAboutId = tvAboutId;
    this.tvAboutPrivacyPolicy = tvAboutPrivacyPolicy;
    this.tvAboutUserAgreement = tvAboutUserAgreement;
    this.tvAboutVersionName = tvAboutVersionName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false here and attaches by hand below, while still giving the parent so the inflater
    // can build layout params that suit it. With attachToParent true the parent must be non-null,
    // or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_about_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutUsBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id in id before the lookup, so a null result that breaks out of this
    // labeled block leaves id naming the first missing view. Lookups run in field order and stop
    // at the first miss.
    missingId: {
      id = R.id.iv_about_app_icon;
      ImageView ivAboutAppIcon = rootView.findViewById(id);
      if (ivAboutAppIcon == null) {
        break missingId;
      }

      id = R.id.iv_btn_back;
      ImageView ivBtnBack = rootView.findViewById(id);
      if (ivBtnBack == null) {
        break missingId;
      }

      id = R.id.toolbar;
      FrameLayout toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_about_app_name;
      TextView tvAboutAppName = rootView.findViewById(id);
      if (tvAboutAppName == null) {
        break missingId;
      }

      id = R.id.tv_about_id;
      TextView tvAboutId = rootView.findViewById(id);
      if (tvAboutId == null) {
        break missingId;
      }

      id = R.id.tv_about_privacy_policy;
      TextView tvAboutPrivacyPolicy = rootView.findViewById(id);
      if (tvAboutPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tv_about_user_agreement;
      TextView tvAboutUserAgreement = rootView.findViewById(id);
      if (tvAboutUserAgreement == null) {
        break missingId;
      }

      id = R.id.tv_about_version_name;
      TextView tvAboutVersionName = rootView.findViewById(id);
      if (tvAboutVersionName == null) {
        break missingId;
      }

      return new ActivityAboutUsBinding((ConstraintLayout) rootView, ivAboutAppIcon, ivBtnBack,
          toolbar, tvAboutAppName, tvAboutId, tvAboutPrivacyPolicy, tvAboutUserAgreement,
          tvAboutVersionName);
    }
    // Turns the int id into its full name, of the form package:id/entry. If iv_btn_back is the
    // first missing view, the name ends in id/iv_btn_back. The label and this local share a name,
    // which Java allows because labels have their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is a decoded constant prefix followed by that resource name.
    throw new NullPointerException(StringDecoder.decode("NxAJHxMXHUwIHAsZEwsfCFoPEwkNWQ0FDhFaJT5DWg==").concat(missingId));
  }
}
