/*
 * A Tracker remembers the URL and start time of a request from onStart until onResponse or
 * onFailure, which log that URL with the milliseconds since the start.
 */
package app.ads;

/** Watches HttpClient's requests: start, answer and failure, with their time, to the SDK log. */
public final class RequestMonitor {
    private RequestMonitor() {
    }

    /**
     * One Tracker follows one request at a time, and a second onStart overwrites both fields.
     */
    public static final class Tracker {
        private String url;
        private long start;

        public void onStart(String url) {
            this.url = url;
            this.start = System.currentTimeMillis();
        }

        public void onResponse(String header, int code) {
            // For example, a start at 1000 ms and an answer at 1250 ms log "in 250 ms"; without
            // onStart the URL is null and the elapsed time counts from the epoch.
            DebugLog.log(url + " -> " + code + " " + header + " in " + (System.currentTimeMillis() - start) + " ms");
        }

        public void onFailure(String header, int code) {
            DebugLog.warn(url + " failed (" + code + ") " + header + " after " + (System.currentTimeMillis() - start) + " ms");
        }
    }
}
