// Stand-in for a bundled SDK's hidden-string lookup (ms.sdk.core.strings.StringDecryptor); like
// app.ads.StringDecoder it decodes nothing and hands back the string it was given.
package ms.sdk.core.strings;

public final class StringDecryptor {
    private StringDecryptor() {
    }

    public static Object decrypt(int id, int kind, long seed, String value, byte[] data) {
        return value;
    }
}
