/*
 * Gets device identifiers from a vendor identifier service that is reached by binding to a fixed
 * component. BindingProvider does the binding, and onServiceConnected stores the service interface
 * in a static field before firing the callback. OAID, UDID and AAID each go through getId and
 * computeId, which send this app's package name and signing-certificate hash, together with a
 * per-identifier key, over the proxy. VAID instead comes from a system property. Support is judged
 * by the service package being installed, not by a live connection.
 */
package cn.zenbedex.android.device.provider;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.security.MessageDigest;

import cn.zenbedex.android.core.device.PackageUtils;
import cn.zenbedex.android.identifier.base.BindingProvider;
import cn.zenbedex.android.identifier.base.IdCallback;

public class MsaIdProvider extends BindingProvider {

    /**
     * This is static, so a connection made by one instance serves every instance. It stays null
     * until onServiceConnected runs, and until then getId returns null.
     */
    private static IdService service;

    /**
     * Both fields are filled lazily on the first computeId call and reused afterwards. The empty
     * default here and a null hash both count as unset for TextUtils.isEmpty.
     */
    private static String packageName = "";
    private static String signatureHash;

    public MsaIdProvider(Context context, IdCallback callback) {
        super(context, callback);
    }


    @Override
    public Intent createIntent() {
        Intent intent = new Intent();
        ComponentName componentName = new ComponentName(MsaConstants.PACKAGE_NAME, MsaConstants.CLASS_NAME);
        intent.setComponent(componentName);
        intent.setAction(MsaConstants.ACTION);
        return intent;
    }

    @Override
    public boolean isSupported() {
        boolean support = false;
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(MsaConstants.PACKAGE_NAME, 0);
            // From API 28 the version code is read as a long, and below that as the int field. A
            // missing package throws NameNotFoundException, which yields false.
            if (Build.VERSION.SDK_INT >= 28) {
                if(pi != null && pi.getLongVersionCode() >= 1){
                    support = true;
                }else{
                    support = false;
                }
            } else {

                if(pi != null && pi.versionCode >= 1){
                    support = true;
                }else{
                    support = false;
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            support = false;
        }
        return support;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        MsaIdProvider.service = IdServiceStub.asInterface(service);
        callback.onIdReady(this);
    }

    @Override
    public String getProviderName() {
        return dec("554d4f52", 97);
    }

    @SuppressLint("PackageManagerGetSignatures")
    public static String computeId(Context context, String key) {
        try {
            if (TextUtils.isEmpty(packageName)) {
                packageName = context.getPackageName();
            }

            if (TextUtils.isEmpty(signatureHash)) {
                PackageManager pm = context.getPackageManager();
                Signature[] signatures = pm.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures;
                // With no signature the hash stays unset, so null is sent to the service and the
                // next call tries again.
                if (signatures != null && signatures.length > 0) {
                    Signature signature = signatures[0];
                    MessageDigest algorithm = MessageDigest.getInstance(dec("491c5a6c", 52));
                    byte[] bytes = algorithm.digest(signature.toByteArray());
                    StringBuilder builder = new StringBuilder();
                    for (byte b : bytes) {
                        // OR-ing with 0x100 forces three hex digits, so substring(1,3) keeps
                        // exactly two with any leading zero. For example, byte 0x0a becomes "10a"
                        // and then "0a", and byte -1 becomes 0x1ff and then "ff".
                        String p = Integer.toHexString(b & 0xFF | 0x100);
                        builder.append(p.substring(1, 3));
                    }
                    signatureHash = builder.toString();
                }
            }

            // The cast needs the stored service to be an IdServiceProxy. A failed cast, a remote
            // error or any other throwable makes the method return null, as does an empty reply.
            String id = ((IdServiceProxy) service).queryId(packageName, signatureHash, key);
            return TextUtils.isEmpty(id) ? null : id;
        } catch (Throwable e) {
            return null;
        }
    }

    @Override
    public String getUdid() {
        return getId(context, MsaConstants.ID_KEY);
    }



    @Override
    @Nullable
    public String getVaid() {
        String vaid = null;
        // This needs no bound service, because the value is a system property read through
        // PackageUtils.
        vaid = readProperty();
        return vaid;
    }

    @Override
    public String getOaid() {
        return getId(context, MsaConstants.OAID_KEY);
    }

    @Override
    public String getAaid() {
        String aaid = getId(context, MsaConstants.VAID_KEY);
        return aaid;
    }

    public String getId(Context context, String key) {
        // Returning early here skips the package lookup and hashing when nothing is bound.
        if (service == null) {
            return null;
        }
        return computeId(context, key);
    }

    private String readProperty() {
        String aaid = null;
        aaid = PackageUtils.getProperty(MsaConstants.AAID_KEY);
        return aaid;
    }


    /**
     * Turns a lowercase hex string into bytes, two characters per byte. It XORs the first byte
     * with 0x1a and each later byte with the previous still-encoded byte and with salt ^ 0x33,
     * then reads the result as UTF-8. An empty string throws at the first-byte step and yields "",
     * as does any other exception.
     */
    public static String dec(String str, int salt) {
        try {
            int scrLen = str.length() / 2;
            char[] scr = str.toCharArray();
            byte[] strs = new byte[scrLen];
            for (int i = 0; i < scrLen; i++) {
                int si = i * 2;
                int a = "0123456789abcdef".indexOf(scr[si]) << 4;
                strs[i] = (byte) ("0123456789abcdef".indexOf(scr[si + 1]) | a);
            }
            byte seed = (byte) (salt ^ 0x33);
            strs[0] ^= 0x1a;
            byte pre = strs[0];
            for (int i = 1; i < scrLen; i++) {
                byte cur = strs[i];
                // pre holds the byte before it was decoded, so each output byte depends on the
                // encoded input rather than on earlier output.
                strs[i] = (byte) (pre ^ strs[i] ^ seed);
                pre = cur;
            }
            return new String(strs, "utf-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }


}
