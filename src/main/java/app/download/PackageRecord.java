/*
 * Holds a package name and an app label; the copy constructor copies both references, and
 * loadAppLabel returns the stored label.
 */
package app.download;

/** A record about an app package. */
public class PackageRecord {
    public String packageName;
    public String appLabel;

    public PackageRecord(String packageName, String appLabel) {
        this.packageName = packageName;
        this.appLabel = appLabel;
    }

    public PackageRecord(PackageRecord other) {
        this(other.packageName, other.appLabel);
    }

    public String loadAppLabel() {
        return appLabel;
    }
}
