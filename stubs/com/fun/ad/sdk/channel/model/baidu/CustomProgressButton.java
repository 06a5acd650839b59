// Stand-in for the Fun ad SDK's download progress button for Baidu native ads
// (com.fun.ad.sdk.channel.model.baidu.CustomProgressButton): a() refreshes it from the ad's state.
package com.fun.ad.sdk.channel.model.baidu;

import android.content.Context;
import android.widget.TextView;

import com.baidu.mobads.sdk.api.NativeResponse;

public class CustomProgressButton extends TextView {
    public NativeResponse response;

    public CustomProgressButton(Context context) {
        super(context);
    }

    public void a(NativeResponse response) {
        this.response = response;
    }
}
