/*
 * Tests the session key exchange with two fresh EC key pairs, one for the client and one for the
 * server. Each test builds a server reply as JSON holding a code, a version, the server's public
 * key, a sealed payload and a hash. It runs that reply through SessionKeyExchange, then checks
 * whether the result is ready and what is left in the four stored keys. The proxy test skips the
 * reply and hands a sealed payload straight to KeyExchangeProxy. setUp must run before any helper,
 * because the helpers read the key pairs and the context it sets.
 */
package cn.zenbedex.android.keyexchange;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.util.Base64;

import cn.zenbedex.android.common.ContextHolder;
import cn.zenbedex.android.common.util.HashUtil;
import cn.zenbedex.android.common.util.StorageUtil;
import cn.zenbedex.android.core.crypto.CryptoUtil;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;

import javax.crypto.KeyAgreement;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SessionKeyExchangeTest {
    /**
     * Keys are written without line breaks and in the URL-safe alphabet, so a value built here
     * compares equal to the string the exchange stores.
     */
    private static final int FLAGS = Base64.NO_WRAP | Base64.URL_SAFE;

    private KeyPair client;
    private KeyPair server;
    private Context context;

    @Before
    public void setUp() throws Exception {
        // The context is set before anything reads it, so StorageUtil here and the exchange code
        // share one application context.
        ContextHolder.setContext(RuntimeEnvironment.getApplication());
        context = ContextHolder.getContext();
        KeyPairGenerator generator = KeyPairGenerator.getInstance("EC");
        // Both pairs come from one generator on a 256-bit curve, so ECDH between them works.
        generator.initialize(256);
        client = generator.generateKeyPair();
        server = generator.generateKeyPair();
    }

    /** The server's policy, sealed under the secret of its private key and the client's public key. */
    private String payload(KeyPair from, String policy) throws Exception {
        // With from as the server, the client can reach the same secret from its own private key
        // and the server's public key. With from as the client, the secret comes from the client's
        // own pair instead.
        KeyAgreement agreement = KeyAgreement.getInstance("ECDH");
        agreement.init(from.getPrivate());
        agreement.doPhase(client.getPublic(), true);
        // The encrypted bytes are read back as UTF-8 text, the form the reply's c field carries.
        return new String(CryptoUtil.encrypt(policy.getBytes(StandardCharsets.UTF_8), agreement.generateSecret()),
                StandardCharsets.UTF_8);
    }

    private String serverKey() {
        return Base64.encodeToString(server.getPublic().getEncoded(), FLAGS);
    }

    private String reply(String code, String v, String c, boolean goodHash) throws Exception {
        String k = serverKey();
        // The hash covers the client key, the server key, the version and the payload, joined in
        // that order. Appending "0" to it is how a bad hash is made.
        String s = HashUtil.hash(Base64.encodeToString(client.getPublic().getEncoded(), FLAGS) + k + v + c);
        JSONObject result = new JSONObject().put("v", v).put("s", goodHash ? s : s + "0").put("k", k).put("c", c);
        return new JSONObject().put("code", code).put("result", result).toString();
    }

    /**
     * A missing key reads as "", so an empty result means absent or wiped.
     */
    private String stored(String key) {
        return (String) StorageUtil.getValue(context, key, "");
    }

    private boolean exchange(String reply, String localVersion) {
        return new SessionKeyExchange().exchange(reply, client.getPublic(), client.getPrivate(), localVersion).isReady();
    }

    @Test
    public void newVersionOpensThePayloadAndStoresTheKeys() throws Exception {
        String c = payload(server, "policy");
        assertTrue(exchange(reply("000", "2", c, true), "1"));
        assertEquals("2", stored("vk"));
        assertEquals(c, stored("ck"));
        assertEquals(serverKey(), stored("bk"));
        // ik holds the client's private key in the same Base64 form as the other keys.
        assertEquals(Base64.encodeToString(client.getPrivate().getEncoded(), FLAGS), stored("ik"));
    }

    @Test
    public void badCodeOrHashIsRefusedAndAnEmptyPayloadWipesTheKeys() throws Exception {
        String c = payload(server, "policy");
        // A code other than "000" or a broken hash leaves the exchange not ready and stores
        // nothing, so vk stays empty.
        assertFalse(exchange(reply("001", "2", c, true), "1"));
        assertFalse(exchange(reply("000", "2", c, false), "1"));
        assertEquals("", stored("vk"));

        assertTrue(exchange(reply("000", "2", c, true), "1"));
        // a refused reply that still carries a payload leaves the keys
        assertFalse(exchange(reply("000", "3", c, false), "2"));
        assertEquals("2", stored("vk"));
        // the same version with no payload wipes them
        assertFalse(exchange(reply("000", "2", "", true), "2"));
        // All four keys are cleared, not only the version.
        assertEquals("", stored("vk"));
        assertEquals("", stored("ck"));
        assertEquals("", stored("bk"));
        assertEquals("", stored("ik"));
    }

    @Test
    public void proxyOpensOnlyAPayloadSealedForTheClient() throws Exception {
        KeyExchange proxy = new KeyExchangeProxy();
        // Only the payload sealed with the server's private key opens with the client's private
        // key and the server's public key; the one sealed from the client's own pair gives a
        // different secret.
        assertTrue(proxy.exchange(payload(server, "policy"), server.getPublic(), client.getPrivate(), "2").isReady());
        assertFalse(proxy.exchange(payload(client, "policy"), server.getPublic(), client.getPrivate(), "2").isReady());
    }
}
