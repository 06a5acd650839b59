/*
 * Binds the views of the fragment_home layout to typed fields so callers can reach them without
 * repeated lookups. The two inflate methods create that layout and hand its root to bind. bind
 * looks up each required child by id, wraps the included layout in its own binding, and passes
 * everything to the private constructor; getRoot then returns that same root. Every field is final
 * and set once, so a binding always reflects the view tree it was built from. If a looked-up view
 * is absent, bind stops at the first one and throws rather than returning a partial binding.
 */
package com.pelvivel.step.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusTextView;
import com.pelvivel.step.R;
import com.pelvivel.step.view.RedPacketBubble;
import com.pelvivel.step.view.RedPacketFloatLayout;
import com.sunfusheng.marqueeview.MarqueeView;

import app.ads.StringDecoder;

/**
 * Instances come only from bind, because the constructor is private. The root must be a
 * FrameLayout, because bind casts the given view to one.
 */
public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed through getRoot as the ViewBinding
   * interface requires.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cvPermissionTip;

  @NonNull
  public final View fakeGoldText;

  @NonNull
  public final TextView goldText;

  @NonNull
  public final ConstraintLayout headBar;

  @NonNull
  public final TextView hotLabel;

  /**
   * Holds a binding for the nested layout whose root has id include, not a plain view; bind builds
   * it from that root.
   */
  @NonNull
  public final LayoutCashRedPacketsBinding include;

  @NonNull
  public final ImageView ivSharkWithdrawNotify;

  @NonNull
  public final LinearLayout llWithdraw;

  @NonNull
  public final ProgressBar pbSplashLoadAd;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final ImageView redPacketImg;

  @NonNull
  public final ConstraintLayout redPacketRainLayout;

  @NonNull
  public final RedPacketFloatLayout redPacketView;

  @NonNull
  public final RedPacketBubble redPkg1;

  @NonNull
  public final RedPacketBubble redPkg2;

  @NonNull
  public final RedPacketBubble redPkg3;

  @NonNull
  public final RedPacketBubble redPkg4;

  @NonNull
  public final TextView redRainBg;

  @NonNull
  public final TextView shakeBg;

  @NonNull
  public final ConstraintLayout shakeLayout;

  @NonNull
  public final TextView step;

  @NonNull
  public final ImageView stepBg;

  @NonNull
  public final TextView stepDesc;

  @NonNull
  public final TextView stepUnit;

  @NonNull
  public final View toolbar;

  @NonNull
  public final ImageView topBg;

  @NonNull
  public final TextView tvPermissionTip;

  @NonNull
  public final TextView tvPermissionTitle;

  @NonNull
  public final TextView tvRed1;

  @NonNull
  public final RadiusTextView tvRed2;

  @NonNull
  public final TextView tvRed3;

  @NonNull
  public final TextView tvShark1;

  @NonNull
  public final RadiusTextView tvShark2;

  @NonNull
  public final TextView tvShark3;

  @NonNull
  public final MarqueeView tvSharkWithdrawNotify;

  @NonNull
  public final TextView tvWithdraw;

  @NonNull
  public final RadiusTextView tvWithdrawBottom;

  @NonNull
  public final ConstraintLayout viperText;

  /**
   * Stores the views exactly as bind found them and performs no checks itself, so the non-null
   * fields depend on bind's lookups having all succeeded.
   */
  private FragmentHomeBinding(@NonNull FrameLayout rootView, @NonNull CardView cvPermissionTip,
      @NonNull View fakeGoldText, @NonNull TextView goldText, @NonNull ConstraintLayout headBar,
      @NonNull TextView hotLabel, @NonNull LayoutCashRedPacketsBinding include,
      @NonNull ImageView ivSharkWithdrawNotify, @NonNull LinearLayout llWithdraw,
      @NonNull ProgressBar pbSplashLoadAd, @NonNull TextView progressText,
      @NonNull ImageView redPacketImg, @NonNull ConstraintLayout redPacketRainLayout,
      @NonNull RedPacketFloatLayout redPacketView, @NonNull RedPacketBubble redPkg1,
      @NonNull RedPacketBubble redPkg2, @NonNull RedPacketBubble redPkg3,
      @NonNull RedPacketBubble redPkg4, @NonNull TextView redRainBg, @NonNull TextView shakeBg,
      @NonNull ConstraintLayout shakeLayout, @NonNull TextView step, @NonNull ImageView stepBg,
      @NonNull TextView stepDesc, @NonNull TextView stepUnit, @NonNull View toolbar,
      @NonNull ImageView topBg, @NonNull TextView tvPermissionTip,
      @NonNull TextView tvPermissionTitle, @NonNull TextView tvRed1, @NonNull RadiusTextView tvRed2,
      @NonNull TextView tvRed3, @NonNull TextView tvShark1, @NonNull RadiusTextView tvShark2,
      @NonNull TextView tvShark3, @NonNull MarqueeView tvSharkWithdrawNotify,
      @NonNull TextView tvWithdraw, @NonNull RadiusTextView tvWithdrawBottom,
      @NonNull ConstraintLayout viperText) {
    this.rootView = rootView;
    this.cvPermissionTip = cvPermissionTip;
    this.fakeGoldText = fakeGoldText;
    this.goldText = goldText;
    this.headBar = headBar;
    this.hotLabel = hotLabel;
    this.include = include;
    this.ivSharkWithdrawNotify = ivSharkWithdrawNotify;
    this.llWithdraw = llWithdraw;
    this.pbSplashLoadAd = pbSplashLoadAd;
    this.progressText = progressText;
    this.redPacketImg = redPacketImg;
    this.redPacketRainLayout = redPacketRainLayout;
    this.redPacketView = redPacketView;
    this.redPkg1 = redPkg1;
    this.redPkg2 = redPkg2;
    this.redPkg3 = redPkg3;
    this.redPkg4 = redPkg4;
    this.redRainBg = redRainBg;
    this.shakeBg = shakeBg;
    this.shakeLayout = shakeLayout;
    this.step = step;
    this.stepBg = stepBg;
    this.stepDesc = stepDesc;
    this.stepUnit = stepUnit;
    this.toolbar = toolbar;
    this.topBg = topBg;
    this.tvPermissionTip = tvPermissionTip;
    this.tvPermissionTitle = tvPermissionTitle;
    this.tvRed1 = tvRed1;
    this.tvRed2 = tvRed2;
    this.tvRed3 = tvRed3;
    this.tvShark1 = tvShark1;
    this.tvShark2 = tvShark2;
    this.tvShark3 = tvShark3;
    this.tvSharkWithdrawNotify = tvSharkWithdrawNotify;
    this.tvWithdraw = tvWithdraw;
    this.tvWithdrawBottom = tvWithdrawBottom;
    this.viperText = viperText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing the exception is thrown while the root
    // stays added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it still names the view that was
    // missing.
    int id;
    // The labeled block lets each null check jump straight to the error code below. The block can
    // only be left by the return at its end or by a break, so the code after it runs only for a
    // missing view.
    missingId: {
      id = R.id.cv_permission_tip;
      CardView cvPermissionTip = rootView.findViewById(id);
      if (cvPermissionTip == null) {
        break missingId;
      }

      id = R.id.fake_gold_text;
      View fakeGoldText = rootView.findViewById(id);
      if (fakeGoldText == null) {
        break missingId;
      }

      id = R.id.gold_text;
      TextView goldText = rootView.findViewById(id);
      if (goldText == null) {
        break missingId;
      }

      id = R.id.head_bar;
      ConstraintLayout headBar = rootView.findViewById(id);
      if (headBar == null) {
        break missingId;
      }

      id = R.id.hot_label;
      TextView hotLabel = rootView.findViewById(id);
      if (hotLabel == null) {
        break missingId;
      }

      id = R.id.include;
      // Found as a plain View because it is the root of an included layout. Its own children are
      // reached through the nested binding built next.
      View include = rootView.findViewById(id);
      if (include == null) {
        break missingId;
      }
      // Built as soon as the included root is found, before the lookups that follow.
      LayoutCashRedPacketsBinding includeBinding = LayoutCashRedPacketsBinding.bind(include);

      id = R.id.iv_shark_withdraw_notify;
      ImageView ivSharkWithdrawNotify = rootView.findViewById(id);
      if (ivSharkWithdrawNotify == null) {
        break missingId;
      }

      id = R.id.ll_withdraw;
      LinearLayout llWithdraw = rootView.findViewById(id);
      if (llWithdraw == null) {
        break missingId;
      }

      id = R.id.pb_splash_load_ad;
      ProgressBar pbSplashLoadAd = rootView.findViewById(id);
      if (pbSplashLoadAd == null) {
        break missingId;
      }

      id = R.id.progress_text;
      TextView progressText = rootView.findViewById(id);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.red_packet_img;
      ImageView redPacketImg = rootView.findViewById(id);
      if (redPacketImg == null) {
        break missingId;
      }

      id = R.id.red_packet_rain_layout;
      ConstraintLayout redPacketRainLayout = rootView.findViewById(id);
      if (redPacketRainLayout == null) {
        break missingId;
      }

      id = R.id.red_packet_view;
      RedPacketFloatLayout redPacketView = rootView.findViewById(id);
      if (redPacketView == null) {
        break missingId;
      }

      id = R.id.red_pkg_1;
      RedPacketBubble redPkg1 = rootView.findViewById(id);
      if (redPkg1 == null) {
        break missingId;
      }

      id = R.id.red_pkg_2;
      RedPacketBubble redPkg2 = rootView.findViewById(id);
      if (redPkg2 == null) {
        break missingId;
      }

      id = R.id.red_pkg_3;
      RedPacketBubble redPkg3 = rootView.findViewById(id);
      if (redPkg3 == null) {
        break missingId;
      }

      id = R.id.red_pkg_4;
      RedPacketBubble redPkg4 = rootView.findViewById(id);
      if (redPkg4 == null) {
        break missingId;
      }

      id = R.id.red_rain_bg;
      TextView redRainBg = rootView.findViewById(id);
      if (redRainBg == null) {
        break missingId;
      }

      id = R.id.shake_bg;
      TextView shakeBg = rootView.findViewById(id);
      if (shakeBg == null) {
        break missingId;
      }

      id = R.id.shake_layout;
      ConstraintLayout shakeLayout = rootView.findViewById(id);
      if (shakeLayout == null) {
        break missingId;
      }

      id = R.id.step;
      TextView step = rootView.findViewById(id);
      if (step == null) {
        break missingId;
      }

      id = R.id.step_bg;
      ImageView stepBg = rootView.findViewById(id);
      if (stepBg == null) {
        break missingId;
      }

      id = R.id.step_desc;
      TextView stepDesc = rootView.findViewById(id);
      if (stepDesc == null) {
        break missingId;
      }

      id = R.id.step_unit;
      TextView stepUnit = rootView.findViewById(id);
      if (stepUnit == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.top_bg;
      ImageView topBg = rootView.findViewById(id);
      if (topBg == null) {
        break missingId;
      }

      id = R.id.tv_permission_tip;
      TextView tvPermissionTip = rootView.findViewById(id);
      if (tvPermissionTip == null) {
        break missingId;
      }

      id = R.id.tv_permission_title;
      TextView tvPermissionTitle = rootView.findViewById(id);
      if (tvPermissionTitle == null) {
        break missingId;
      }

      id = R.id.tv_red_1;
      TextView tvRed1 = rootView.findViewById(id);
      if (tvRed1 == null) {
        break missingId;
      }

      id = R.id.tv_red_2;
      RadiusTextView tvRed2 = rootView.findViewById(id);
      if (tvRed2 == null) {
        break missingId;
      }

      id = R.id.tv_red_3;
      TextView tvRed3 = rootView.findViewById(id);
      if (tvRed3 == null) {
        break missingId;
      }

      id = R.id.tv_shark_1;
      TextView tvShark1 = rootView.findViewById(id);
      if (tvShark1 == null) {
        break missingId;
      }

      id = R.id.tv_shark_2;
      RadiusTextView tvShark2 = rootView.findViewById(id);
      if (tvShark2 == null) {
        break missingId;
      }

      id = R.id.tv_shark_3;
      TextView tvShark3 = rootView.findViewById(id);
      if (tvShark3 == null) {
        break missingId;
      }

      id = R.id.tv_shark_withdraw_notify;
      MarqueeView tvSharkWithdrawNotify = rootView.findViewById(id);
      if (tvSharkWithdrawNotify == null) {
        break missingId;
      }

      id = R.id.tv_withdraw;
      TextView tvWithdraw = rootView.findViewById(id);
      if (tvWithdraw == null) {
        break missingId;
      }

      id = R.id.tv_withdraw_bottom;
      RadiusTextView tvWithdrawBottom = rootView.findViewById(id);
      if (tvWithdrawBottom == null) {
        break missingId;
      }

      id = R.id.viper_text;
      ConstraintLayout viperText = rootView.findViewById(id);
      if (viperText == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout. Any other root type fails here with
      // ClassCastException, and only after every lookup has succeeded.
      return new FragmentHomeBinding((FrameLayout) rootView, cvPermissionTip, fakeGoldText,
          goldText, headBar, hotLabel, includeBinding, ivSharkWithdrawNotify, llWithdraw,
          pbSplashLoadAd, progressText, redPacketImg, redPacketRainLayout, redPacketView, redPkg1,
          redPkg2, redPkg3, redPkg4, redRainBg, shakeBg, shakeLayout, step, stepBg, stepDesc,
          stepUnit, toolbar, topBg, tvPermissionTip, tvPermissionTitle, tvRed1, tvRed2, tvRed3,
          tvShark1, tvShark2, tvShark3, tvSharkWithdrawNotify, tvWithdraw, tvWithdrawBottom,
          viperText);
    }
    // Turns the numeric id into its resource name so the error identifies the view by name. For
    // example, if step_bg is absent, id still holds R.id.step_bg, and the name ends in id/step_bg.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is a decoded prefix followed by that name. A NullPointerException is thrown, so
    // no binding with empty fields can be returned.
    throw new NullPointerException(StringDecoder.decode("NxAJHxMXHUwIHAsZEwsfCFoPEwkNWQ0FDhFaJT5DWg==").concat(missingId));
  }
}
