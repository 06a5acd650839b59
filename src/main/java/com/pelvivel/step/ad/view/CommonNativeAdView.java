package com.pelvivel.step.ad.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelvivel.step.R;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import app.ads.AdViewRenderer;
import app.ads.DisplayUtils;

public class CommonNativeAdView extends ConstraintLayout implements AdViewRenderer {

    public CommonNativeAdView(@NonNull @NotNull Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(new ContextThemeWrapper(context, R.style.Theme_AppCompat_Light)).inflate(getAdLayoutId(), this, true);
        ivIcon =  findViewById(R.id.iv_icon);
        tvTitle =  findViewById(R.id.tv_title);
        tvDesc =  findViewById(R.id.tv_desc);
        mbButton =  findViewById(R.id.mb_button);
        videoContainer =  findViewById(R.id.video_container);
        mImages =  findViewById(R.id.images);
        adLogoView = findViewById(R.id.ad_logo);
        FrameLayout adMediaLayout = findViewById(R.id.ad_media_layout);

        // Keep the media area at a 16:9 ratio once its width is known
        DisplayUtils.runWhenLaidOut(adMediaLayout, () -> {
            ViewGroup.LayoutParams layoutParams = adMediaLayout.getLayoutParams();
            int width = adMediaLayout.getWidth();
            layoutParams.height = width * 9 / 16;
            adMediaLayout.setLayoutParams(layoutParams);
        });

        setBackgroundResource(R.drawable.shape_lock_screen_render_bg);
    }

    private AppCompatImageView ivIcon;
    private AppCompatTextView tvTitle;
    private AppCompatTextView tvDesc;
    private Button mbButton;
    private ViewGroup videoContainer;
    private ViewFlipper mImages;
    private  ImageView adLogoView;

    @Override
    public TextView getCallToActionView() {
        return mbButton;
    }

    @Override
    public List<View> getClickViews() {
        return Arrays.asList(CommonNativeAdView.this, mbButton);
    }


    public List<View> getCreativeViews() {
        return Collections.singletonList(mbButton);
    }

    @Override
    public TextView getDescriptionView() {
        return tvDesc;
    }

    @Override
    public ImageView getIconView() {
        return ivIcon;
    }

    @Override
    public ImageView getSdkLogoView() {
        return adLogoView;
    }

    @Override
    public TextView getTitleView() {
        return tvTitle;
    }

    @Override
    public ViewGroup getVideoContainer() {
        return videoContainer;
    }

    @Override
    public ViewFlipper getImagesLayout() {
        return mImages;
    }

    public CommonNativeAdView(@NonNull @NotNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CommonNativeAdView(@NonNull @NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @Override
    public int getAdLayoutId() {
        return R.layout.common_native_ad_view;
    }

    @Override
    public ViewGroup getAdRootView() {
        return this;
    }
}
