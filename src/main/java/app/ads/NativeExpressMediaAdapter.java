/*
 * Video lifecycle listener for native express ads that writes a debug log line for each event and
 * reads none of its arguments. The holder passed to the constructor is not kept.
 */
package app.ads;

import com.fun.ad.sdk.internal.api.utils.LogPrinter;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeExpressMediaListener;
import com.qq.e.comm.util.AdError;

public class NativeExpressMediaAdapter implements NativeExpressMediaListener {
    public NativeExpressMediaAdapter(NativeExpressHolder adHolderFun) {
    }

    public void onVideoInit(NativeExpressADView mediaView) {
        LogPrinter.d();
    }

    public void onVideoLoading(NativeExpressADView mediaView) {
        LogPrinter.d();
    }

    public void onVideoCached(NativeExpressADView mediaView) {
        LogPrinter.d();
    }

    public void onVideoReady(NativeExpressADView mediaView, long videoDuration) {
        LogPrinter.d();
    }

    public void onVideoStart(NativeExpressADView mediaView) {
        LogPrinter.d();
    }

    public void onVideoPause(NativeExpressADView mediaView) {
        LogPrinter.d();
    }

    public void onVideoComplete(NativeExpressADView mediaView) {
        LogPrinter.d();
    }

    /**
     * Errors are logged like every other event, and the AdError is not inspected, so no failure
     * reaches a caller.
     */
    public void onVideoError(NativeExpressADView mediaView, AdError errorInfo) {
        LogPrinter.d();
    }

    public void onVideoPageOpen(NativeExpressADView mediaView) {
        LogPrinter.d();
    }

    public void onVideoPageClose(NativeExpressADView mediaView) {
        LogPrinter.d();
    }
}
