package app.download;

import android.content.Context;

/** Events of a download; {@code onFinish} comes on success and failure (see request.statusCode). */
public interface DownloadCallback {
    void onStart(Context context, DownloadRequest request, long resumeOffset);

    void onProgress(Context context, DownloadRequest request, long bytesSoFar);

    /** @param data the body of an in-memory download, else null */
    void onFinish(Context context, DownloadRequest request, byte[] data);
}
