// Stand-in for the Baidu mobads SDK's native ad (com.baidu.mobads.sdk.api.NativeResponse, a vendor
// SDK no registry serves): only its interaction listener, with the members this project implements.
package com.baidu.mobads.sdk.api;

public interface NativeResponse {
    interface AdInteractionListener {
        void onADExposed();

        void onADExposureFailed(int reason);

        void onADStatusChanged();

        void onAdClick();

        void onAdUnionClick();
    }
}
