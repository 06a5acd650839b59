/*
 * Gives typed access to the six child views of the layout_permission_bottom_sheet layout under its
 * ConstraintLayout root. Instances come only from bind, called directly or through inflate. bind
 * looks the children up in a fixed order and builds the binding once all are found; otherwise it
 * throws, naming the first missing one.
 */
package com.pelvivel.step.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelvivel.step.R;

import app.ads.StringDecoder;

public final class LayoutPermissionBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnConfirm;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivIcon;

  /**
   * llRoot is a child found by id, separate from rootView, which is the view passed to bind.
   */
  @NonNull
  public final LinearLayoutCompat llRoot;

  @NonNull
  public final AppCompatTextView permissionContent;

  @NonNull
  public final AppCompatTextView topTitle;

  private LayoutPermissionBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnConfirm, @NonNull AppCompatImageView ivClose,
      @NonNull AppCompatImageView ivIcon, @NonNull LinearLayoutCompat llRoot,
      @NonNull AppCompatTextView permissionContent, @NonNull AppCompatTextView topTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.ivClose = ivClose;
    this.ivIcon = ivIcon;
    this.llRoot = llRoot;
    this.permissionContent = permissionContent;
    this.topTitle = topTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPermissionBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the sheet content without a parent, so the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPermissionBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the sheet's own root rather than parent.
    // parent only shapes its layout parameters.
    View root = inflater.inflate(R.layout.layout_permission_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPermissionBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // id is rewritten ahead of each findViewById. After a break it therefore holds the first id
    // whose lookup returned null, checked in field order.
    missingId: {
      id = R.id.btn_confirm;
      AppCompatTextView btnConfirm = (AppCompatTextView) rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = (AppCompatImageView) rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      AppCompatImageView ivIcon = (AppCompatImageView) rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ll_root;
      LinearLayoutCompat llRoot = (LinearLayoutCompat) rootView.findViewById(id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.permission_content;
      AppCompatTextView permissionContent = (AppCompatTextView) rootView.findViewById(id);
      if (permissionContent == null) {
        break missingId;
      }

      id = R.id.top_title;
      AppCompatTextView topTitle = (AppCompatTextView) rootView.findViewById(id);
      if (topTitle == null) {
        break missingId;
      }

      // Both the root cast to ConstraintLayout and the child casts above throw ClassCastException
      // when the layout's view types differ from the declared field types.
      return new LayoutPermissionBottomSheetBinding((ConstraintLayout) rootView, btnConfirm, ivClose,
          ivIcon, llRoot, permissionContent, topTitle);
    }
    // The resource name, rather than the raw integer, goes into the exception after the decoded
    // prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("NxAJHxMXHUwIHAsZEwsfCFoPEwkNWQ0FDhFaJT5DWg==").concat(missingId));
  }
}
