/*
 * Holds version and channel values passed in through SdkOptions and falls back to the installed
 * package's PackageInfo for any left unset. That PackageInfo is fetched through versionLoader and
 * shared by all the getters. If the lookup fails, the error is logged and null is returned, and
 * the getters then return the stored values unchanged.
 */
package app.ads;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.text.TextUtils;

import ms.bz.bd.c.o4;

/**
 * 持有应用版本信息类
 *
 */
public final class AppVersionInfo {

    private final Context context;
    private final String versionName;
    private final String channel;
    private final int targetVersionCode;
    private final int compileVersionCode;
    private final int minVersionCode;

    private LazyValue<PackageInfo> versionLoader = new LazyValue<PackageInfo>() {
        @Override
        public PackageInfo newValue(Object... args) {
            try {
                return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            } catch (Throwable t) {
                DebugLog.error((String) o4.a(16777217, 0, 0L, "",
                        new byte[]{}), t);

                return null;
            }
        }
    };

    public AppVersionInfo(SdkOptions adBidUtils) {
        this.context = adBidUtils.context;

        this.versionName = adBidUtils.versionName;
        // A null or empty channel is stored as an empty string, so getChannel never returns null.
        this.channel = TextUtils.isEmpty(adBidUtils.channel) ? "" : adBidUtils.channel;
        this.targetVersionCode = adBidUtils.targetVersionCode;
        this.compileVersionCode = adBidUtils.compileVersionCode;
        this.minVersionCode = adBidUtils.minVersionCode;
    }

    public int getMinVersionCode() {
        // Zero means unset and is replaced by the package versionCode; the compile and target
        // getters fall back to that same versionCode.
        if (minVersionCode == 0) {
            final PackageInfo packageInfo = versionLoader.get();
            if (null != packageInfo) {
                return packageInfo.versionCode;
            }
        }

        return minVersionCode;
    }

    public int getCompileVersionCode() {
        if (compileVersionCode == 0) {
            final PackageInfo packageInfo = versionLoader.get();
            if (null != packageInfo) {
                return packageInfo.versionCode;
            }
        }

        return compileVersionCode;
    }

    public String getVersionName() {
        // A null or empty name falls back to the package versionName.
        if (TextUtils.isEmpty(versionName)) {
            final PackageInfo packageInfo = versionLoader.get();
            if (null != packageInfo) {
                return packageInfo.versionName;
            }
        }

        return versionName;
    }

    public int getTargetVersionCode() {
        if (targetVersionCode == 0) {
            final PackageInfo packageInfo = versionLoader.get();
            if (null != packageInfo) {
                return packageInfo.versionCode;
            }
        }

        return targetVersionCode;
    }

    public String getChannel() {
        return channel;
    }
}
