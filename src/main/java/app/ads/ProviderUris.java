package app.ads;

import android.content.Context;
import android.net.Uri;

/** The content Uri of one of the app's config channels: content://<package>/<name>. */
public final class ProviderUris {
    private ProviderUris() {
    }

    public static Uri resolve(Context context, String name) {
        if (context == null || name == null) {
            return null;
        }
        return new Uri.Builder().scheme("content").authority(context.getPackageName()).appendPath(name).build();
    }
}
