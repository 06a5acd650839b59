/*
 * Binds the view_guide_flow3 layout to typed fields: inflate builds the view tree and passes it to
 * bind, which finds the next_guide text view and wraps it with the root in one immutable holder.
 * The root LinearLayout is stored twice, as the binding root and as guide1.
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

public final class ViewGuideFlow3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout guide1;

  @NonNull
  public final RadiusTextView nextGuide;

  private ViewGuideFlow3Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout guide1,
      @NonNull RadiusTextView nextGuide) {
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
  public static ViewGuideFlow3Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the view is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGuideFlow3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches; addView below does it once, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_guide_flow3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGuideFlow3Binding bind(@NonNull View rootView) {
    // The root view itself is the guide1 layout.
    LinearLayout guide1 = (LinearLayout) rootView;

    RadiusTextView nextGuide = rootView.findViewById(R.id.next_guide);
    // A missing next_guide fails at once, with its resource name appended to a decoded message, so
    // no binding holds a null field.
    if (nextGuide == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.next_guide);
      throw new NullPointerException(StringDecoder.decode("NxAJHxMXHUwIHAsZEwsfCFoPEwkNWQ0FDhFaJT5DWg==").concat(missingId));
    }

    return new ViewGuideFlow3Binding(guide1, guide1, nextGuide);
  }
}
