package app.ads;

import android.content.Context;

/** Device info read from the Android system through a context. */
public class AndroidInfoSource implements InfoSource {
    public final Context context;

    public AndroidInfoSource(Context context) {
        this.context = context;
    }
}
