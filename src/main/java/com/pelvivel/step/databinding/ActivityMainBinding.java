/*
 * Binds the main layout, R.layout.activity_main, to its ConstraintLayout root, a ViewPager2 and a
 * RadioGroup. inflate builds the tree and bind resolves the two views by id, throwing if either is
 * missing or the root has another type.
 */
package com.pelvivel.step.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.pelvivel.step.R;

import app.ads.StringDecoder;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2 mainViewPager;

  @NonNull
  public final RadioGroup radioGroup;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager2 mainViewPager, @NonNull RadioGroup radioGroup) {
    this.rootView = rootView;
    this.mainViewPager = mainViewPager;
    this.radioGroup = radioGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attachment happens below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The id is assigned before each lookup so that, on break, it names the missing view.
      // main_viewPager is checked first, so it is the one reported when both are absent.
      id = R.id.main_viewPager;
      ViewPager2 mainViewPager = rootView.findViewById(id);
      if (mainViewPager == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = rootView.findViewById(id);
      if (radioGroup == null) {
        break missingId;
      }

      return new ActivityMainBinding((ConstraintLayout) rootView, mainViewPager, radioGroup);
    }
    // Builds the message from the resource name of the first missing id. If only the group is
    // absent, the name ends in id/radio_group.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("NxAJHxMXHUwIHAsZEwsfCFoPEwkNWQ0FDhFaJT5DWg==").concat(missingId));
  }
}
