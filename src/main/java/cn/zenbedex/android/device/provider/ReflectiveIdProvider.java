/*
 * Gets device identifiers without binding to a service. The constructor loads a class by its
 * decoded name and instantiates it. getOaid, getVaid and getAaid each look up a decoded method
 * that takes a Context and invoke it on that instance through reflection. The UDID is built from
 * four system properties joined by decoded separators. start reports readiness at once, because
 * nothing here is asynchronous.
 */
package cn.zenbedex.android.device.provider;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.lang.reflect.Method;

import text.PathBuilder;
import cn.zenbedex.android.core.device.PackageUtils;
import cn.zenbedex.android.identifier.base.IdProviderBase;
import cn.zenbedex.android.identifier.base.IdCallback;

/**
 * 通过反射获取设备标识
 *
 */
public class ReflectiveIdProvider extends IdProviderBase {

    /**
     * Both fields stay null if the class cannot be found, and provider alone stays null if
     * instantiation fails; the getters check provider before doing anything else.
     */
    private Object provider;
    private Class providerClass;

    public ReflectiveIdProvider(Context context, IdCallback idCallback) {
        super(context, idCallback);
        initProvider();
    }

    @SuppressLint("PrivateApi")
    private void initProvider() {
        try {
            // newInstance needs an accessible no-argument constructor. Failures are swallowed, so
            // construction never throws from here.
            providerClass = Class.forName(decode("7e7b61382e3724213927346d736039273d3a2178465572776f6e706371744a50574c", 55));
            provider = providerClass.newInstance();
        } catch (Throwable e) {
        }
    }

    /**
     * Same scheme as the other decode helpers but with different constants, so strings encoded for
     * one class do not decode in another.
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
            byte k0 = (byte) (k2 ^ 0x40);
            b[0] = (byte) (b[0] ^ 0x1D);
            byte v0 = b[0];
            for (int j = 1; j < len; j++) {
                byte temp = b[j];
                b[j] = (byte) (v0 ^ b[j] ^ k0);
                v0 = temp;
            }
            String ret = new String(b, "utf-8");
            return ret;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Returns null only when all three of the first properties are empty. If only some are empty,
     * the rest are still joined.
     */
    private String buildId() {
        String str1 = PackageUtils.getProperty(decode("6f7f333c37202b67707b37232434252e232f636f6c6364", 34));
        String str2 = PackageUtils.getProperty(decode("6f133350374c2b0b731864197e1f7f5f3253395203791e7d16", 78));
        String str3 = PackageUtils.getProperty(decode("6f423301371d2b5a7046371e240925132312635f6f546e", 31));
        if (TextUtils.isEmpty(str3) && TextUtils.isEmpty(str2) && TextUtils.isEmpty(str1)) {
            return null;
        }
        // The fourth property is read after the emptiness check, so on its own it never decides
        // whether an ID is produced.
        String str4 = PackageUtils.getProperty(decode("6f693325243921316b69787e79647f653f22382f293821302a2a3f27", 127 - 75));
        // The parts are joined in the order third, fourth, first, second, each separated by a
        // decoded one-character string.
        return PathBuilder.of(str3)
                .append(decode("61", 88 - 64)).append(str4)
                .append(decode("61", 12)).append(str1)
                .append(decode("61", 14)).append(str2).toString();
    }

    @Override
    public boolean isSupported() {
        return providerClass != null || provider != null;
    }

    @Nullable
    @Override
    public String getUdid() {
        return buildId();
    }

    @Override
    public String getProviderName() {
        return decode("454f50415245", 97 - 67);
    }

    @Override
    public void start() {
        // There is no connection to wait for, so the callback fires synchronously inside start.
        callback.onIdReady(this);
    }

    @Override
    public String getOaid() {
        if (provider == null) {
            return null;
        }
        try {
            // The method is looked up on every call and is not cached. getDeclaredMethod only
            // finds methods declared on that exact class, not inherited ones.
            Method method = providerClass.getDeclaredMethod
                    (decode("7a0a7631783975", 157 - 85), Context.class);
            // A non-String result throws ClassCastException, which the catch turns into null like
            // any other failure.
            return (String) method.invoke(provider, context);
        } catch (Throwable e) {
        }
        return null;
    }

    @Override
    public String getVaid() {
        if (provider == null) {
            return null;
        }
        try {
            Method method = providerClass.getDeclaredMethod
                    (decode("7a4e766c61646c", 114 - 102), Context.class);
            return (String) method.invoke(provider, context);
        } catch (Throwable e) {
        }
        return null;
    }

    @Override
    public String getAaid() {
        if (provider == null) {
            return null;
        }
        try {
            Method method = providerClass.getDeclaredMethod
                    (decode("7a717644764c7b", 158 - 107), Context.class);
            return (String) method.invoke(provider, context);
        }catch (Throwable e){
        }
        return null;
    }
}
