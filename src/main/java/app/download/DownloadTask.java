package app.download;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPInputStream;
import java.util.zip.InflaterInputStream;

import app.ads.StringDecoder;

/**
 * Main download engine.
 * Implements the HTTP download lifecycle: connect, retry, resume, validator check and file I/O.
 */
public class DownloadTask extends DownloadTask2 implements DownloadHandle {

    private final DownloadCallback listener;

    public DownloadTask(@NonNull Context context, @NonNull DownloadRequest request, @NonNull DownloadCallback callback) {
        super(context, request);
        this.listener = callback;
    }

    /**
     * performs download
     */
    @Override
    public void execute() {
        store.putInt(StringDecoder.decode(""), 0);
        while (true) {
            try {
                runDownload(task, listener);
                break;
            } catch (RetryAfterException e) {
                int retries = store.getInt(StringDecoder.decode(""), 3);
                if (retries < 3) {
                    int delay = e.getRetryDelayMillis();
                    store.putInt(StringDecoder.decode(""), retries + 1);
                    if (BuildFlags.debugEnabled) {
                        Logger.info(StringDecoder.decode("") + retries + StringDecoder.decode(""), e);
                    }
                    try {
                        Thread.sleep(delay);
                    } catch (InterruptedException ignored) {
                    }
                } else {
                    task.statusCode = 497;
                    markComplete();
                    listener.onFinish(context, task, null);
                    break;
                }
            } catch (HttpStatusException e) {
                if (BuildFlags.debugEnabled) {
                    Logger.info(StringDecoder.decode("") + e.getStatusMessage(), e);
                }
                task.statusCode = e.getStatusCode();
                if (e.getStatusCode() == 492 && task.targetFile != null) {
                    task.targetFile.delete();
                }
                markComplete();
                listener.onFinish(context, task, null);
                break;
            }
        }
    }

    /**
     * Prepares URL connection and executes HTTP request
     */
    private void runDownload(@NonNull DownloadRequest request, @NonNull DownloadCallback callback) throws HttpStatusException, RetryAfterException {
        if (isCompleted()) {
            task.statusCode = 600;
            throw new HttpStatusException(task.statusCode, StringDecoder.decode(""));
        }
        if (BuildFlags.debugEnabled) {
            Logger.debug(StringDecoder.decode("") + request.toString());
        }
        if (!NetworkMonitor.isConnected()) {
            throw new HttpStatusException(195, StringDecoder.decode(""));
        }
        int prepResult = prepareLocalFile(request);
        if (prepResult == 10) {
            throw new HttpStatusException(200, StringDecoder.decode(""));
        }
        if (prepResult == 1) {
            HttpURLConnection conn = null;
            try {
                conn = connect(context, request, false);
                conn.connect();
                prepResult = this.handleResponseCode(conn, request, callback);
            } catch (IOException ioException) {
                if (BuildFlags.debugEnabled) {
                    Logger.info(StringDecoder.decode(""), ioException);
                }
                throw new RetryAfterException();
            } catch (Throwable th) {
                if (BuildFlags.debugEnabled) {
                    Logger.info(StringDecoder.decode(""), th);
                }
                prepResult = 491;
            } finally {
                if (conn != null) {
                    conn.disconnect();
                }
            }
        }
        // 1 means success, 7 schedules a retry, any other value is reported as the final status
        if (prepResult != 1) {
            if (prepResult == 7) {
                throw new RetryAfterException();
            }
            throw new HttpStatusException(prepResult, StringDecoder.decode(""));
        }
    }

    private int prepareLocalFile(@NonNull DownloadRequest request) {
        File file = request.targetFile;
        if (file == null) return 1;
        if (request.totalLength <= 0) return 492;
        if (!isSystemStoragePath(file.getAbsolutePath())) return 492;

        if (request.targetFile.exists()) {
            long size = request.targetFile.length();
            if (size == 0) {
                if (BuildFlags.verboseEnabled) {
                    Logger.debug(StringDecoder.decode(""));
                }
                request.targetFile.delete();
            } else {
                if (BuildFlags.verboseEnabled) {
                    Logger.debug(StringDecoder.decode("") + size);
                }
                if (size == task.totalLength) {
                    return 10;
                }
                resumeOffset = size;
            }
        } else {
            File dir = request.targetFile.getParentFile();
            if (dir != null && !FileUtil.ensureDir(dir)) {
                return 492;
            }
        }
        return 1;
    }

    /**
     * Evaluate and store HTTP response
     */
    private int handleResponseCode(@NonNull HttpURLConnection conn, @NonNull DownloadRequest request, @NonNull DownloadCallback callback) throws IOException {
        int code = conn.getResponseCode();
        if (BuildFlags.debugEnabled) {
            int retries = store.getInt(StringDecoder.decode(""), 3);
            Logger.debug(StringDecoder.decode("") + conn.getURL() + StringDecoder.decode("") + code + StringDecoder.decode("") + retries);
        }
        store.putLong(StringDecoder.decode(""), conn.getLastModified());

        if (code == 200 || code == 206) {
            return downloadBody(conn, request, callback);
        } else if (code == 503) {
            return handleServiceUnavailable(conn);
        } else if (code == 301 || code == 302 || code == 303 || code == 307) {
            return handleRedirect(conn, request);
        } else if (code == 416 || (code == 412 && !TextUtils.isEmpty(store.getString(StringDecoder.decode(""))))) {
            return handleCancelled(request);
        } else {
            return onUnexpectedStatus(code);
        }
    }

