package app.ads;

import android.view.View;

import com.pelvivel.step.common.core.GlideApp;
import com.pelvivel.step.common.core.GlideRequests;

/**
 * Glide request manager for a view, from the app's generated Glide API.
 */
public final class RequestManagerProvider {
    private RequestManagerProvider() {
    }

    public static GlideRequests with(View view) {
        return GlideApp.with(view);
    }
}
