package app.ads;

import com.kwad.sdk.api.KsNativeAd;

/**
 * Supplies empty download-tip dialog callbacks, so subclasses implement only the remaining ad
 * interaction callbacks.
 */
public abstract class KsInteractionAdapter implements KsNativeAd.AdInteractionListener {
    // 下载提示弹窗回调的空实现
    @Override
    public void onDownloadTipsDialogShow() {

    }
    @Override
    public void onDownloadTipsDialogDismiss() {

    }
}
