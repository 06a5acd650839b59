package app.download;

/** Lets the holder of a download end it. */
public interface DownloadHandle {
    void markComplete();
}
