// Stand-in for the hidden-string lookup of a bundled security SDK (ms.bz.bd.c.StringDecryptor). The
// project's strings behind it are hidden (empty in the source); like o4, the stand-in decodes
// nothing and hands the string argument back.
package ms.bz.bd.c;

public final class StringDecryptor {
    private StringDecryptor() {
    }

    public static Object decrypt(int id, int kind, long seed, String value, byte[] data) {
        return value;
    }
}
