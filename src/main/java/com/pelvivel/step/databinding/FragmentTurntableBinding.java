/*
 * Gives typed access to the fragment_turntable layout, exposing only its root ConstraintLayout and
 * no child views. inflate parses the layout, adds it to a parent only when asked, and passes the
 * root to bind, which rejects null and casts it.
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

public final class FragmentTurntableBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FragmentTurntableBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTurntableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTurntableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so this call returns the root itself, and attaching is done below only
    // when requested.
    View root = inflater.inflate(R.layout.fragment_turntable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTurntableBinding bind(@NonNull View rootView) {
    // Casting null would succeed and store a null root, so this check is what keeps getRoot from
    // returning null.
    if (rootView == null) {
      throw new NullPointerException(StringDecoder.decode("CBYVGCwQHxs="));
    }

    // Throws ClassCastException if the layout's root is not a ConstraintLayout.
    return new FragmentTurntableBinding((ConstraintLayout) rootView);
  }
}
