// Stand-in for the Pangle (CSJ) SDK's ad loading entry (com.bytedance.sdk.openadsdk.TTAdNative, a
// vendor SDK no registry serves). This project only holds it as a type.
package com.bytedance.sdk.openadsdk;

public interface TTAdNative {
}
