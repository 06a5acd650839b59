package app.ads;

/**
 * Receives the outcome of an HttpRequest: a result, a result together with a Runnable, or an
 * AdFailure.
 */
public interface LoadCallback {
    // 请求成功回调
    void onLoaded(HttpRequest<?> request, AdResult2<?> result);
    // 请求成功回调（附带 Runnable）
    void onLoadedDelayed(HttpRequest<?> request, AdResult2<?> result, Runnable postRunnable);
    // 请求失败回调
    void onFailed(HttpRequest<?> request, AdFailure failure);
}
