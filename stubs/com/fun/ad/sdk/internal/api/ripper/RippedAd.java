// Stand-in for the Fun ad SDK's "ripped" ad content (com.fun.ad.sdk.internal.api.ripper.RippedAd):
// what the SDK read out of a shown ad (advertiser, texts, app, image, video and link addresses).
package com.fun.ad.sdk.internal.api.ripper;

public final class RippedAd {
    public final String corporation;
    public final String title;
    public final String description;
    public final String appName;
    public final String appPkg;
    public final String appUrl;
    public final String iconUrl;
    public final String imageUrl;
    public final String videoImageUrl;
    public final String videoUrl;
    public final String clickUrl;
    public final String deepLinkUrl;
    public final String convUrl;

    private RippedAd(Builder builder) {
        corporation = builder.corporation;
        title = builder.title;
        description = builder.description;
        appName = builder.appName;
        appPkg = builder.appPkg;
        appUrl = builder.appUrl;
        iconUrl = builder.iconUrl;
        imageUrl = builder.imageUrl;
        videoImageUrl = builder.videoImageUrl;
        videoUrl = builder.videoUrl;
        clickUrl = builder.clickUrl;
        deepLinkUrl = builder.deepLinkUrl;
        convUrl = builder.convUrl;
    }

    public static final class Builder {
        private String corporation;
        private String title;
        private String description;
        private String appName;
        private String appPkg;
        private String appUrl;
        private String iconUrl;
        private String imageUrl;
        private String videoImageUrl;
        private String videoUrl;
        private String clickUrl;
        private String deepLinkUrl;
        private String convUrl;

        public Builder setCorporation(String corporation) {
            this.corporation = corporation;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setDescription(String description) {
            this.description = description;
            return this;
        }

        public Builder setAppName(String appName) {
            this.appName = appName;
            return this;
        }

        public Builder setAppPkg(String appPkg) {
            this.appPkg = appPkg;
            return this;
        }

        public Builder setAppUrl(String appUrl) {
            this.appUrl = appUrl;
            return this;
        }

        public Builder setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
            return this;
        }

        public Builder setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
            return this;
        }

        public Builder setVideoImageUrl(String videoImageUrl) {
            this.videoImageUrl = videoImageUrl;
            return this;
        }

        public Builder setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
            return this;
        }

        public Builder setClickUrl(String clickUrl) {
            this.clickUrl = clickUrl;
            return this;
        }

        public Builder setDeepLinkUrl(String deepLinkUrl) {
            this.deepLinkUrl = deepLinkUrl;
            return this;
        }

        public Builder setConvUrl(String convUrl) {
            this.convUrl = convUrl;
            return this;
        }

        public RippedAd build() {
            return new RippedAd(this);
        }
    }
}
