// Stand-in for the Fun ad SDK's native-ad renderer type (com.fun.ad.sdk.NativeInflater): what
// FunNativeAd2.show takes; either a CustomInflater or an ExpressInflater.
package com.fun.ad.sdk;

public interface NativeInflater {
}
