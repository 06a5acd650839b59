// Stand-in for the risk-control SDK's string decryptor (ms.bz.bd.c.o4), which is not available.
// Like app.ads.StringDecoder, it hands back the string argument: hidden strings stay hidden.
package ms.bz.bd.c;

public class o4 {
    public static Object a(int op, int flags, long key, String text, byte[] data) {
        return text;
    }
}
