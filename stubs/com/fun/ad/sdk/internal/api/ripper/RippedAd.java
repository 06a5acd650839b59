// Stand-in for the Fun ad SDK's "ripped" ad content (com.fun.ad.sdk.internal.api.ripper.RippedAd):
// what the SDK read out of a shown ad.
package com.fun.ad.sdk.internal.api.ripper;

public final class RippedAd {
    public final String title;
    public final String description;

    private RippedAd(Builder builder) {
        title = builder.title;
        description = builder.description;
    }

    public static final class Builder {
        private String title;
        private String description;

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setDescription(String description) {
            this.description = description;
            return this;
        }

        public RippedAd build() {
            return new RippedAd(this);
        }
    }
}
