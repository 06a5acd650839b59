/*
 * Contract for turning a server response, a local key pair and a version string into a DeviceHost.
 */
package cn.zenbedex.android.keyexchange;

import cn.zenbedex.android.state.DeviceHost;

import java.security.PrivateKey;
import java.security.PublicKey;

public interface KeyExchange {
    DeviceHost exchange(String str, PublicKey publicKey, PrivateKey privateKey, String str2);
}
