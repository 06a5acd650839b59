// Stand-in: the report request of the sign-in/report SDK that DeviceIdManager.reportInit sends
// through ReportClient. Its setters sit on a base builder, as the caller's cast shows.
package app.ads;

public class RequestBuilder {
    public final String appId;
    public final String appKey;
    public final String deviceId;
    public final int type;
    public final String channel;
    public final String key;

    RequestBuilder(Builder builder) {
        appId = builder.appId;
        appKey = builder.appKey;
        deviceId = builder.deviceId;
        type = builder.type;
        channel = builder.channel;
        key = builder.key;
    }

    public static class BaseBuilder {
        String deviceId;
        int type;
        String channel;
        String key;

        public BaseBuilder setDeviceId(String deviceId) {
            this.deviceId = deviceId;
            return this;
        }

        public BaseBuilder setType(int type) {
            this.type = type;
            return this;
        }

        public BaseBuilder setChannel(String channel) {
            this.channel = channel;
            return this;
        }

        public BaseBuilder setKey(String key) {
            this.key = key;
            return this;
        }
    }

    public static class Builder extends BaseBuilder {
        final String appId;
        final String appKey;

        public Builder(String appId, String appKey) {
            this.appId = appId;
            this.appKey = appKey;
        }

        public RequestBuilder build() {
            return new RequestBuilder(this);
        }
    }
}
