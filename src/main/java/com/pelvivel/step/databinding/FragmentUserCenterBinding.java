/*
 * Holds typed references to forty-six views looked up by id in the fragment_user_center layout, so
 * callers do not repeat findViewById. Either inflate overload builds the view tree and hands it to
 * bind. bind resolves every id against the root in a fixed order and only then calls the private
 * constructor. A caller may also call bind directly on a root it already holds. Once built, the
 * object is immutable: each public field is final and assigned once. If any id is absent, bind
 * throws, so a partly filled binding is never returned.
 */
package com.pelvivel.step.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusTextView;
import com.pelvivel.step.R;
import com.pelvivel.step.view.NoSpaceTextView;
import com.google.android.material.imageview.ShapeableImageView;

import app.ads.StringDecoder;

public final class FragmentUserCenterBinding implements ViewBinding {
  /**
   * The root passed to bind. It is private and reached only through getRoot, and every public
   * field below was found under it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This and the other ConstraintLayout fields, including userInfo, are containers found under the
   * root. Each is non-null because bind does not construct the binding unless every lookup
   * succeeds.
   */
  @NonNull
  public final ConstraintLayout clAboutUs;

  @NonNull
  public final ConstraintLayout clContactUs;

  @NonNull
  public final ConstraintLayout clFeedback;

  @NonNull
  public final ConstraintLayout clFuncBlock;

  @NonNull
  public final ConstraintLayout clIncarnateDetail;

  @NonNull
  public final ConstraintLayout clPrivacyPolicy;

  @NonNull
  public final ConstraintLayout clUserAgreement;

  @NonNull
  public final ImageView ivAboutUs;

  @NonNull
  public final ImageView ivAboutUsArrow;

  @NonNull
  public final ImageView ivContactUs;

  @NonNull
  public final ImageView ivContactUsArrow;

  @NonNull
  public final ImageView ivFeedback;

  @NonNull
  public final ImageView ivFeedbackArrow;

  @NonNull
  public final ImageView ivIncarnateDetail;

  @NonNull
  public final ImageView ivIncarnateDetailArrow;

  @NonNull
  public final ImageView ivPrivacyPolicy;

  @NonNull
  public final ImageView ivPrivacyPolicyArrow;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final ImageView ivUserAgreement;

  @NonNull
  public final ImageView ivUserAgreementArrow;

  @NonNull
  public final ProgressBar levelBar;

  @NonNull
  public final Space space;

  /**
   * toolbar, vTopBg and the divider-line views are declared as plain View. Only View methods are
   * available on them without a cast, and the layout can change their concrete class without this
   * type rejecting them.
   */
  @NonNull
  public final View toolbar;

  @NonNull
  public final TextView tvAboutUs;

  @NonNull
  public final TextView tvClickIncarnate;

  @NonNull
  public final TextView tvContactUs;

  @NonNull
  public final TextView tvFeedback;

  @NonNull
  public final TextView tvIncarnateDetail;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvLevel1;

  @NonNull
  public final TextView tvLevel2;

  @NonNull
  public final TextView tvMyCash;

  /**
   * tvMyCashNumber and tvMyCashUnit are declared as the project's NoSpaceTextView rather than
   * TextView. Code using them gets that subclass's methods directly, and the layout must declare
   * that class, or a compatible one, at these ids.
   */
  @NonNull
  public final NoSpaceTextView tvMyCashNumber;

  @NonNull
  public final NoSpaceTextView tvMyCashUnit;

  @NonNull
  public final TextView tvPrivacyPolicy;

  /**
   * tvRedPacket (RadiusTextView) and userIcon (ShapeableImageView) are likewise typed as library
   * subclasses. The binding only works if the layout uses those classes at those ids.
   */
  @NonNull
  public final RadiusTextView tvRedPacket;

  @NonNull
  public final TextView tvUserAgreement;

  @NonNull
  public final ShapeableImageView userIcon;

