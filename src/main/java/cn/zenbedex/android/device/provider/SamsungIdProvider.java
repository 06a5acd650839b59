/*
 * Binds to a vendor identifier service through an explicit component and reads OAID, VAID and AAID
 * through the connected interface. VAID and AAID pass this app's package name to the service.
 * onServiceConnected stores the wrapped binder and notifies the callback, and isSupported is true
 * only after that has happened. A remote call that fails is logged with a decoded message and
 * returns null.
 */
package cn.zenbedex.android.device.provider;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.IInterface;

import androidx.annotation.Nullable;

import cn.zenbedex.android.identifier.base.BindingProvider;
import cn.zenbedex.android.identifier.base.IdCallback;
import samsung.Codes;
import samsung.BinderProxy;
import samsung.TextBuilder;

public class SamsungIdProvider extends BindingProvider {

    /**
     * Assigned only in onServiceConnected; every getter returns null while it is unset.
     */
    private TextBuilder service;

    public SamsungIdProvider(Context context, IdCallback idCallback) {
        super(context, idCallback);
    }

    @Override
    public boolean isSupported() {
        // False before the connection arrives, and also when onServiceConnected received a null
        // binder.
        return service != null;
    }

    @Nullable
    @Override
    public String getOaid() {
        if (service != null) {
            try {
                return service.getOaid();
            } catch (Throwable thr) {
                // The exception itself is dropped; only a fixed decoded message reaches the log.
                addLog(decode("100c4e094708035c18135f114e45014b09464d00591d5b5008461f42004806", (111-90)));
            }
        }
        return null;
    }

    @Override
    public String getProviderName() {
        return decode("05255f3b592050", (74-65));
    }

    @Nullable
    @Override
    public String getVaid() {
        if (service != null) {
            // The service is queried for this app's own package, so the value it returns is scoped
            // to the calling app.
            String packageName = context.getPackageName();
            try {
                return service.getVaid(packageName);
            } catch (Throwable thr) {
                addLog(decode("101e4e1b471a034e18015f034e571840104d540b4016425b114d064919431f", (61-54)));
            }
        }
        return null;
    }

    @Override
    public Intent createIntent() {
        Intent intent = new Intent();
        // setClassName with a package and a class makes the intent explicit, so only that one
        // component can match.
        intent.setClassName(decode("353461773c65307b36603f2970267a3067366a7c207d336239643569227f357b2a712c", (58-52))
                , decode("357161323c20303e36253f6c70637a7567736a39203833273921352c223a353e2a342c7f465e55415f47736a445c53584c524a", (85-18)));
        return intent;
    }

    @Override
    @Nullable
    public String getAaid() {
        if (service != null) {
            String packageName = context.getPackageName();
            try {
                return service.getAaid(packageName);
            } catch (Throwable thr) {
                addLog(decode("10254e2047210375183a5f384e6c0f6c07614327573a5577066111650e6f08", 75 - 15));
            }
        }
        return null;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        int code = Codes.value;
        TextBuilder binderService;
        if (service == null) {
            binderService = null;
        } else {
            // The local interface is used only if it is a TextBuilder; otherwise BinderProxy
            // marshals the calls across processes.
            IInterface localInterface = service.queryLocalInterface("com.samsung.android.deviceidservice.IDeviceIdService");
            binderService = localInterface != null && localInterface instanceof TextBuilder
                    ? (TextBuilder) localInterface : new BinderProxy(service);
        }
        // The field is stored before the callback, so isSupported and the getters already work
        // inside onIdReady.
        this.service = binderService;
        callback.onIdReady(this);
    }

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
            byte k0 = (byte) (k2 ^ 0x3E);
            // The first byte gets its own XOR constant, and the chained XOR below starts from that
            // decoded value.
            b[0] = (byte) (b[0] ^ 0x56);
            byte v0 = b[0];
            for (int j = 1; j < len; j++) {
                byte temp = b[j];
                b[j] = (byte) (v0 ^ b[j] ^ k0);
                v0 = temp;
            }
            // Any exception, including an out-of-range b[0] for empty input, is printed and gives
            // an empty string.
            String ret = new String(b, "utf-8");
            return ret;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
