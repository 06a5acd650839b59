/*
 * Parses a JSON server response and, when it carries a success code and a matching integrity hash,
 * builds a DeviceHost through ConfigParser using the server-supplied public key. A ready
 * DeviceHost causes the new version, config, server key and the client's private key to be saved
 * through StorageUtil under short names. A response that fails the hash or version check may
 * instead wipe those saved values. Any other outcome, including malformed JSON, yields a fresh
 * ConfigHolder. Storage calls use the Context from ContextHolder.
 */
package cn.zenbedex.android.keyexchange;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import cn.zenbedex.android.common.ContextHolder;
import cn.zenbedex.android.common.util.HashUtil;
import cn.zenbedex.android.common.util.StorageUtil;
import cn.zenbedex.android.flags.ConfigHolder;
import cn.zenbedex.android.flags.ConfigParser;
import cn.zenbedex.android.device.Crypto;
import cn.zenbedex.android.state.DeviceHost;

import java.security.PrivateKey;
import java.security.PublicKey;

import org.json.JSONException;
import org.json.JSONObject;

public class SessionKeyExchange implements KeyExchange {
    @Override
    public DeviceHost exchange(String response, PublicKey publicKey, PrivateKey privateKey, String localVersion) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            // Only the code "000" counts as success; any other code falls through to the default
            // ConfigHolder.
            if ("000".equals(jsonObject.getString("code"))) {
                JSONObject resultObject = jsonObject.getJSONObject("result");
                // optString gives an empty string when v is absent, while s, k and c must be
                // present or getString throws JSONException, which also ends in the default
                // result.
                String v = resultObject.optString("v");
                String h = resultObject.getString("s");
                String bk = resultObject.getString("k");
                String ck = resultObject.getString("c");
                // Flags 10 combine Base64.URL_SAFE and NO_WRAP, so the key has no line breaks and
                // uses the URL-safe alphabet; bk is decoded with the same flags below.
                String clientPub = new String(Base64.encode(publicKey.getEncoded(), 10));
                Context context = ContextHolder.getContext();
                // The expected hash covers the client key, bk, v and ck concatenated in that
                // order; changing the order or the encoding makes every response fail the check
                // below.
                String sourceHash = HashUtil.hash(clientPub + bk + v + ck);
                // Rejects when the hash is missing or differs, when no version is given, or when
                // the version equals localVersion, so an unchanged version is never applied again.
                if (TextUtils.isEmpty(h) || !h.equals(sourceHash) || TextUtils.isEmpty(v) || v.equals(localVersion)) {
                    // Stored values are cleared only when the rejected response also has no
                    // config, either empty or the literal text null; otherwise storage stays as it
                    // was.
                    if (TextUtils.isEmpty(ck) || ck.equals("null")) {
                        clearStorage(context);
                    }
                } else {
                    // The decoded bk becomes the server's public key, which ConfigParser pairs
                    // with the local private key under the new version.
                    DeviceHost deviceHost = ConfigParser.exchange(ck, Crypto.toPublicKey(Base64.decode(bk, 10)), privateKey, v);
                    // Values are saved only for a ready host, but the host is returned either way.
                    if (deviceHost.isReady()) {
                        StorageUtil.putString(context, "vk", v);
                        StorageUtil.putString(context, "ck", ck);
                        StorageUtil.putString(context, "bk", bk);
                        // The private key is stored Base64-encoded with the same flags as the
                        // public key.
                        StorageUtil.putString(context, "ik", new String(Base64.encode(privateKey.getEncoded(), 10)));
                    }
                    return deviceHost;
                }
            }
        } catch (JSONException e) {
        }
        return new ConfigHolder();
    }

    /**
     * Overwrites all four stored entries with empty strings rather than removing them.
     */
    private void clearStorage(Context context) {
        StorageUtil.putString(context, "vk", "");
        StorageUtil.putString(context, "ck", "");
        StorageUtil.putString(context, "bk", "");
        StorageUtil.putString(context, "ik", "");
    }
}
