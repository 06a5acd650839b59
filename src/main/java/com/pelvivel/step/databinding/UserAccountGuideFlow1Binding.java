/*
 * Binds the user_account_guide_flow1 layout: a LinearLayout root exposed both as the root and as
 * guide1, plus a RadiusTextView found by id. inflate reads the layout and optionally attaches it.
 * bind either fills the binding or throws a NullPointerException naming the missing id.
 */
package com.pelvivel.step.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusTextView;
import com.pelvivel.step.R;

import app.ads.StringDecoder;

public final class UserAccountGuideFlow1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root returned by getRoot, not a separate child.
   */
  @NonNull
  public final LinearLayout guide1;

  @NonNull
  public final RadiusTextView nextGuide;

  private UserAccountGuideFlow1Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout guide1, @NonNull RadiusTextView nextGuide) {
    this.rootView = rootView;
    this.guide1 = guide1;
    this.nextGuide = nextGuide;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserAccountGuideFlow1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserAccountGuideFlow1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, but attaching is done by addView below, which needs parent
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.user_account_guide_flow1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserAccountGuideFlow1Binding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, used in the error message.
    int id;
    missingId: {
      // No lookup is needed for guide1, so it can never trigger the missing-view path; a root of
      // another type throws ClassCastException here instead, before next_guide is searched.
      LinearLayout guide1 = (LinearLayout) rootView;

      id = R.id.next_guide;
      RadiusTextView nextGuide = rootView.findViewById(id);
      if (nextGuide == null) {
        break missingId;
      }

      return new UserAccountGuideFlow1Binding((LinearLayout) rootView, guide1, nextGuide);
    }
    // Only the next_guide lookup can break to here, so the message always names that id.
    String missingId = StringDecoder.decode("NxAJHxMXHUwIHAsZEwsfCFoPEwkNWQ0FDhFaJT5DWg==").concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }
}
