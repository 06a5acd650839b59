package app.ads;

/**
 * 广告回调的接口
 */
public interface AdCallbacks extends AdLoadCallback, AdShowCallback {

}
