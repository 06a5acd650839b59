package app.ads;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * Opens the system settings page of this app, where its permissions are switched; the caller
 * gets onActivityResult with REQUEST_CODE when the user comes back.
 */
public class PermissionSettings {
    public static final int REQUEST_CODE = 101010;

    private PermissionSettings() {
    }

    public static void open(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivityForResult(intent, REQUEST_CODE);
    }
}
