/*
 * Binds the notify_withdraw_pkg layout: a LinearLayout root holding a ProgressBar, a
 * RelativeLayout, a TextView and an ImageView found by id. inflate reads the layout and optionally
 * attaches it. bind then looks up each child in a fixed order. It builds the binding only if all
 * four exist, and otherwise throws a NullPointerException naming the first missing id.
 */
package com.pelvivel.step.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvivel.step.R;

import app.ads.StringDecoder;

public final class NotifyWithdrawPkgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The four child fields are final and set once in the constructor, so they keep pointing to the
   * views found at bind time.
   */
  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RelativeLayout progressLayout;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final ImageView seekImage;

  private NotifyWithdrawPkgBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar progress,
      @NonNull RelativeLayout progressLayout, @NonNull TextView progressText,
      @NonNull ImageView seekImage) {
    this.rootView = rootView;
    this.progress = progress;
    this.progressLayout = progressLayout;
    this.progressText = progressText;
    this.seekImage = seekImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotifyWithdrawPkgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotifyWithdrawPkgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; a true attachToParent with a null parent would fail
    // at addView below.
    View root = inflater.inflate(R.layout.notify_withdraw_pkg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotifyWithdrawPkgBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, used in the error message.
    int id;
    // Order matters for the error: if progress is found but progress_text and seek_image are both
    // missing, the block breaks with id set to R.id.progress_text, so only that name is reported.
    missingId: {
      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progress_layout;
      RelativeLayout progressLayout = rootView.findViewById(id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.progress_text;
      TextView progressText = rootView.findViewById(id);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.seek_image;
      ImageView seekImage = rootView.findViewById(id);
      if (seekImage == null) {
        break missingId;
      }

      return new NotifyWithdrawPkgBinding((LinearLayout) rootView, progress, progressLayout,
          progressText, seekImage);
    }
    // id holds the last R.id value tried, which is the one not found; getResourceName turns it
    // into its full resource name for the message.
    String missingId = StringDecoder.decode("NxAJHxMXHUwIHAsZEwsfCFoPEwkNWQ0FDhFaJT5DWg==").concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }
}
