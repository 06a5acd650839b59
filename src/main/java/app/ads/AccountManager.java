/*
 * Keeps the signed-in account and the app's account state in one private SharedPreferences file,
 * looked up again on every call through prefs(). saveUser writes the user id and token, which
 * isLoggedIn and getCurrent read back. getUserInfo and saveUserInfo keep the user info as Gson
 * JSON, and getWallet takes its balance from that JSON. Flags, the level and the ad show, click
 * and round counters each sit under their own key, with a fixed default when unset. Writes go
 * through apply(), so they are visible in memory at once and reach disk later.
 */
package app.ads;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.pelvivel.step.app.StepApplication;

/**
 * The signed-in account, its wallet and level, and the ad round counters, kept in their own
 * preferences file.
 */
public final class AccountManager {

    private static final String PREFS = "account";
    private static final String KEY_USER_ID = "user_id";
    private static final String KEY_TOKEN = "token";
    private static final String KEY_USER_INFO = "user_info";
    private static final String KEY_RISK = "risk_flag";
    private static final String KEY_COUNT = "count";
    private static final String KEY_LEVEL = "level";
    private static final String KEY_LEVEL_EXP = "level_exp";
    private static final String KEY_AD_SHOW = "ad_show_count";
    private static final String KEY_AD_CLICK = "ad_click_count";
    private static final String KEY_ROUND = "round_index";
    private static final String KEY_PENDING = "pending_flag";
    private static final String KEY_GUIDE = "new_user_guide_shown";
    private static final String KEY_CASH_MODE = "cash_mode";
    private static final String KEY_SHARK = "shark";
    private static final String KEY_REWARD = "reward_enabled";
    private static final String KEY_DIRECT_WITHDRAW = "direct_withdraw";
    private static final String KEY_RATE = "rate";
    private static final String KEY_VIP = "vip";

    private AccountManager() {
    }

    private static SharedPreferences prefs() {
        // getSharedPreferences hands back the same cached instance for a name within a process, so
        // every accessor sees the writes of the others.
        return StepApplication.getInstance().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** The current account; its userId keys the per-user records. */
    public static Account getCurrent() {
        // With no stored id this gives an Account whose userId is the empty string, not null.
        return new Account(prefs().getString(KEY_USER_ID, ""));
    }

    public static boolean isLoggedIn() {
        // Only the token decides login, so a stored user id without a token counts as logged out.
        return !prefs().getString(KEY_TOKEN, "").isEmpty();
    }

    public static boolean isVip() {
        return prefs().getBoolean(KEY_VIP, false);
    }

    public static void saveUser(LoginResult result) {
        // Both values go in one edit. A null token removes the key, so isLoggedIn then turns
        // false.
        prefs().edit().putString(KEY_USER_ID, result.userId).putString(KEY_TOKEN, result.token).apply();
    }

    /** Forgets the signed-in account and its user info. */
    public static void clear() {
        // Clears every key of the file, not just the account: the level goes back to 1, the rate
        // to 100, and the flags, ad counters and round index to their defaults.
        prefs().edit().clear().apply();
    }

    public static UserInfo getUserInfo() {
        String json = prefs().getString(KEY_USER_INFO, "");
        // An empty string means nothing is stored. Gson may also return null, which the next line
        // replaces.
        UserInfo info = json.isEmpty() ? null : new Gson().fromJson(json, UserInfo.class);
        // Callers never get null here; with nothing stored they get a fresh UserInfo with its own
        // defaults.
        return info != null ? info : new UserInfo();
    }

    public static void saveUserInfo(UserInfo info) {
        // The whole object is rewritten each time. To change one field, read it with getUserInfo,
        // change it and save it back.
        prefs().edit().putString(KEY_USER_INFO, new Gson().toJson(info)).apply();
    }

    public static Wallet getWallet() {
        Wallet wallet = new Wallet();
        // The balance is not stored under its own key. It is the red-packet count of the stored
        // user info, so it changes only through saveUserInfo.
        wallet.balance = getUserInfo().redPkgCount;
        return wallet;
    }

    /** Red-packet coins per yuan. */
    public static float getRate() {
        // Defaults to 100 coins per yuan when unset; at that rate 250 coins are 2.5 yuan.
        return prefs().getFloat(KEY_RATE, 100f);
    }

    public static void setRiskFlag(boolean risk) {
        prefs().edit().putBoolean(KEY_RISK, risk).apply();
    }

    public static boolean getRiskFlag() {
        return prefs().getBoolean(KEY_RISK, false);
    }

    public static boolean isCashMode() {
        return prefs().getBoolean(KEY_CASH_MODE, false);
    }

    public static boolean isShark() {
        return prefs().getBoolean(KEY_SHARK, false);
    }

    public static boolean isRewardEnabled() {
        return prefs().getBoolean(KEY_REWARD, false);
    }

    public static boolean isDirectWithdraw() {
        return prefs().getBoolean(KEY_DIRECT_WITHDRAW, false);
    }

    public static int getCount() {
        return prefs().getInt(KEY_COUNT, 0);
    }

    public static void setCount(int count) {
        prefs().edit().putInt(KEY_COUNT, count).apply();
    }

    public static long getLevel() {
        // Starts at 1 rather than 0 when no level is stored.
        return prefs().getLong(KEY_LEVEL, 1);
    }

    public static void setLevel(long level) {
        prefs().edit().putLong(KEY_LEVEL, level).apply();
    }

    public static long getLevelExp() {
        return prefs().getLong(KEY_LEVEL_EXP, 0);
    }

    public static void setLevelExp(long exp) {
        prefs().edit().putLong(KEY_LEVEL_EXP, exp).apply();
    }

    public static boolean isNewUserGuideShown() {
        return prefs().getBoolean(KEY_GUIDE, false);
    }

    public static int getAdShowCount() {
        return prefs().getInt(KEY_AD_SHOW, 0);
    }

    public static void setAdShowCount(int count) {
        // Counters are stored exactly as given; nothing here increments or bounds them, so callers
        // read with the getter, change the value and write it back.
        prefs().edit().putInt(KEY_AD_SHOW, count).apply();
    }

    public static int getAdClickCount() {
        return prefs().getInt(KEY_AD_CLICK, 0);
    }

    public static void setAdClickCount(int count) {
        prefs().edit().putInt(KEY_AD_CLICK, count).apply();
    }

    public static long getRoundIndex() {
        return prefs().getLong(KEY_ROUND, 0);
    }

    public static void setRoundIndex(long index) {
        prefs().edit().putLong(KEY_ROUND, index).apply();
    }

    public static void setPendingFlag(boolean pending) {
        prefs().edit().putBoolean(KEY_PENDING, pending).apply();
    }

    /** The signed-in account. */
    public static final class Account {
        /**
         * Empty when no user id is stored.
         */
        public final String userId;

        Account(String userId) {
            this.userId = userId;
        }
    }

    /** The red-packet wallet. */
    public static final class Wallet {
        /**
         * Copied from UserInfo.redPkgCount by getWallet; changing it does not write anything back
         * to storage.
         */
        public long balance;
    }
}
