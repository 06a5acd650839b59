// Stand-in for the Fun ad SDK's Baidu content (CPU) ad views (com.fun.ad.sdk.channel.model.baidu):
// the common part of the large- and small-image views. a() binds a Baidu CPU item; the creative view
// is the view the ad's creative (image) is shown in: here the view itself.
package com.fun.ad.sdk.channel.model.baidu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.baidu.mobads.sdk.api.IBasicCPUData;

public abstract class BaiduNativeCpuAdView extends FrameLayout {
    public IBasicCPUData data;

    public BaiduNativeCpuAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void a(IBasicCPUData data) {
        this.data = data;
    }

    public View getCreativeView() {
        return this;
    }
}
