// Stand-in for the Tencent GDT SDK's express native ad view (com.qq.e.ads.nativ.NativeExpressADView,
// a vendor SDK no registry serves). This project only holds it as a type.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;

public class NativeExpressADView extends FrameLayout {
    public NativeExpressADView(Context context) {
        super(context);
    }
}
