package app.ads;

/**
 * Whether the SDK may read the device (0: not allowed). Nothing in the app sets it; the host does.
 */
public final class PermissionState {
    public static volatile int status;

    private PermissionState() {
    }
}
