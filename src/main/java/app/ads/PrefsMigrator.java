/*
 * Keeps one MonitorConfig as JSON in a SharedPreferences file, and on construction moves older
 * data into it once. The migration reads one of two legacy files, builds a MonitorConfig from its
 * JSON and a stored count, clears that legacy file, and writes the result under storedDataKey.
 * save, load and clearStored then work only on the new file. Exceptions from the migration are
 * caught and logged in the constructor, so they do not escape object creation.
 */
package app.ads;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import ms.bz.bd.c.o4;

import org.json.JSONException;
import org.json.JSONObject;

public final class PrefsMigrator {

    private void migrateLegacy(Context context, SharedPreferences prefs) {
        // migratedFlagKey is set before any legacy data is read, so an exception later in this
        // method still keeps the migration from running again.
        if (prefs.getBoolean(migratedFlagKey, false)) {
            return;
        }
        SdkLogger.info((String) o4.a(16777217, 0, 0L, "",
                new byte[]{}));
        prefs.edit()
                .putBoolean(migratedFlagKey, true)
                .apply();

        // The first legacy file wins: the second is checked only when the first lacks dataKey.
        SharedPreferences legacyKeyPrefs = context.getSharedPreferences(legacyPrefsName, 0);
        String legacyData = null;
        Integer legacyPolicy = -1;
        MonitorConfig legacyMon = null;
        if (legacyKeyPrefs.contains(dataKey)) {
            legacyData = legacyKeyPrefs.getString(dataKey, null);
            // The count falls back to -1 when absent; it is kept as legacyPolicy and passed as
            // MonitorConfig's sixth argument.
            legacyPolicy = legacyKeyPrefs.getInt(legacyCountKey, -1);
            if (!TextUtils.isEmpty(legacyData)) {
                try {
                    JSONObject jObj = new JSONObject(legacyData);
                    String firstText = jObj.optString((String) o4.a(16777217, 0, 0L, "", new byte[]{}));
                    String flagText = jObj.optString((String) o4.a(16777217, 0, 0L, "",
                            new byte[]{}));
                    String firstNumberText = jObj.optString((String) o4.a(16777217, 0, 0L, "",
                            new byte[]{}));
                    String secondNumberText = jObj.optString((String) o4.a(16777217, 0, 0L, "", new byte[]{}));
                    String secondText = jObj.optString((String) o4.a(16777217, 0, 0L, "",
                            new byte[]{}));
                    String thirdNumberText = jObj.optString((String) o4.a(16777217, 0, 0L, "",
                            new byte[]{}));
                    // Boolean.parseBoolean gives true only for "true" in any case, so a missing
                    // key, which optString returns as "", becomes false. Each numeric text goes to
                    // Tool.parseLong with -1 as the fallback argument.
                    legacyMon = new MonitorConfig(
                            firstText, secondText, Boolean.parseBoolean(flagText), Tool.parseLong(firstNumberText, -1),
                            Tool.parseLong(secondNumberText, -1), legacyPolicy, Tool.parseLong(thirdNumberText, -1)
                    );
                } catch (JSONException e) {
                    // A JSONException leaves legacyMon null, yet the legacy file is still cleared
                    // below, so that data is not read again.
                    e.printStackTrace();
                }
            }
            SdkLogger.debug((String) o4.a(16777217, 0, 0L, "",
                    new byte[]{}));
            legacyKeyPrefs.edit()
                    .clear()
                    .apply();
        } else {
            // This file form carries fewer fields, so the flag and the last number are passed to
            // MonitorConfig as null.
            legacyKeyPrefs = context.getSharedPreferences(legacyPrefsFileName, 0);
            if (legacyKeyPrefs.contains(dataKey)) {
                legacyData = legacyKeyPrefs.getString(dataKey, null);
                legacyPolicy = legacyKeyPrefs.getInt(legacyCountField, -1);
                if (!TextUtils.isEmpty(legacyData)) {
                    try {
                        JSONObject jObj = new JSONObject(legacyData);
                        // Here the first text is read under storedDataKey, the same key the new
                        // file stores the config under.
                        String firstText = jObj.optString(storedDataKey);
                        String secondText = jObj.optString((String) o4.a(16777217, 0, 0L, "",
                                new byte[]{}));
                        String secondNumberText = jObj.optString((String) o4.a(16777217, 0, 0L, "",
                                new byte[]{}));
                        String firstNumberText = jObj.optString((String) o4.a(16777217, 0, 0L, "",
                                new byte[]{}));
                        legacyMon = new MonitorConfig(
                                firstText, secondText, null, Tool.parseLong(firstNumberText, -1),
                                Tool.parseLong(secondNumberText, -1), legacyPolicy, null
                        );
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                SdkLogger.debug((String) o4.a(16777217, 0, 0L, "",
                        new byte[]{}));
                legacyKeyPrefs.edit()
                        .clear()
                        .apply();
            }
        }

        SdkLogger.debug((String) o4.a(16777217, 0, 0L, "",
                new byte[]{}) + legacyMon);
        // Nothing is written when neither legacy file gave a config, so any value already stored
        // stays.
        if (legacyMon != null) {
            prefs.edit()
                    .putString(storedDataKey, legacyMon.toJson().toString())
                    .apply();
        }
    }

    private final SharedPreferences prefs;

    public PrefsMigrator(Context context) {
        // The prefs are opened and the migration runs synchronously on the caller's thread; each
        // edit uses apply(), so disk writes complete in the background.
        prefs = context.getSharedPreferences((String) o4.a(16777217, 0, 0L, "",
                new byte[]{}), 0);
        try {
            migrateLegacy(context, prefs);
        } catch (Exception e) {
            e.printStackTrace();
            SdkLogger.error((String) o4.a(16777217, 0, 0L, "",
                    new byte[]{}), e);
        }
    }

    public void clearStored() {
        // Only storedDataKey is passed; migratedFlagKey is not in the list.
        JsonFieldUtils.removeKeys(prefs,
                new String[]{storedDataKey}
        );
    }

    public void save(MonitorConfig conf) {
        // A null config is ignored and does not clear the stored value; clearStored does that.
        if (conf == null) {
            return;
        }
        prefs.edit()
                .putString(storedDataKey, conf.toJson().toString())
                .apply();
    }

    public MonitorConfig load() {
        // A missing key passes the default empty string on to MonitorConfig.fromJson, which
        // decides the result.
        String data = prefs.getString(storedDataKey, "");
        return MonitorConfig.fromJson(data);
    }

    /**
     * 统一 Prefs, 继承 legacy 值, legacy -> new prefs
     */
    private static final String legacyPrefsName = (String) o4.a(16777217, 0, 0L, "",
            new byte[]{});
    private static final String legacyCountKey = (String) o4.a(16777217, 0, 0L, "",
            new byte[]{});
    private static final String dataKey = (String) o4.a(16777217, 0, 0L, "",
            new byte[]{});
    private static final String legacyPrefsFileName = (String) o4.a(16777217, 0, 0L, "",
            new byte[]{});
    private static final String legacyCountField = (String) o4.a(16777217, 0, 0L, "",
            new byte[]{});
    /**
     * Assigned in the static block below; both keys serve the migration as well as save, load and
     * clearStored.
     */
    private static final String migratedFlagKey;
    private static final String storedDataKey;

    static {
        String firstUnused = (String) o4.a(16777217, 0, 0L, "",
                new byte[]{});
        String secondUnused = (String) o4.a(16777217, 0, 0L, "",
                new byte[]{});
        migratedFlagKey = (String) o4.a(16777217, 0, 0L, "", new byte[]{});
        storedDataKey = (String) o4.a(16777217, 0, 0L, "", new byte[]{});
    }
}
