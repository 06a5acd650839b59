/*
 * Binds the step_notification_layout layout, a LinearLayout root with one TextView found by id.
 * inflate reads the layout, optionally attaches it to a parent, and passes it to bind. bind looks
 * up the text view and throws a NullPointerException naming its id if it is absent.
 */
package com.pelvivel.step.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvivel.step.R;

import app.ads.StringDecoder;

public final class StepNotificationLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under the root by R.id.step_text; never null once the binding exists.
   */
  @NonNull
  public final TextView stepText;

  private StepNotificationLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView stepText) {
    this.rootView = rootView;
    this.stepText = stepText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StepNotificationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StepNotificationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachment happens below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.step_notification_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StepNotificationLayoutBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, used in the error message.
    int id;
    // With a single lookup, the only possible failure id is R.id.step_text.
    missingId: {
      id = R.id.step_text;
      TextView stepText = rootView.findViewById(id);
      if (stepText == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a LinearLayout; it
      // runs only after the child was found.
      return new StepNotificationLayoutBinding((LinearLayout) rootView, stepText);
    }
    String missingId = StringDecoder.decode("NxAJHxMXHUwIHAsZEwsfCFoPEwkNWQ0FDhFaJT5DWg==").concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }
}
