package app.ads;

/**
 * Exposure and click events of a Baidu native ad.
 */
public interface NativeAdEventListener {
    void onADExposed();

    void onADExposureFailed(int reason);

    void onAdClick();
}
