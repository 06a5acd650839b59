// Stand-in for the Fun ad SDK's Baidu content (CPU) ad view with a small image
// (com.fun.ad.sdk.channel.model.baidu.BaiduNativeCpuAdSmallImgView).
package com.fun.ad.sdk.channel.model.baidu;

import android.content.Context;
import android.util.AttributeSet;

public class BaiduNativeCpuAdSmallImgView extends BaiduNativeCpuAdView {
    public BaiduNativeCpuAdSmallImgView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
