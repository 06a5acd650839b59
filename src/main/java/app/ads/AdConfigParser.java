package app.ads;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

/**
 * Reads one entry of the remote configuration (see {@link AdCache#adConfigs}) into an
 * {@link AdConfig}. A missing or unreadable entry gives the defaults.
 */
public final class AdConfigParser {

    private AdConfigParser() {
    }

    /**
     * @param keyOrJson a key of {@link AdCache#adConfigs}, or the JSON text of one entry
     */
    public static AdConfig parse(String keyOrJson) {
        String json = keyOrJson;
        if (keyOrJson != null && AdCache.adConfigs.containsKey(keyOrJson)) {
            json = AdCache.adConfigs.get(keyOrJson);
        }
        AdConfig config = null;
        if (!TextUtils.isEmpty(json)) {
            try {
                config = new Gson().fromJson(json, AdConfigBean.class);
            } catch (JsonParseException e) {
                config = null;
            }
        }
        return config != null ? config : new AdConfigBean();
    }

    public static AdConfigBean getConfig(String key) {
        return (AdConfigBean) parse(key);
    }

    public static AdConfig getAdConfig(String key) {
        return getConfig(key);
    }

    /** One configuration entry; field names are the JSON names. */
    public static class AdConfig {
        /** Ads of the guarded slot may show. */
        public boolean adSwitchOn = true;
        /** While on, a login error blocks ads. */
        public boolean forbiddenSwitchOn;
        public boolean riskDisabled;
        public boolean riskFlag;
        /** Minutes between two red-packet bubbles. */
        public long waitMinutes;
        public int countDownSeconds;
        public boolean countDownEnabled;
        public boolean closeDelayEnabled;
        public int closeDelaySeconds;
        /** Seconds between two banner refreshes; 0 = no refresh. */
        public int refreshCycle;
        public int refreshMaxTimes;
        public boolean refreshSwitch;
        public boolean cycleEnabled;
        public int maxPlayCount;
        public int shakeLimit;

        public boolean isCycleEnabled() {
            return cycleEnabled;
        }
    }

    /** The type every parse gives; the main screen names it so. */
    public static class AdConfigBean extends AdConfig {
    }
}