  @NonNull
  public final ConstraintLayout userInfo;

  @NonNull
  public final TextView userName;

  @NonNull
  public final View vTopBg;

  @NonNull
  public final View vUserCenterLineFive;

  @NonNull
  public final View vUserCenterLineFour;

  @NonNull
  public final View vUserCenterLineOne;

  @NonNull
  public final View vUserCenterLineThree;

  @NonNull
  public final View vUserCenterLineTwo;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * The parameter order matches the field order and bind's constructor call, so adding or removing
   * a view means changing all three together.
   */
  private FragmentUserCenterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAboutUs, @NonNull ConstraintLayout clContactUs,
      @NonNull ConstraintLayout clFeedback, @NonNull ConstraintLayout clFuncBlock,
      @NonNull ConstraintLayout clIncarnateDetail, @NonNull ConstraintLayout clPrivacyPolicy,
      @NonNull ConstraintLayout clUserAgreement, @NonNull ImageView ivAboutUs,
      @NonNull ImageView ivAboutUsArrow, @NonNull ImageView ivContactUs,
      @NonNull ImageView ivContactUsArrow, @NonNull ImageView ivFeedback,
      @NonNull ImageView ivFeedbackArrow, @NonNull ImageView ivIncarnateDetail,
      @NonNull ImageView ivIncarnateDetailArrow, @NonNull ImageView ivPrivacyPolicy,
      @NonNull ImageView ivPrivacyPolicyArrow, @NonNull ImageView ivSetting,
      @NonNull ImageView ivUserAgreement, @NonNull ImageView ivUserAgreementArrow,
      @NonNull ProgressBar levelBar, @NonNull Space space, @NonNull View toolbar,
      @NonNull TextView tvAboutUs, @NonNull TextView tvClickIncarnate,
      @NonNull TextView tvContactUs, @NonNull TextView tvFeedback,
      @NonNull TextView tvIncarnateDetail, @NonNull TextView tvLevel, @NonNull TextView tvLevel1,
      @NonNull TextView tvLevel2, @NonNull TextView tvMyCash,
      @NonNull NoSpaceTextView tvMyCashNumber, @NonNull NoSpaceTextView tvMyCashUnit,
      @NonNull TextView tvPrivacyPolicy, @NonNull RadiusTextView tvRedPacket,
      @NonNull TextView tvUserAgreement, @NonNull ShapeableImageView userIcon,
      @NonNull ConstraintLayout userInfo, @NonNull TextView userName, @NonNull View vTopBg,
      @NonNull View vUserCenterLineFive, @NonNull View vUserCenterLineFour,
      @NonNull View vUserCenterLineOne, @NonNull View vUserCenterLineThree,
      @NonNull View vUserCenterLineTwo) {
    // Plain assignments with no checks of their own. The non-null guarantee on every field rests
    // entirely on bind.
    this.rootView = rootView;
    this.clAboutUs = clAboutUs;
    this.clContactUs = clContactUs;
    this.clFeedback = clFeedback;
    this.clFuncBlock = clFuncBlock;
    this.clIncarnateDetail = clIncarnateDetail;
    this.clPrivacyPolicy = clPrivacyPolicy;
    this.clUserAgreement = clUserAgreement;
    this.ivAboutUs = ivAboutUs;
    this.ivAboutUsArrow = ivAboutUsArrow;
    this.ivContactUs = ivContactUs;
    this.ivContactUsArrow = ivContactUsArrow;
    this.ivFeedback = ivFeedback;
    this.ivFeedbackArrow = ivFeedbackArrow;
    this.ivIncarnateDetail = ivIncarnateDetail;
    this.ivIncarnateDetailArrow = ivIncarnateDetailArrow;
    this.ivPrivacyPolicy = ivPrivacyPolicy;
    this.ivPrivacyPolicyArrow = ivPrivacyPolicyArrow;
    this.ivSetting = ivSetting;
    this.ivUserAgreement = ivUserAgreement;
    this.ivUserAgreementArrow = ivUserAgreementArrow;
    this.levelBar = levelBar;
    this.space = space;
    this.toolbar = toolbar;
    this.tvAboutUs = tvAboutUs;
    this.tvClickIncarnate = tvClickIncarnate;
    this.tvContactUs = tvContactUs;
    this.tvFeedback = tvFeedback;
    this.tvIncarnateDetail = tvIncarnateDetail;
    this.tvLevel = tvLevel;
    this.tvLevel1 = tvLevel1;
    this.tvLevel2 = tvLevel2;
    this.tvMyCash = tvMyCash;
    this.tvMyCashNumber = tvMyCashNumber;
    this.tvMyCashUnit = tvMyCashUnit;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvRedPacket = tvRedPacket;
    this.tvUserAgreement = tvUserAgreement;
    this.userIcon = userIcon;
    this.userInfo = userInfo;
    this.userName = userName;
    this.vTopBg = vTopBg;
    this.vUserCenterLineFive = vUserCenterLineFive;
    this.vUserCenterLineFour = vUserCenterLineFour;
    this.vUserCenterLineOne = vUserCenterLineOne;
    this.vUserCenterLineThree = vUserCenterLineThree;
    this.vUserCenterLineTwo = vUserCenterLineTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the stored root. For a binding from inflate, this is the newly inflated tree, which
    // is not in any parent unless attachToParent was true.
    return rootView;
  }

  @NonNull
  public static FragmentUserCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent. The inflated root therefore gets no LayoutParams from the inflater;
    // they are assigned only when some container later adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed with attachToRoot false, so the inflater uses parent only to generate the
    // root's LayoutParams and returns the layout's own root rather than parent. Attaching is done
    // separately below, which keeps bind working on the right view.
    View root = inflater.inflate(R.layout.fragment_user_center, parent, false);
    // When attachToParent is true, parent must be non-null, or addView is called on null and
    // throws. When it is false, parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, and the lookups search the inflated tree itself, so they give
    // the same result whether or not the tree was added to parent.
    return bind(root);
  }

  /**
   * Looks up each expected id with findViewById, which searches rootView and its descendants, and
   * builds a binding only if all are found. rootView must itself be the layout's ConstraintLayout
   * root, because it is cast to that type when the binding is constructed.
   */
  @NonNull
  public static FragmentUserCenterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block serves as a single failure exit. Any null lookup breaks out of it,
    // skipping the constructor call, and control falls through to the throw below.
    missingId: {
      // id is reassigned before each lookup, so after a break it holds the id that was not found.
      // With several views missing, the first in this order is reported; if cl_feedback and
      // tv_level were both absent, only cl_feedback would be named.
      id = R.id.cl_about_us;
      // findViewById is generic and the result is cast to the declared type on assignment. A view
      // of an incompatible class at this id therefore throws ClassCastException here instead of
      // being treated as missing.
      ConstraintLayout clAboutUs = rootView.findViewById(id);
      if (clAboutUs == null) {
        break missingId;
      }

      id = R.id.cl_contact_us;
      ConstraintLayout clContactUs = rootView.findViewById(id);
      if (clContactUs == null) {
        break missingId;
      }

      id = R.id.cl_feedback;
      ConstraintLayout clFeedback = rootView.findViewById(id);
      if (clFeedback == null) {
        break missingId;
      }

      id = R.id.cl_func_block;
      ConstraintLayout clFuncBlock = rootView.findViewById(id);
      if (clFuncBlock == null) {
        break missingId;
      }

      id = R.id.cl_incarnate_detail;
      ConstraintLayout clIncarnateDetail = rootView.findViewById(id);
      if (clIncarnateDetail == null) {
        break missingId;
      }

      id = R.id.cl_privacy_policy;
      ConstraintLayout clPrivacyPolicy = rootView.findViewById(id);
      if (clPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.cl_user_agreement;
      ConstraintLayout clUserAgreement = rootView.findViewById(id);
      if (clUserAgreement == null) {
        break missingId;
      }

      id = R.id.iv_about_us;
      ImageView ivAboutUs = rootView.findViewById(id);
      if (ivAboutUs == null) {
        break missingId;
      }

      id = R.id.iv_about_us_arrow;
      ImageView ivAboutUsArrow = rootView.findViewById(id);
      if (ivAboutUsArrow == null) {
        break missingId;
      }

      id = R.id.iv_contact_us;
      ImageView ivContactUs = rootView.findViewById(id);
      if (ivContactUs == null) {
        break missingId;
      }

      id = R.id.iv_contact_us_arrow;
      ImageView ivContactUsArrow = rootView.findViewById(id);
      if (ivContactUsArrow == null) {
        break missingId;
      }

      id = R.id.iv_feedback;
      ImageView ivFeedback = rootView.findViewById(id);
      if (ivFeedback == null) {
        break missingId;
      }

      id = R.id.iv_feedback_arrow;
      ImageView ivFeedbackArrow = rootView.findViewById(id);
      if (ivFeedbackArrow == null) {
        break missingId;
      }

      id = R.id.iv_incarnate_detail;
      ImageView ivIncarnateDetail = rootView.findViewById(id);
      if (ivIncarnateDetail == null) {
        break missingId;
      }

      id = R.id.iv_incarnate_detail_arrow;
      ImageView ivIncarnateDetailArrow = rootView.findViewById(id);
      if (ivIncarnateDetailArrow == null) {
        break missingId;
      }

      id = R.id.iv_privacy_policy;
      ImageView ivPrivacyPolicy = rootView.findViewById(id);
      if (ivPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.iv_privacy_policy_arrow;
      ImageView ivPrivacyPolicyArrow = rootView.findViewById(id);
      if (ivPrivacyPolicyArrow == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      ImageView ivSetting = rootView.findViewById(id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.iv_user_agreement;
      ImageView ivUserAgreement = rootView.findViewById(id);
      if (ivUserAgreement == null) {
        break missingId;
      }

      id = R.id.iv_user_agreement_arrow;
      ImageView ivUserAgreementArrow = rootView.findViewById(id);
      if (ivUserAgreementArrow == null) {
        break missingId;
      }

      id = R.id.level_bar;
      ProgressBar levelBar = rootView.findViewById(id);
      if (levelBar == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      // toolbar is looked up as plain View, so any view class at this id is accepted; only its
      // absence fails the bind.
      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_about_us;
      TextView tvAboutUs = rootView.findViewById(id);
      if (tvAboutUs == null) {
        break missingId;
      }

      id = R.id.tv_click_incarnate;
      TextView tvClickIncarnate = rootView.findViewById(id);
      if (tvClickIncarnate == null) {
        break missingId;
      }

      id = R.id.tv_contact_us;
      TextView tvContactUs = rootView.findViewById(id);
      if (tvContactUs == null) {
        break missingId;
      }

      id = R.id.tv_feedback;
      TextView tvFeedback = rootView.findViewById(id);
      if (tvFeedback == null) {
        break missingId;
      }

      id = R.id.tv_incarnate_detail;
      TextView tvIncarnateDetail = rootView.findViewById(id);
      if (tvIncarnateDetail == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = rootView.findViewById(id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_level_1;
      TextView tvLevel1 = rootView.findViewById(id);
      if (tvLevel1 == null) {
        break missingId;
      }

      id = R.id.tv_level_2;
      TextView tvLevel2 = rootView.findViewById(id);
      if (tvLevel2 == null) {
        break missingId;
      }

      id = R.id.tv_my_cash;
      TextView tvMyCash = rootView.findViewById(id);
      if (tvMyCash == null) {
        break missingId;
      }

      id = R.id.tv_my_cash_number;
      NoSpaceTextView tvMyCashNumber = rootView.findViewById(id);
      if (tvMyCashNumber == null) {
        break missingId;
      }

      id = R.id.tv_my_cash_unit;
      NoSpaceTextView tvMyCashUnit = rootView.findViewById(id);
      if (tvMyCashUnit == null) {
        break missingId;
      }

      id = R.id.tv_privacy_policy;
      TextView tvPrivacyPolicy = rootView.findViewById(id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tv_red_packet;
      RadiusTextView tvRedPacket = rootView.findViewById(id);
      if (tvRedPacket == null) {
        break missingId;
      }

      id = R.id.tv_user_agreement;
      TextView tvUserAgreement = rootView.findViewById(id);
      if (tvUserAgreement == null) {
        break missingId;
      }

      id = R.id.user_icon;
      ShapeableImageView userIcon = rootView.findViewById(id);
      if (userIcon == null) {
        break missingId;
      }

      id = R.id.user_info;
      ConstraintLayout userInfo = rootView.findViewById(id);
      if (userInfo == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.v_top_bg;
      View vTopBg = rootView.findViewById(id);
      if (vTopBg == null) {
        break missingId;
      }

      id = R.id.v_user_center_line_five;
      View vUserCenterLineFive = rootView.findViewById(id);
      if (vUserCenterLineFive == null) {
        break missingId;
      }

      id = R.id.v_user_center_line_four;
      View vUserCenterLineFour = rootView.findViewById(id);
      if (vUserCenterLineFour == null) {
        break missingId;
      }

      id = R.id.v_user_center_line_one;
      View vUserCenterLineOne = rootView.findViewById(id);
      if (vUserCenterLineOne == null) {
        break missingId;
      }

      id = R.id.v_user_center_line_three;
      View vUserCenterLineThree = rootView.findViewById(id);
      if (vUserCenterLineThree == null) {
        break missingId;
      }

      id = R.id.v_user_center_line_two;
      View vUserCenterLineTwo = rootView.findViewById(id);
      if (vUserCenterLineTwo == null) {
        break missingId;
      }

      // Reached only when all forty-six lookups succeeded. Casting rootView throws
      // ClassCastException if the layout root is not a ConstraintLayout, which is a separate
      // failure from a missing id.
      return new FragmentUserCenterBinding((ConstraintLayout) rootView, clAboutUs, clContactUs,
          clFeedback, clFuncBlock, clIncarnateDetail, clPrivacyPolicy, clUserAgreement, ivAboutUs,
          ivAboutUsArrow, ivContactUs, ivContactUsArrow, ivFeedback, ivFeedbackArrow,
          ivIncarnateDetail, ivIncarnateDetailArrow, ivPrivacyPolicy, ivPrivacyPolicyArrow,
          ivSetting, ivUserAgreement, ivUserAgreementArrow, levelBar, space, toolbar, tvAboutUs,
          tvClickIncarnate, tvContactUs, tvFeedback, tvIncarnateDetail, tvLevel, tvLevel1,
          tvLevel2, tvMyCash, tvMyCashNumber, tvMyCashUnit, tvPrivacyPolicy, tvRedPacket,
          tvUserAgreement, userIcon, userInfo, userName, vTopBg, vUserCenterLineFive,
          vUserCenterLineFour, vUserCenterLineOne, vUserCenterLineThree, vUserCenterLineTwo);
    }
    // getResourceName turns the numeric id into its full resource name, in package:type/entry
    // form, so the failure reports a readable name rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the text returned by StringDecoder.decode with the resource name appended
    // directly after it. The method throws instead of returning null, so callers never get a
    // binding with absent views.
    throw new NullPointerException(StringDecoder.decode("NxAJHxMXHUwIHAsZEwsfCFoPEwkNWQ0FDhFaJT5DWg==").concat(missingId));
  }
}