    /**
     * Write body stream to local disk or memory
     */
    private int downloadBody(@NonNull HttpURLConnection conn, @NonNull DownloadRequest request, @NonNull DownloadCallback callback) {
        int headerStatus = checkResponseHeaders(conn, request);
        if (headerStatus != 1) return headerStatus;

        List<String> names = request.headerNames;
        Map<String, List<String>> headersMap = request.headers;
        if (names != null && headersMap != null) {
            copyHeaders(conn, names, headersMap);
        }

        if (isCompleted()) return 600;

        callback.onStart(context, request, resumeOffset);

        OutputStream out = null;
        InputStream in = null;
        try {
            if (request.targetFile != null) {
                out = new FileOutputStream(request.targetFile, true);
            } else {
                out = new ByteArrayOutputStream();
            }
        } catch (FileNotFoundException e) {
            if (BuildFlags.verboseEnabled) e.printStackTrace();
            return 492;
        }

        String encoding = conn.getContentEncoding();
        try {
            in = conn.getInputStream();
        } catch (IOException e) {
            FileUtil.closeStream(out);
            FileUtil.closeStream(in);
            return 7;
        } catch (Throwable th) {
            FileUtil.closeStream(out);
            FileUtil.closeStream(in);
            throw th;
        }
        if (in == null) {
            FileUtil.closeStream(out);
            FileUtil.closeStream(in);
            return 7;
        }

        int copyResult;
        try {
            if (encoding != null && encoding.contains(StringDecoder.decode(""))) {
                in = new GZIPInputStream(in);
            } else if (encoding != null && encoding.contains(StringDecoder.decode(""))) {
                in = new InflaterInputStream(in);
            }

            copyResult = copyStream(request, callback, in, out);
        } catch (IOException e) {
            FileUtil.closeStream(out);
            FileUtil.closeStream(in);
            return 7;
        } catch (Throwable th) {
            FileUtil.closeStream(out);
            FileUtil.closeStream(in);
            throw th;
        }
        FileUtil.closeStream(out);
        FileUtil.closeStream(in);

        if (copyResult == 1) {
            request.statusCode = 200;
            markComplete();
            if (request.targetFile != null) {
                callback.onFinish(context, request, null);
            } else {
                callback.onFinish(context, request, ((ByteArrayOutputStream) out).toByteArray());
            }
            store.remove(HashUtil.hashString(request.url));
        }
        return copyResult;
    }

    private int checkResponseHeaders(@NonNull HttpURLConnection conn, @NonNull DownloadRequest request) {
        if (BuildFlags.debugEnabled) {
            Logger.debug(StringDecoder.decode(""));
        }
        String firstLoggedHeader = conn.getHeaderField(StringDecoder.decode("")) != null ? conn.getHeaderField(StringDecoder.decode("")) : "";
        String secondLoggedHeader = conn.getHeaderField(StringDecoder.decode("")) != null ? conn.getHeaderField(StringDecoder.decode("")) : "";
        String etagResponse = conn.getHeaderField(StringDecoder.decode("")) != null ? conn.getHeaderField(StringDecoder.decode("")) : "";

        int etagResult = verifyEtag(request, etagResponse);
        if (etagResult != 1) {
            return etagResult;
        }

        String transferEncoding = conn.getHeaderField(StringDecoder.decode(""));
        if (transferEncoding == null) {
            String contentLen = conn.getHeaderField(StringDecoder.decode(""));
            store.putString(StringDecoder.decode(""), contentLen != null ? contentLen : "");
        } else if (BuildFlags.verboseEnabled) {
            Logger.debug(StringDecoder.decode(""));
        }

        if (BuildFlags.verboseEnabled) {
            Logger.debug(StringDecoder.decode("") + firstLoggedHeader);
            Logger.debug(StringDecoder.decode("") + store.getString(StringDecoder.decode("")));
            Logger.debug(StringDecoder.decode("") + secondLoggedHeader);
            Logger.debug(StringDecoder.decode("") + request.targetFile);
            Logger.debug(StringDecoder.decode("") + store.getString(StringDecoder.decode("")));
            Logger.debug(StringDecoder.decode("") + transferEncoding);
        }

        boolean shouldRetry = TextUtils.isEmpty(store.getString(StringDecoder.decode(""))) && (transferEncoding == null || !transferEncoding.equalsIgnoreCase(StringDecoder.decode("")));
        return shouldRetry ? 492 : 1;
    }

