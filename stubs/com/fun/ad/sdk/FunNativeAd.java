// Stand-in for the Fun ad SDK's loaded native ad under its first name (com.fun.ad.sdk.FunNativeAd),
// as the video SDK's end view takes it; the stand-in native ad (StandInNativeAd) is one.
package com.fun.ad.sdk;

public interface FunNativeAd extends FunNativeAd2 {
}
