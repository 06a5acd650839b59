/*
 * Holds the fields of one crash report for CrashHandler. Several fields carry values their names
 * do not describe: deviceModel holds the exception class name, osVersion the readable trace,
 * stackTrace an MD5 of frame classes and lines, and timestamp the crash count sent in a summary.
 */
package app.download;

public class CrashReport2 {

    private String packageName;
    /**
     * Read from the package info and stored in the VERSION_COLUMN key.
     */
    private int versionCode;
    /**
     * Stored under PACKAGE_COLUMN by CrashStore, and used together with versionCode and stackTrace
     * as the row key.
     */
    private String versionName;
    /**
     * The hash is part of the key used to find a crash's row.
     */
    private String stackTrace;
    private String deviceModel;
    private String osVersion;
    private String className;
    private String methodName;
    private int lineNumber;
    /**
     * Set only by CrashHandler before a summary send, where it carries the updated crash count.
     */
    private long timestamp;

    public String getPackageName() {
        return packageName;
    }

    public String getVersionName() {
        return versionName;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getStackTrace() {
        return stackTrace;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public String getDeviceModel() { return deviceModel; }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public void setStackTrace(String stackTrace) {
        this.stackTrace = stackTrace;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getMethodName() {
        return methodName;
    }

    public void setMethodName(String methodName) {
        this.methodName = methodName;
    }

    public int getLineNumber() {
        return lineNumber;
    }

    public void setLineNumber(int lineNumber) {
        this.lineNumber = lineNumber;
    }
}
