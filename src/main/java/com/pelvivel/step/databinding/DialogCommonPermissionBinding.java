/*
 * Binds the views of the dialog_common_permission layout to six typed fields in the same way.
 * inflate builds the tree and passes its root to bind, which checks each child id in field order
 * and either returns a complete binding or throws naming the first missing id. The root has to be
 * a ConstraintLayout.
 */
package com.pelvivel.step.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelvivel.step.R;

import app.ads.StringDecoder;

public final class DialogCommonPermissionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout clContent;

  /**
   * confirm is typed as plain View, so any view with the confirm id satisfies bind; the other
   * fields are cast to their declared types and throw ClassCastException on a mismatch.
   */
  @NonNull
  public final View confirm;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvSetting;

  @NonNull
  public final AppCompatTextView tvTitle;

  private DialogCommonPermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout clContent, @NonNull View confirm, @NonNull AppCompatTextView tvCancel,
      @NonNull AppCompatTextView tvContent, @NonNull AppCompatTextView tvSetting,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.confirm = confirm;
    this.tvCancel = tvCancel;
    this.tvContent = tvContent;
    this.tvSetting = tvSetting;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommonPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the root itself is returned; a null parent together with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.dialog_common_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonPermissionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Setting id before the lookup makes the error below report this id when cl_content is the
      // view that is absent.
      id = R.id.cl_content;
      LinearLayout clContent = rootView.findViewById(R.id.cl_content);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.confirm;
      View confirm = rootView.findViewById(R.id.confirm);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      AppCompatTextView tvCancel = rootView.findViewById(R.id.tv_cancel);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_content;
      AppCompatTextView tvContent = rootView.findViewById(R.id.tv_content);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_setting;
      AppCompatTextView tvSetting = rootView.findViewById(R.id.tv_setting);
      if (tvSetting == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups found a view; the cast fails if the root is not a
      // ConstraintLayout.
      return new DialogCommonPermissionBinding((ConstraintLayout) rootView, clContent, confirm,
          tvCancel, tvContent, tvSetting, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown with a decoded constant prefix followed by the full resource name of the first
    // missing id.
    throw new NullPointerException(StringDecoder.decode("NxAJHxMXHUwIHAsZEwsfCFoPEwkNWQ0FDhFaJT5DWg==").concat(missingId));
  }
}
