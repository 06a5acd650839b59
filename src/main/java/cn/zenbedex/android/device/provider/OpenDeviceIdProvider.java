/*
 * Reads device identifiers from a remote service that the app binds to. createIntent builds the
 * bind intent, limited to a single package. onServiceConnected wraps the binder it receives,
 * stores it and fires the callback, and getOaid then calls through that stored interface. The UDID
 * comes from a system property, and VAID and AAID are always null. Every literal except the
 * interface descriptor is kept encoded and is recovered with decode when it is used.
 */
package cn.zenbedex.android.device.provider;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.IInterface;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import cn.zenbedex.android.core.device.PackageUtils;
import cn.zenbedex.android.identifier.base.BindingProvider;
import cn.zenbedex.android.identifier.base.IdCallback;
import opendevice.Codes;
import opendevice.BinderProxy;
import opendevice.TextBuilder;

public class OpenDeviceIdProvider extends BindingProvider {

    /**
     * Assigned only in onServiceConnected, so it stays null until the connection arrives or if the
     * binder was null, and getOaid returns null in those cases.
     */
    private TextBuilder service;

    public OpenDeviceIdProvider(Context context, IdCallback idCallback) {
        super(context, idCallback);
    }

    @Override
    public boolean isSupported() {
        return TextUtils.isEmpty(getOaid());
    }

    @Override
    public String getOaid() {
        TextBuilder service = getService();
        if (service != null) {
            // Any Throwable from the remote call is printed, and the method falls through to
            // return null.
            try {
                return service.getOaid();
            } catch (Throwable thr) {
                thr.printStackTrace();
            }
        }
        return null;
    }

    @Override
    public String getProviderName() {
        return decode("31125c044e08", (181-76));
    }

    @Nullable
    @Override
    public String getUdid() {
        return readPackageName();
    }

    @Override
    public String getVaid() {
        return null;
    }

    @Override
    public Intent createIntent() {
        // The action and the package are decoded on each call, and setPackage restricts intent
        // resolution to that one package.
        Intent intent = new Intent(decode("1a1a61593a43314e2b136a0c7f07750666196c1f277e386b336c3e7b32772460207f2a79", (128-16)));
        intent.setPackage(decode("1a6b612827353323212f6669797774", (0+1)));
        return intent;
    }

    @Override
    public String getAaid() {
        return null;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        int code = Codes.value;
        TextBuilder binderService;
        if (service == null) {
            binderService = null;
        } else {
            // A local interface comes back only when the binder is in this process and declares
            // this descriptor; otherwise BinderProxy wraps the raw binder for cross-process calls.
            IInterface localInterface = service.queryLocalInterface("com.uodis.opendevice.aidl.OpenDeviceIdentifierService");
            binderService = localInterface != null && localInterface instanceof TextBuilder
                    ? (TextBuilder) localInterface : new BinderProxy(service);
        }
        // The field is assigned before the callback runs, so a callback that reads IDs straight
        // away already sees the service.
        this.service = binderService;
        callback.onIdReady(this);
    }

    private String readPackageName() {
        // The property key is decoded, and the value is whatever PackageUtils returns for that
        // key.
        return PackageUtils.getProperty(decode("0b42330e2412211a6b427855794f7f4e3f05371d2b", 140-83));
    }

    private TextBuilder getService() {
        return service;
    }

    /**
     * Turns each pair of lowercase hex digits into one byte and then undoes a chained XOR; len is
     * halved, so an odd trailing digit is ignored.
     */
    public static String decode(String str, int k2) {
        try {
            int len = str.length();
            len = len / 2;
            char[] chars = str.toCharArray();
            byte b[] = new byte[len];
            for (int i = 0; i < len; i++) {
                int v = ("0123456789abcdef".indexOf(chars[i * 2]) << 4) | "0123456789abcdef".indexOf(chars[i * 2 + 1]);
                b[i] = (byte) v;
            }
            //再进行一次异或解密
            byte k0 = (byte) (k2 ^ 0x66);
            b[0] = (byte) (b[0] ^ 0x79);
            byte v0 = b[0];
            // Each later byte is XORed with k0 and with the previous byte as it was before
            // decoding, which temp preserves; only the first step uses the already decoded b[0].
            for (int j = 1; j < len; j++) {
                byte temp = b[j];
                b[j] = (byte) (v0 ^ b[j] ^ k0);
                v0 = temp;
            }
            // The decoded bytes are read as UTF-8 text.
            String ret = new String(b, "utf-8");
            return ret;
        } catch (Exception e) {
            // Any failure, such as an empty input making b[0] out of range, is printed and yields
            // an empty string.
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Decoded once, when the class is loaded.
     */
    private static final String TAG = decode("2e1f501a5a09", 134-31);
    private static final char[] UPPER_HEX = {'0', '1', '2', '3', '4', '5', '6', '7', '8',
            '9', 'A', 'B', 'C', 'D', 'E', 'F'};
    private static final char[] LOWER_HEX = {'0', '1', '2', '3', '4', '5', '6', '7', '8',
            '9', 'a', 'b', 'c', 'd', 'e', 'f'};
}
