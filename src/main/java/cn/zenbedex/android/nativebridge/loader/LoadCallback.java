/*
 * Callback pair for a load attempt: onLoaded on success, onError with the cause on failure.
 */
package cn.zenbedex.android.nativebridge.loader;

public interface LoadCallback {
    void onError(Throwable th);

    void onLoaded();
}
