/*
 * Gives typed access to the views of the fragment_task layout. Either inflate method parses the
 * layout and passes its root to bind, which finds all twenty-six child views by id and hands them,
 * with the root, to the private constructor. Every field is final and set once, so a binding keeps
 * the views it found when it was bound. If any id is absent, bind throws a NullPointerException
 * naming that id instead of returning a partly filled binding. The root must be a
 * ConstraintLayout, whether the caller inflates a new tree or binds one that already exists.
 */
package com.pelvivel.step.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.pelvivel.step.R;

import app.ads.StringDecoder;

/**
 * Instances come only from bind, so any binding that exists has passed every lookup check there.
 */
public final class FragmentTaskBinding implements ViewBinding {
  /**
   * The top-level view of the layout, returned by getRoot. The cast in bind means it is always a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bgTop;

  /**
   * The seven check-in frames are separate fields, not an array, so code that walks them in order
   * must name each one.
   */
  @NonNull
  public final FrameLayout checkIn1;

  @NonNull
  public final FrameLayout checkIn2;

  @NonNull
  public final FrameLayout checkIn3;

  @NonNull
  public final FrameLayout checkIn4;

  @NonNull
  public final FrameLayout checkIn5;

  @NonNull
  public final FrameLayout checkIn6;

  @NonNull
  public final FrameLayout checkIn7;

  @NonNull
  public final ConstraintLayout clSignInDays;

  @NonNull
  public final ConstraintLayout cv;

  /**
   * findViewById's result is assigned to this type in bind, so the layout must declare this view
   * as a LottieAnimationView or binding throws ClassCastException.
   */
  @NonNull
  public final LottieAnimationView lavGuideStartRain;

  @NonNull
  public final ConstraintLayout llSign;

  /**
   * bind only finds this list and sets no adapter or layout manager on it, so the caller must do
   * both.
   */
  @NonNull
  public final RecyclerView rvTask;

  /**
   * Despite its id, this view is bound as a TextView, and the layout must declare it as one.
   */
  @NonNull
  public final TextView toolbar;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvCashNumber;

  @NonNull
  public final TextView tvDailyTask;

  @NonNull
  public final TextView tvDailyTaskFinishDes;

  @NonNull
  public final TextView tvMark1;

  @NonNull
  public final TextView tvMark2;

  @NonNull
  public final TextView tvSignDays;

  @NonNull
  public final TextView tvSignIn7Day;

  @NonNull
  public final TextView tvSigninDay;

  @NonNull
  public final TextView tvSigninDayProgress;

  @NonNull
  public final TextView tvToSign;

  /**
   * Private, so callers cannot build a binding from views that skipped bind's checks.
   */
  private FragmentTaskBinding(@NonNull ConstraintLayout rootView, @NonNull View bgTop,
      @NonNull FrameLayout checkIn1, @NonNull FrameLayout checkIn2, @NonNull FrameLayout checkIn3,
      @NonNull FrameLayout checkIn4, @NonNull FrameLayout checkIn5, @NonNull FrameLayout checkIn6,
      @NonNull FrameLayout checkIn7, @NonNull ConstraintLayout clSignInDays,
      @NonNull ConstraintLayout cv, @NonNull LottieAnimationView lavGuideStartRain,
      @NonNull ConstraintLayout llSign, @NonNull RecyclerView rvTask, @NonNull TextView toolbar,
      @NonNull TextView tv1, @NonNull TextView tv2, @NonNull TextView tvCashNumber,
      @NonNull TextView tvDailyTask, @NonNull TextView tvDailyTaskFinishDes,
      @NonNull TextView tvMark1, @NonNull TextView tvMark2, @NonNull TextView tvSignDays,
      @NonNull TextView tvSignIn7Day, @NonNull TextView tvSigninDay,
      @NonNull TextView tvSigninDayProgress, @NonNull TextView tvToSign) {
    this.rootView = rootView;
    this.bgTop = bgTop;
    this.checkIn1 = checkIn1;
    this.checkIn2 = checkIn2;
    this.checkIn3 = checkIn3;
    this.checkIn4 = checkIn4;
    this.checkIn5 = checkIn5;
    this.checkIn6 = checkIn6;
    this.checkIn7 = checkIn7;
    this.clSignInDays = clSignInDays;
    this.cv = cv;
    this.lavGuideStartRain = lavGuideStartRain;
    this.llSign = llSign;
    this.rvTask = rvTask;
    this.toolbar = toolbar;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvCashNumber = tvCashNumber;
    this.tvDailyTask = tvDailyTask;
    this.tvDailyTaskFinishDes = tvDailyTaskFinishDes;
    this.tvMark1 = tvMark1;
    this.tvMark2 = tvMark2;
    this.tvSignDays = tvSignDays;
    this.tvSignIn7Day = tvSignIn7Day;
    this.tvSigninDay = tvSigninDay;
    this.tvSigninDayProgress = tvSigninDayProgress;
    this.tvToSign = tvToSign;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // For bindings made by inflate, this is the newly inflated tree, and the caller must add it to
    // the screen unless attachToParent was true.
    return rootView;
  }

