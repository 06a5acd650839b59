// Stand-in for the Pangle (CSJ) SDK's "dislike" dialog (com.bytedance.sdk.openadsdk.TTAdDislike, a
// vendor SDK no registry serves): only its callback, with the members this project implements.
package com.bytedance.sdk.openadsdk;

public interface TTAdDislike {
    interface DislikeInteractionCallback {
        void onShow();

        void onSelected(int position, String value, boolean enforce);

        void onCancel();
    }
}
