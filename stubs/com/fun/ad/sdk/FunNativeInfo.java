// Stand-in for the Fun ad SDK's native ad content (com.fun.ad.sdk.FunNativeInfo): title,
// description and the channel ads behind it.
package com.fun.ad.sdk;

public final class FunNativeInfo {
    private final String title;
    private final String description;
    private final ChannelNativeAds channelNativeAds = new ChannelNativeAds();

    FunNativeInfo(String title, String description) {
        this.title = title;
        this.description = description;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public ChannelNativeAds getChannelNativeAds() {
        return channelNativeAds;
    }
}
