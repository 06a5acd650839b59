// Stand-in for the Kuaishou ad SDK's native ad (com.kwad.sdk.api.KsNativeAd, a vendor SDK no
// registry serves): only its interaction listener, with the members this project implements.
package com.kwad.sdk.api;

public interface KsNativeAd {
    interface AdInteractionListener {
        void onDownloadTipsDialogShow();

        void onDownloadTipsDialogDismiss();
    }
}
