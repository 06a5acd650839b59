package app.ads;

import android.webkit.CookieManager;

/** The cookies the WebView cookie store holds for a URL. */
public final class CookieStore {
    private CookieStore() {
    }

    public static String getCookie(String url) {
        try {
            return CookieManager.getInstance().getCookie(url);
        } catch (Exception e) {
            return null;
        }
    }
}