  @NonNull
  public static FragmentTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot make LayoutParams from the root's layout attributes, so
    // the returned root has none until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout attributes become LayoutParams, but attachToRoot
    // is false so inflate returns the root itself rather than the parent.
    View root = inflater.inflate(R.layout.fragment_task, parent, false);
    // When this is true, parent must be non-null, because addView is called on it with no check.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind does the id lookups, so inflating a layout that lacks any expected view fails here.
    return bind(root);
  }

  @NonNull
  public static FragmentTaskBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing one is reported by its resource name.
    int id;
    // id is set before each lookup, so when a lookup breaks out of this block, id still holds the
    // id that failed. For example, if check_in_3 is absent, the break runs with id equal to
    // R.id.check_in_3, and the checks after it never run.
    missingId: {
      id = R.id.bg_top;
      View bgTop = rootView.findViewById(id);
      if (bgTop == null) {
        break missingId;
      }

      id = R.id.check_in_1;
      FrameLayout checkIn1 = rootView.findViewById(id);
      if (checkIn1 == null) {
        break missingId;
      }

      id = R.id.check_in_2;
      FrameLayout checkIn2 = rootView.findViewById(id);
      if (checkIn2 == null) {
        break missingId;
      }

      id = R.id.check_in_3;
      FrameLayout checkIn3 = rootView.findViewById(id);
      if (checkIn3 == null) {
        break missingId;
      }

      id = R.id.check_in_4;
      FrameLayout checkIn4 = rootView.findViewById(id);
      if (checkIn4 == null) {
        break missingId;
      }

      id = R.id.check_in_5;
      FrameLayout checkIn5 = rootView.findViewById(id);
      if (checkIn5 == null) {
        break missingId;
      }

      id = R.id.check_in_6;
      FrameLayout checkIn6 = rootView.findViewById(id);
      if (checkIn6 == null) {
        break missingId;
      }

      id = R.id.check_in_7;
      FrameLayout checkIn7 = rootView.findViewById(id);
      if (checkIn7 == null) {
        break missingId;
      }

      id = R.id.cl_sign_in_days;
      ConstraintLayout clSignInDays = rootView.findViewById(id);
      if (clSignInDays == null) {
        break missingId;
      }

      id = R.id.cv;
      ConstraintLayout cv = rootView.findViewById(id);
      if (cv == null) {
        break missingId;
      }

      id = R.id.lav_guide_start_rain;
      LottieAnimationView lavGuideStartRain = rootView.findViewById(id);
      if (lavGuideStartRain == null) {
        break missingId;
      }

      id = R.id.ll_sign;
      ConstraintLayout llSign = rootView.findViewById(id);
      if (llSign == null) {
        break missingId;
      }

      id = R.id.rv_task;
      RecyclerView rvTask = rootView.findViewById(id);
      if (rvTask == null) {
        break missingId;
      }

      id = R.id.toolbar;
      TextView toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = rootView.findViewById(id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_cash_number;
      TextView tvCashNumber = rootView.findViewById(id);
      if (tvCashNumber == null) {
        break missingId;
      }

      id = R.id.tv_daily_task;
      TextView tvDailyTask = rootView.findViewById(id);
      if (tvDailyTask == null) {
        break missingId;
      }

      id = R.id.tv_daily_task_finish_des;
      TextView tvDailyTaskFinishDes = rootView.findViewById(id);
      if (tvDailyTaskFinishDes == null) {
        break missingId;
      }

      id = R.id.tv_mark_1;
      TextView tvMark1 = rootView.findViewById(id);
      if (tvMark1 == null) {
        break missingId;
      }

      id = R.id.tv_mark_2;
      TextView tvMark2 = rootView.findViewById(id);
      if (tvMark2 == null) {
        break missingId;
      }

      id = R.id.tv_sign_days;
      TextView tvSignDays = rootView.findViewById(id);
      if (tvSignDays == null) {
        break missingId;
      }

      id = R.id.tv_sign_in_7_day;
      TextView tvSignIn7Day = rootView.findViewById(id);
      if (tvSignIn7Day == null) {
        break missingId;
      }

      id = R.id.tv_signin_day;
      TextView tvSigninDay = rootView.findViewById(id);
      if (tvSigninDay == null) {
        break missingId;
      }

      id = R.id.tv_signin_day_progress;
      TextView tvSigninDayProgress = rootView.findViewById(id);
      if (tvSigninDayProgress == null) {
        break missingId;
      }

      id = R.id.tv_to_sign;
      TextView tvToSign = rootView.findViewById(id);
      if (tvToSign == null) {
        break missingId;
      }

      // All children were found by this point, but the cast can still throw ClassCastException if
      // the layout's root is not a ConstraintLayout.
      return new FragmentTaskBinding((ConstraintLayout) rootView, bgTop, checkIn1, checkIn2,
          checkIn3, checkIn4, checkIn5, checkIn6, checkIn7, clSignInDays, cv,
          lavGuideStartRain, llSign, rvTask, toolbar, tv1, tv2, tvCashNumber, tvDailyTask,
          tvDailyTaskFinishDes, tvMark1, tvMark2, tvSignDays, tvSignIn7Day, tvSigninDay,
          tvSigninDayProgress, tvToSign);
    }
    // This is reached only through a break. getResourceName returns the package:type/entry form,
    // so the message names the exact view id that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // A decoded prefix is joined to the resource name. The method throws instead of returning
    // null, so callers never get a binding whose @NonNull fields are null.
    throw new NullPointerException(StringDecoder.decode("NxAJHxMXHUwIHAsZEwsfCFoPEwkNWQ0FDhFaJT5DWg==").concat(missingId));
  }
}
