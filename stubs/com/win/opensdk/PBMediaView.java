// Stand-in for the "win" open SDK's native ad video view (com.win.opensdk.PBMediaView, a vendor SDK
// no registry serves). This project only holds it as a type.
package com.win.opensdk;

import android.content.Context;
import android.widget.FrameLayout;

public class PBMediaView extends FrameLayout {
    public PBMediaView(Context context) {
        super(context);
    }
}
