package app.ads;

import androidx.annotation.NonNull;

/** 广告展示监听 */
public interface AdShowCallback {
    /** 广告展示结果 */
    void onResult(@NonNull AdResult result);
}
