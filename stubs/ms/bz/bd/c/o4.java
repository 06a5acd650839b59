// Stand-in for the hidden-string lookup of a bundled security SDK (ms.bz.bd.c.o4). The project's
// strings behind it are hidden (empty in the source); like app.ads.StringDecoder, the stand-in
// decodes nothing and hands the string argument back.
package ms.bz.bd.c;

public final class o4 {
    private o4() {
    }

    public static Object a(int id, int kind, long seed, String value, byte[] data) {
        return value;
    }
}
