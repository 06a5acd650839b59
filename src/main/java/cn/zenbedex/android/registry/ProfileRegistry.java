package cn.zenbedex.android.registry;

import cn.zenbedex.android.crypto.Signer;

/**
 * Holds the signer that the SDK registered; a later registration replaces the earlier one.
 */
public class ProfileRegistry {
    static volatile Signer signer;

    public static void submit(Signer task) {
        signer = task;
    }
}
