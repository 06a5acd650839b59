/*
 * Gives typed access to the views of the splash layout, so callers avoid repeated lookups. You get
 * an instance from inflate, which inflates R.layout.activity_splash and passes the new tree to
 * bind, or you call bind on a tree that already exists. bind looks up twelve child ids in a fixed
 * order and builds the object only when every lookup succeeds. The first id it cannot find ends
 * the search and raises a NullPointerException that names that id. All fields are final and set
 * once, so an instance always refers to a single inflated tree.
 */
package com.pelvivel.step.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelvivel.step.R;

import app.ads.StringDecoder;

public final class ActivitySplashBinding implements ViewBinding {
  /**
   * The layout's top-level view, reachable only through getRoot. bind casts the tree it receives
   * to ConstraintLayout, so binding a tree whose root is another type throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adView;

  @NonNull
  public final ConstraintLayout clSplashBottom;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView ivAnim;

  @NonNull
  public final ImageView ivSplashAppIcon;

  @NonNull
  public final ProgressBar pbSplashLoadAd;

  /**
   * Declared as plain View, so a caller must cast it before using anything beyond View methods.
   */
  @NonNull
  public final View toolbar;

  @NonNull
  public final TextView tvGetStepCount;

  @NonNull
  public final TextView tvSplashAppName;

  @NonNull
  public final TextView tvSplashAppTips;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final ConstraintLayout waitLayout;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ActivitySplashBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout adView,
      @NonNull ConstraintLayout clSplashBottom, @NonNull ImageView iv1, @NonNull ImageView ivAnim,
      @NonNull ImageView ivSplashAppIcon, @NonNull ProgressBar pbSplashLoadAd,
      @NonNull View toolbar, @NonNull TextView tvGetStepCount, @NonNull TextView tvSplashAppName,
      @NonNull TextView tvSplashAppTips, @NonNull TextView tvTips,
      @NonNull ConstraintLayout waitLayout) {
    this.rootView = rootView;
    this.adView = adView;
    this.clSplashBottom = clSplashBottom;
    this.iv1 = iv1;
    this.ivAnim = ivAnim;
    this.ivSplashAppIcon = ivSplashAppIcon;
    this.pbSplashLoadAd = pbSplashLoadAd;
    this.toolbar = toolbar;
    this.tvGetStepCount = tvGetStepCount;
    this.tvSplashAppName = tvSplashAppName;
    this.tvSplashAppTips = tvSplashAppTips;
    this.tvTips = tvTips;
    this.waitLayout = waitLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the root's layout params are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes attachToRoot false. The inflater then returns the layout's own root rather
    // than the parent, and bind needs that root.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this labeled block to the error path, and id still holds the
    // id that was being searched. On success the method returns from inside the block.
    missingId: {
      id = R.id.ad_view;
      FrameLayout adView = rootView.findViewById(id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.cl_splash_bottom;
      ConstraintLayout clSplashBottom = rootView.findViewById(id);
      if (clSplashBottom == null) {
        break missingId;
      }

      id = R.id.iv_1;
      ImageView iv1 = rootView.findViewById(id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv_anim;
      ImageView ivAnim = rootView.findViewById(id);
      if (ivAnim == null) {
        break missingId;
      }

      id = R.id.iv_splash_app_icon;
      ImageView ivSplashAppIcon = rootView.findViewById(id);
      if (ivSplashAppIcon == null) {
        break missingId;
      }

      id = R.id.pb_splash_load_ad;
      ProgressBar pbSplashLoadAd = rootView.findViewById(id);
      if (pbSplashLoadAd == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_get_step_count;
      TextView tvGetStepCount = rootView.findViewById(id);
      if (tvGetStepCount == null) {
        break missingId;
      }

      id = R.id.tv_splash_app_name;
      TextView tvSplashAppName = rootView.findViewById(id);
      if (tvSplashAppName == null) {
        break missingId;
      }

      id = R.id.tv_splash_app_tips;
      TextView tvSplashAppTips = rootView.findViewById(id);
      if (tvSplashAppTips == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.wait_layout;
      ConstraintLayout waitLayout = rootView.findViewById(id);
      if (waitLayout == null) {
        break missingId;
      }

      // Reached only when all twelve lookups found a view.
      return new ActivitySplashBinding((ConstraintLayout) rootView, adView, clSplashBottom, iv1,
          ivAnim, ivSplashAppIcon, pbSplashLoadAd, toolbar, tvGetStepCount, tvSplashAppName,
          tvSplashAppTips, tvTips, waitLayout);
    }
    // Turns the numeric id into its full resource name for the message. This is the id assigned
    // just before the break.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the StringDecoder prefix followed by the resource name. For example, if
    // tv_tips is absent, the message ends in id/tv_tips.
    throw new NullPointerException(StringDecoder.decode("NxAJHxMXHUwIHAsZEwsfCFoPEwkNWQ0FDhFaJT5DWg==").concat(missingId));
  }
}
