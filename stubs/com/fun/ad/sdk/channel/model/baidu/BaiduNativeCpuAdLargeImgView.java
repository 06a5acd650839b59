// Stand-in for the Fun ad SDK's Baidu content (CPU) ad view with a large image
// (com.fun.ad.sdk.channel.model.baidu.BaiduNativeCpuAdLargeImgView).
package com.fun.ad.sdk.channel.model.baidu;

import android.content.Context;
import android.util.AttributeSet;

public class BaiduNativeCpuAdLargeImgView extends BaiduNativeCpuAdView {
    public BaiduNativeCpuAdLargeImgView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
