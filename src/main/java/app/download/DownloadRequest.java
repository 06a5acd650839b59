package app.download;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.util.List;
import java.util.Map;

import app.ads.StringDecoder;

/**
 * Download request holding the URL, target file and request parameters.
 */
public class DownloadRequest {
    @NonNull
    public String url;

    @Nullable
    public File targetFile;

    @Nullable
    public String eTag;

    @Nullable
    public String redirectUrl;

    public long totalLength;

    @Nullable
    public Map<String, List<String>> headers;
    public int subType;
    public int mode;
    public int statusCode;

    public boolean allowResume;

    @Nullable
    public Map<String, String> params;

    @Nullable
    public List<String> headerNames;

    public DownloadRequest(@NonNull String url) {
        this.mode = 1;
        this.allowResume = true;
        this.url = url;
    }

    public DownloadRequest(@NonNull String url, @NonNull String targetPath) {
        this.mode = 1;
        this.allowResume = true;
        this.url = url;
        this.targetFile = new File(targetPath);
    }

    @NonNull
    @Override
    public String toString() {
        if (BuildFlags.verboseEnabled) {
            return StringDecoder.decode("") + statusCode + StringDecoder.decode("") + url;
        } else {
            return super.toString();
        }
    }
}
