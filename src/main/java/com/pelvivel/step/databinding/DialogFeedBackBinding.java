package com.pelvivel.step.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelvivel.step.R;

import app.ads.StringDecoder;

public final class DialogFeedBackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etConnect;

  @NonNull
  public final EditText etFeedback;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final ConstraintLayout llRoot;

  @NonNull
  public final TextView txSubmit;

  private DialogFeedBackBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etConnect,
      @NonNull EditText etFeedback, @NonNull ImageView ivClose, @NonNull LinearLayout llContent,
      @NonNull ConstraintLayout llRoot, @NonNull TextView txSubmit) {
    this.rootView = rootView;
    this.etConnect = etConnect;
    this.etFeedback = etFeedback;
    this.ivClose = ivClose;
    this.llContent = llContent;
    this.llRoot = llRoot;
    this.txSubmit = txSubmit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFeedBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_feed_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFeedBackBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.et_connect;
      EditText etConnect = (EditText) rootView.findViewById(id);
      if (etConnect == null) {
        break missingId;
      }

      id = R.id.et_feedback;
      EditText etFeedback = (EditText) rootView.findViewById(id);
      if (etFeedback == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = (ImageView) rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = (LinearLayout) rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      ConstraintLayout llRoot = (ConstraintLayout) rootView;

      id = R.id.tx_submit;
      TextView txSubmit = (TextView) rootView.findViewById(id);
      if (txSubmit == null) {
        break missingId;
      }

      return new DialogFeedBackBinding((ConstraintLayout) rootView, etConnect, etFeedback, ivClose,
          llContent, llRoot, txSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
