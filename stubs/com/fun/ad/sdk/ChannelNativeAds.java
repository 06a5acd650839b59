// Stand-in for the Fun ad SDK's holder of the channel SDKs' native ad objects
// (com.fun.ad.sdk.ChannelNativeAds). The stand-in has no channel SDK behind it, so it holds none.
package com.fun.ad.sdk;

public final class ChannelNativeAds {
}
