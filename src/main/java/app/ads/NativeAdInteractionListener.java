/*
 * Adapts a native ad response's interaction callbacks to the app's listener. Exposure, exposure
 * failure and clicks are forwarded; a status change refreshes the progress button from the
 * response; a union click is only logged.
 */
package app.ads;

import com.baidu.mobads.sdk.api.NativeResponse;
import com.fun.ad.sdk.channel.model.baidu.CustomProgressButton;
import com.fun.ad.sdk.internal.api.utils.LogPrinter;

public final class NativeAdInteractionListener implements NativeResponse.AdInteractionListener {
    public final NativeAdEventListener adListener;
    public final CustomProgressButton progressButton;
    public final NativeResponse nativeResponse;
    
    public NativeAdInteractionListener(NativeAdEventListener adListener, CustomProgressButton progressButton,
            NativeResponse nativeResponse) {
        this.adListener = adListener;
        this.progressButton = progressButton;
        this.nativeResponse = nativeResponse;
    }
    
    
    @Override
    public void onADExposed() {
        // adListener is used without a null check, so it must be non-null for the exposure and
        // click callbacks.
        adListener.onADExposed();
    }
    
    @Override
    public void onADExposureFailed(int reason) {
        adListener.onADExposureFailed(reason);
    }
    
    @Override
    public void onADStatusChanged() {
        LogPrinter.d();
        // Without a progress button, a status change is only logged.
        if (progressButton != null) {
            progressButton.a(nativeResponse);
        }
    }
    
    @Override
    public void onAdClick() {
        adListener.onAdClick();
    }
    
    @Override
    public void onAdUnionClick() {
        LogPrinter.d();
    }
}
