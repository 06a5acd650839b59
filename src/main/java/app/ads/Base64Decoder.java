/*
 * Decodes Base64 text into a String, reading the input with a charset name from o4.a; any failure,
 * including null input, returns an empty string.
 */
package app.ads;

import android.util.Base64;

import ms.bz.bd.c.o4;

public class Base64Decoder {
    static {
        // Result is discarded.
        String initValue = (String) o4.a(16777217, 0, 0L, "", new byte[0]);
    }

    public static String decodeBase64(String input) {
        try {
            // Flag 2 is Base64.NO_WRAP.
            return new String(Base64.decode(input.getBytes((String) o4.a(16777217, 0, 0L, "", new byte[0])), 2));
        } catch (Exception e) {
            return "";
        }
    }

}
