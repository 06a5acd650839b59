// Stand-in for the Alibaba network SDK's request (anet.channel.request.Request, served by no
// registry): URL, method, headers and body, its statistics as field a, and a Builder.
package anet.channel.request;

import anet.channel.statist.RequestStatistic;

import java.util.LinkedHashMap;
import java.util.Map;

public final class Request {
    public final RequestStatistic a = new RequestStatistic();
    private final String url;
    private final String method;
    private final Map<String, String> headers;
    private final byte[] body;

    Request(Builder builder) {
        url = builder.url;
        method = builder.method;
        headers = new LinkedHashMap<>(builder.headers);
        body = builder.body;
    }

    public String getUrlString() {
        return url;
    }

    public String getMethod() {
        return method;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public byte[] getBody() {
        return body;
    }

    public Builder newBuilder() {
        Builder builder = new Builder().setUrl(url).setMethod(method).setBody(body);
        builder.headers.putAll(headers);
        return builder;
    }

    public static final class Builder {
        private String url;
        private String method = "GET";
        private final Map<String, String> headers = new LinkedHashMap<>();
        private byte[] body;

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder setMethod(String method) {
            this.method = method;
            return this;
        }

        public Builder setBody(byte[] body) {
            this.body = body;
            return this;
        }

        public Builder addHeader(String name, String value) {
            headers.put(name, value);
            return this;
        }

        public Request build() {
            return new Request(this);
        }
    }
}
