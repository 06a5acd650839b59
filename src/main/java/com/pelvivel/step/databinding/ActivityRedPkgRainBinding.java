/*
 * View binding for the red-packet rain screen. inflate builds the layout and hands it to bind,
 * which looks up each of the six child views by id. bind throws as soon as one of them is missing.
 * Otherwise it returns an instance holding the root and the six views.
 */
package com.pelvivel.step.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.pelvivel.step.R;
import com.pelvivel.step.ui.redpkgrain.TranslateSurfaceView;

import app.ads.StringDecoder;

/**
 * View binding for R.layout.activity_red_pkg_rain: the red-packet rain game screen.
 */
public final class ActivityRedPkgRainBinding implements ViewBinding {
  /**
   * The inflated layout root, returned by getRoot; bind casts it to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clStartRainBg;

  @NonNull
  public final ImageView ivBtnBack;

  @NonNull
  public final LottieAnimationView lavGuideStartRain;

  @NonNull
  public final TranslateSurfaceView translateView;

  @NonNull
  public final TextView tvRedPkgRainTimeDown;

  @NonNull
  public final TextView tvRedPkgRecord;

  private ActivityRedPkgRainBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clStartRainBg, @NonNull ImageView ivBtnBack, @NonNull LottieAnimationView lavGuideStartRain, @NonNull TranslateSurfaceView translateView, @NonNull TextView tvRedPkgRainTimeDown, @NonNull TextView tvRedPkgRecord) {
    this.rootView = rootView;
    this.clStartRainBg = clStartRainBg;
    this.ivBtnBack = ivBtnBack;
    this.lavGuideStartRain = lavGuideStartRain;
    this.translateView = translateView;
    this.tvRedPkgRainTimeDown = tvRedPkgRainTimeDown;
    this.tvRedPkgRecord = tvRedPkgRecord;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRedPkgRainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRedPkgRainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout parameters only. When attachToParent is true the view is
    // added afterwards, and a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_red_pkg_rain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup stores its id in id before searching, so a break leaves id on the first missing
   * view. The views are looked up in a fixed order: background, back button, guide animation,
   * surface view, countdown and record text.
   */
  @NonNull
  public static ActivityRedPkgRainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cl_start_rain_bg;
      ConstraintLayout clStartRainBg = (ConstraintLayout) rootView.findViewById(id);
      if (clStartRainBg == null) {
        break missingId;
      }

      id = R.id.iv_btn_back;
      ImageView ivBtnBack = (ImageView) rootView.findViewById(id);
      if (ivBtnBack == null) {
        break missingId;
      }

      id = R.id.lav_guide_start_rain;
      LottieAnimationView lavGuideStartRain = (LottieAnimationView) rootView.findViewById(id);
      if (lavGuideStartRain == null) {
        break missingId;
      }

      id = R.id.translate_view;
      TranslateSurfaceView translateView = (TranslateSurfaceView) rootView.findViewById(id);
      if (translateView == null) {
        break missingId;
      }

      id = R.id.tv_red_pkg_rain_time_down;
      TextView tvRedPkgRainTimeDown = (TextView) rootView.findViewById(id);
      if (tvRedPkgRainTimeDown == null) {
        break missingId;
      }

      id = R.id.tv_red_pkg_record;
      TextView tvRedPkgRecord = (TextView) rootView.findViewById(id);
      if (tvRedPkgRecord == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. A root that is not a ConstraintLayout fails
      // here with ClassCastException.
      return new ActivityRedPkgRainBinding((ConstraintLayout) rootView, clStartRainBg, ivBtnBack, lavGuideStartRain, translateView, tvRedPkgRainTimeDown, tvRedPkgRecord);
    }
    // Turns the missing id into its resource name, for example package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is a decoded prefix joined with that resource name.
    throw new NullPointerException(StringDecoder.decode("NxAJHxMXHUwIHAsZEwsfCFoPEwkNWQ0FDhFaJT5DWg==").concat(missingId));
  }
}
