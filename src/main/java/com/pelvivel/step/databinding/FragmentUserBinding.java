/*
 * Gives typed access to the fragment_user layout through its root ConstraintLayout alone. inflate
 * builds the tree and may attach it to a parent, and bind checks and casts a root that was
 * inflated elsewhere.
 */
package com.pelvivel.step.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelvivel.step.R;

import app.ads.StringDecoder;

public final class FragmentUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FragmentUserBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_user, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the cast below and leave the binding holding null.
    if (rootView == null) {
      throw new NullPointerException(StringDecoder.decode("CBYVGCwQHxs="));
    }

    // The cast fails with ClassCastException if the layout's root element is a different view
    // type.
    return new FragmentUserBinding((ConstraintLayout) rootView);
  }
}
