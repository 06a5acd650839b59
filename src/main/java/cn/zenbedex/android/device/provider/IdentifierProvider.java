/*
 * Supplies advertising identifiers by querying a content provider whose URI, keys and column names
 * are hex constants that decrypt turns into text when the class loads. isSupported finds an
 * application context through a reflected static method, then reads a flag row and accepts only
 * one expected value. Each getter sends its key as the selection argument of the same query and
 * returns the first row's string column through parseCursor.
 */
package cn.zenbedex.android.device.provider;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import androidx.annotation.Nullable;

import cn.zenbedex.android.identifier.base.IdProviderBase;
import cn.zenbedex.android.identifier.base.IdCallback;

import java.lang.reflect.Method;

public class IdentifierProvider extends IdProviderBase {

    private boolean available;

    public IdentifierProvider(Context context, IdCallback callback) {
        super(context, callback);
    }

    @Override
    public void start() {
        callback.onIdReady(this);
    }

    @Override
    public boolean isSupported() {
        Context appContext = null;
        try {
            // Obtain the application context through a static method resolved by reflection
            Class<?> contextHolderClass = Class.forName(decrypt("5f756b6376657b2f343e34605b424c5f53404e4d637179667d63", 81));
            Method contextGetter = contextHolderClass.getMethod(decrypt("5d2264227329691c581c44194e1b5b065d07", 31));
            contextGetter.setAccessible(true);
            // The method is static, so the receiver is null; any lookup or invocation failure is
            // swallowed and leaves appContext null, which makes isSupported report false.
            appContext = (Context) contextGetter.invoke(null);
        } catch (Throwable ignore) {

        }
        if (appContext == null) {
            return false;
        }
        return checkFlag(appContext);
    }

    @Nullable
    @Override
    public String getOaid() {
        if (!available) {
            return null;
        }
        return queryProviderValue(oaidKey);
    }

    @Nullable
    @Override
    public String getAaid() {
        if (!available) {
            return null;
        }
        return queryProviderValue(aaidKey);
    }

    @Nullable
    @Override
    public String getVaid() {
        if (!available) {
            return null;
        }
        return queryProviderValue(vaidKey);
    }

    @Override
    public String getProviderName() {
        return decrypt("736e417d4e", 77);
    }

    /**
     * These are decoded once during class initialisation; each key is sent as the selection
     * argument that picks which identifier the provider returns.
     */
    private static final String oaidKey = decrypt("511f6712", 58);
    private static final String aaidKey = decrypt("5f13691e", 56);
    private static final String vaidKey = decrypt("48437e4e", 127);

    private static final String providerUri = decrypt("5d4f6255735e69107c10301c325f71577d44721f3a152f01274a6655735e745363446c00", 104);
    private static final String idColumn = decrypt("48547b4d6b", 104);
    private static final String intColumn = decrypt("5d206821", 7);
    private static final String longColumn = decrypt("5b2c6d35762277", 26);
    private static final String queryArg = decrypt("4d4c764c69516f406e", 97);


    private boolean checkFlag(Context context) {
        Uri uri = Uri.parse(providerUri);
        Cursor cursor = context.getContentResolver().query(uri, null, null, new String[]{queryArg}, null);
        // A null or empty cursor means unsupported; it returns before the try, so there is nothing
        // to close.
        if (cursor == null || !cursor.moveToFirst()) {
            return false;
        }
        try {
            int index = cursor.getColumnIndex(idColumn);
            String value = cursor.getString(index);
            // Only an exact match counts; a missing column or read error falls to the catch and
            // then to false, and the cursor is closed either way.
            return decrypt("0e", 58).equals(value);
        } catch (Throwable ignore) {

        } finally {
            cursor.close();
        }
        return false;
    }

    @Nullable
    private ParsedValue parseCursor(@Nullable Cursor cursor) {
        ParsedValue resultValue = new ParsedValue(this);
        if (cursor == null) {
            return null;
        }
        if (cursor.isClosed()) {
            return null;
        }
        try {
            cursor.moveToFirst();
            int stringIndex = cursor.getColumnIndex(idColumn);
            if (stringIndex < 0) {
                addLog(idColumn + decrypt("571463157e4d6251724f", 56));
            }
            resultValue.stringValue = cursor.getString(stringIndex);

            int intIndex = cursor.getColumnIndex(intColumn);
            if (intIndex < 0) {
                addLog(intColumn + decrypt("1e57275d26407e5c624c7c", 53));
            }
            resultValue.intValue = cursor.getInt(intIndex);

            int longIndex = cursor.getColumnIndex(longColumn);
            if (longIndex < 0) {
                addLog(longColumn + decrypt("1e5d2757264a7e5662467c", 63));
            }
            resultValue.longValue = cursor.getLong(longIndex);
        } catch (Throwable throwable) {
            addLog(decrypt("7b745e724b76567057244d", 98) + throwable.toString());
        } finally {
            cursor.close();
        }
        return resultValue;
    }

    @Nullable
    private String queryProviderValue(String queryKey) {
        Uri uri = Uri.parse(providerUri);
        Cursor cursor = context.getContentResolver().query(uri, null, null, new String[]{queryKey}, null);
        ParsedValue relativeParsedValue = parseCursor(cursor);
        if (relativeParsedValue == null) {
            return null;
        }
        // Only stringValue is used; the int and long columns are parsed but ignored here.
        return relativeParsedValue.stringValue;
    }

    /**
     * Reads the hex string two characters per byte, XORs the first byte with 0x3e and each later
     * byte with the encoded byte before it and with key XOR 0x2b, then decodes as UTF-8. The pair
     * "4a" gives 4 << 4 | 10 = 74, and key 0 gives k1 = 43. An empty message makes bytes[0] throw,
     * which is caught, and an empty string is returned.
     */
    public static String decrypt(String message, int key) {
        try {
            String s1 = "0123456789abcdef";
            int len = message.length() / 2;
            char[] chars = message.toCharArray();
            byte[] bytes = new byte[len];

            for (int i = 0; i < len; i++) {
                int p = i * 2;
                int k = s1.indexOf(chars[p]) << 4 | (s1.indexOf(chars[p + 1]));
                bytes[i] = (byte) k;
            }

            byte k1 = (byte) (key ^ 0x2b);
            int k2 = 0x3e;
            bytes[0] = (byte) (bytes[0] ^ k2);
            byte b = bytes[0];
            byte b2;
            // b takes the still-encoded b2, so each step chains on the previous encoded byte.
            for (int i = 1; i < len; b = b2, i++) {
                b2 = bytes[i];
                bytes[i] = (byte) ((b ^ b2) ^ k1);
            }

            return new String(bytes, "utf-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

}
