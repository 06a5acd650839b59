// Stand-in for the Baidu mobads SDK's content (CPU) ad item (com.baidu.mobads.sdk.api.IBasicCPUData,
// a vendor SDK no registry serves): registering the ad's view, its click and creative views and the
// status callback, as this project calls it.
package com.baidu.mobads.sdk.api;

import android.view.View;

import java.util.List;

public interface IBasicCPUData {
    void registerViewForInteraction(View adView, List<View> clickViews, List<View> creativeViews,
                                    CpuNativeStatusCB callback);

    interface CpuNativeStatusCB {
    }
}