    private int verifyEtag(@NonNull DownloadRequest request, @Nullable String responseEtag) {
        String currentEtag = store.getString(StringDecoder.decode(""));
        store.putString(StringDecoder.decode(""), responseEtag);

        if (!TextUtils.isEmpty(responseEtag) && !TextUtils.isEmpty(currentEtag) && !currentEtag.equals(responseEtag)) {
            if (BuildFlags.debugEnabled) {
                Logger.debug(StringDecoder.decode("") + responseEtag);
            }
            if (BuildFlags.verboseEnabled) {
                Logger.debug(StringDecoder.decode(""));
            }
            if (request.targetFile != null) {
                request.targetFile.delete();
            }
            return 7;
        }
        return 1;
    }

    private int copyStream(@NonNull DownloadRequest request, @NonNull DownloadCallback callback, @NonNull InputStream in, @NonNull OutputStream out) {
        byte[] buffer = new byte[4096];
        long totalRead = 0;

        while (true) {
            if (request.totalLength > 0 && resumeOffset > request.totalLength && request.targetFile != null) {
                if (BuildFlags.verboseEnabled) {
                    Logger.debug(StringDecoder.decode(""));
                }
                return 492;
            }

            int bytesRead;
            try {
                bytesRead = in.read(buffer);
            } catch (IOException e) {
                return 7;
            }

            if (bytesRead == -1) {
                break;
            }

            resumeOffset += bytesRead;
            totalRead += bytesRead;

            try {
                out.write(buffer, 0, bytesRead);
                out.flush();
            } catch (IOException e) {
                if (task.targetFile != null) {
                    File root = findStorageRoot(task.targetFile.getAbsolutePath());
                    if (FileUtil.availableBytes(root) < bytesRead) {
                        return 492;
                    }
                }
                return 7;
            }

            callback.onProgress(context, request, resumeOffset);

            if (isCompleted()) {
                return 600;
            }
        }

        if (!validateDownloadedLength(request, totalRead)) {
            return 492;
        }

        callback.onProgress(context, request, task.totalLength);
        return 1;
    }

    private boolean validateDownloadedLength(@NonNull DownloadRequest request, long downloadedBytes) {
        String contentLenHeader = store.getString(StringDecoder.decode(""));
        boolean lengthMismatch = !TextUtils.isEmpty(contentLenHeader) && downloadedBytes != Long.parseLong(contentLenHeader);

        if (request.totalLength > 0 && request.totalLength != resumeOffset) {
            lengthMismatch = true;
        }

        if (BuildFlags.verboseEnabled) {
            Logger.debug(StringDecoder.decode("") + contentLenHeader +
                    StringDecoder.decode("") + downloadedBytes + StringDecoder.decode("") + request.totalLength +
                    StringDecoder.decode("") + resumeOffset + StringDecoder.decode("") + !lengthMismatch);
        }

        return !lengthMismatch || request.targetFile == null;
    }

    private int handleRedirect(@NonNull HttpURLConnection conn, @NonNull DownloadRequest request) {
        int redirects = store.getInt(StringDecoder.decode(""), 5);
        if (redirects >= 5) return 8;

        String location = conn.getHeaderField(StringDecoder.decode(""));
        if (location == null) return 7;

        if (BuildFlags.verboseEnabled) {
            Logger.debug(StringDecoder.decode("") + location);
        }

        try {
            URI originalUri = new URI(task.url);
            URI resolvedUri = originalUri.resolve(new URI(location));
            request.redirectUrl = resolvedUri.toString();
        } catch (URISyntaxException e) {
            if (BuildFlags.verboseEnabled) {
                Logger.warn(StringDecoder.decode("") + location + StringDecoder.decode("") + task.url);
            }
            request.redirectUrl = null;
            return 9;
        }

        store.putInt(StringDecoder.decode(""), redirects + 1);
        return 7;
    }

    private int handleServiceUnavailable(@NonNull HttpURLConnection conn) {
        if (BuildFlags.debugEnabled) {
            Logger.debug(StringDecoder.decode(""));
        }
        return 7;
    }

    private int handleCancelled(@NonNull DownloadRequest request) {
        if (request.targetFile != null) {
            boolean deleted = request.targetFile.delete();
            if (BuildFlags.verboseEnabled) {
                Logger.debug(StringDecoder.decode("") + deleted);
            }
        }
        store.putString(StringDecoder.decode(""), "");
        return 7;
    }

    private int onUnexpectedStatus(int code) {
        if (BuildFlags.debugEnabled) {
            Logger.debug(StringDecoder.decode("") + code);
        }
        return 9;
    }

    private boolean checkExternalStorageState() {
        if (!Environment.getExternalStorageState().equals(StringDecoder.decode(""))) {
            if (BuildFlags.verboseEnabled) {
                Logger.debug(StringDecoder.decode(""));
            }
            return false;
        }
        return true;
    }

    private File findStorageRoot(@NonNull String path) {
        File cache = Environment.getDownloadCacheDirectory();
        if (path.startsWith(cache.getPath())) {
            return cache;
        }
        File external = Environment.getExternalStorageDirectory();
        if (path.startsWith(external.getPath())) {
            return external;
        }
        throw new IllegalArgumentException(StringDecoder.decode("") + path);
    }

    private boolean isCompleted() {
        synchronized (task) {
            return task.mode == 2;
        }
    }

    @Override
    public void markComplete() {
        synchronized (task) {
            task.mode = 2;
        }
    }
}
