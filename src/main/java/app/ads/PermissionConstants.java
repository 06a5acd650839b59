/*
 * Holds each permission group the app requests as a constant, pairing its permission names with
 * the title, subtitle and rationale texts its request shows. A group is built once when the class
 * loads and then only read through its getters.
 */
package app.ads;

import android.Manifest;

/**
 * Permission groups the app asks for, each with the texts of its request.
 */
public final class PermissionConstants {

    /** Step counting (API 29+). */
    public static final PermissionGroup stepPermission = new PermissionGroup(
            new String[]{Manifest.permission.ACTIVITY_RECOGNITION},
            StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));

    /**
     * Only static constants live here, so the class is never instantiated.
     */
    private PermissionConstants() {
    }

    /**
     * Each field is set once in the constructor; getPermissions returns the stored array itself,
     * so callers must not change its entries or every user of the group sees the change.
     */
    public static final class PermissionGroup {
        private final String[] permissions;
        private final String title;
        private final String subtitle;
        private final String rationale;

        public PermissionGroup(String[] permissions, String title, String subtitle, String rationale) {
            this.permissions = permissions;
            this.title = title;
            this.subtitle = subtitle;
            this.rationale = rationale;
        }

        public String[] getPermissions() {
            return permissions;
        }

        public String getTitle() {
            return title;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public String getRationale() {
            return rationale;
        }
    }
}
