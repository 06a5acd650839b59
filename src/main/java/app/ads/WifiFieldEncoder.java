package app.ads;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/** Encodes a Wi-Fi name or address for the request JSON: Base64 of its UTF-8 bytes, "" for none. */
public final class WifiFieldEncoder {
    private WifiFieldEncoder() {
    }

    public static String encode(String value) {
        if (value == null) {
            return "";
        }
        return Base64.encodeToString(value.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
