/*
 * Delegates exchange directly to ConfigParser.exchange with the arguments unchanged, adding no
 * parsing or checks of its own.
 */
package cn.zenbedex.android.keyexchange;

import cn.zenbedex.android.flags.ConfigParser;
import cn.zenbedex.android.state.DeviceHost;

import java.security.PrivateKey;
import java.security.PublicKey;

public class KeyExchangeProxy implements KeyExchange {
    @Override
    public DeviceHost exchange(String response, PublicKey publicKey, PrivateKey privateKey, String localVersion) {
        return ConfigParser.exchange(response, publicKey, privateKey, localVersion);
    }
}
