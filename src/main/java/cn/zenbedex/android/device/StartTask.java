/*
 * Implements Signer by forwarding each operation to HelperJNI.exprot, with a distinct integer
 * selector per method and the call's arguments packed in order into an Object array; results come
 * back as untyped Objects.
 */
package cn.zenbedex.android.device;

import cn.zenbedex.android.crypto.Signer;
import cn.zenbedex.android.shell.common.HelperJNI;

import java.security.PrivateKey;
import java.security.PublicKey;

public final class StartTask implements Signer {
    @Override
    public Object generateKey() {
        return HelperJNI.exprot(13, new Object[0]);
    }

    @Override
    public Object generateKey(PrivateKey selfPri, PublicKey peerPubKey) {
        // The keys are passed in parameter order, private key first.
        return HelperJNI.exprot(16, new Object[]{selfPri, peerPubKey});
    }

    @Override
    public Object sign(byte[] message) {
        return HelperJNI.exprot(14, new Object[]{message});
    }

    @Override
    public Object verify(byte[] cipher) {
        return HelperJNI.exprot(15, new Object[]{cipher});
    }
}
