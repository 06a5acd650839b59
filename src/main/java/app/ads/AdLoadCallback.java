package app.ads;

/** 广告加载监听 (the load half of {@link AdCallbacks}). */
public interface AdLoadCallback {
}
