package app.ads;

import anet.channel.request.Request;

/** One request for RequestTask: its options and who gets the answer. */
public class RequestContext {
    public final Options options;
    public final Listener listener;

    public RequestContext(Options options, Listener listener) {
        this.options = options;
        this.listener = listener;
    }

    /** Gets the answer: the status (-1 when nothing came back) and the body. */
    public interface Listener {
        void onFinished(int code, byte[] body);
    }

    public static class Options {
        private final String url;
        private final boolean cookieEnabled;

        public Options(String url, boolean cookieEnabled) {
            this.url = url;
            this.cookieEnabled = cookieEnabled;
        }

        public String getUrl() {
            return url;
        }

        public boolean isCookieEnabled() {
            return cookieEnabled;
        }

        public Request buildRequest() {
            return new Request.Builder().setUrl(url).build();
        }
    }
}
