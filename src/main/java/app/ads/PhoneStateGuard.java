package app.ads;

/**
 * Called before the phone-state reads of DeviceIds; those reads catch their own SecurityException,
 * so there is nothing left for it to do.
 */
public final class PhoneStateGuard {
    private PhoneStateGuard() {
    }

    public static void check() {
    }
}
