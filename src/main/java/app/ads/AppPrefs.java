package app.ads;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.pelvivel.step.bean.WithDrawBean;
import com.pelvivel.step.data.DB;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

public class AppPrefs {

    private static AppPrefs instance;
    private static Context appContext;
    private final SharedPreferences prefs;

    private static final String PREFS_NAME = StringDecoder.decode("");

    private static final String retryLimitKey = StringDecoder.decode("");
    private static final String countKey = StringDecoder.decode("");
    private static final String introShownKey = StringDecoder.decode("");
    private static final String rewardedKey = StringDecoder.decode("");
    private static final String tutorialShownKey = StringDecoder.decode("");
    private static final String permissionAskedKey = StringDecoder.decode("");
    private static final String permissionGrantedKey = StringDecoder.decode("");
    private static final String onboardingDoneKey = StringDecoder.decode("");
    private static final String adShownKey = StringDecoder.decode("");
    private static final String promoShownKey = StringDecoder.decode("");
    private static final String notifyShownKey = StringDecoder.decode("");

    private final String syncRetries = StringDecoder.decode("");
    private final String autoSync = StringDecoder.decode("");
    private final String stepTrackingEnabled = StringDecoder.decode("");
    private final String pedometerActive = StringDecoder.decode("");
    private final String debugMode = StringDecoder.decode("");

    private static final String installTimeKey = StringDecoder.decode("");

    private static final String initializedKey = StringDecoder.decode("");
    private static final String lastStepCountKey = StringDecoder.decode("");
    public static final String yesterdayStepsKey = StringDecoder.decode("");
    public static final String syncEnabledKey = StringDecoder.decode("");
    public static final String stepCountKey = StringDecoder.decode("");
    public static final String stepOffsetKey = StringDecoder.decode("");
    public static final String weekStepsKey = StringDecoder.decode("");
    public static final String monthStepsKey = StringDecoder.decode("");
    public static final String balanceKey = StringDecoder.decode("");
    public static final String weeklyGoalKey = StringDecoder.decode("");
    public static final String monthlyGoalKey = StringDecoder.decode("");
    public static final String rewardClaimedKey = StringDecoder.decode("");
    public static final String autoStartKey = StringDecoder.decode("");
    public static final String privacyKey = StringDecoder.decode("");
    public static final String syncOffsetKey = StringDecoder.decode("");
    public static final String stepSnapshotKey = StringDecoder.decode("");
    public static final String rewardNotifyKey = StringDecoder.decode("");
    public static final String dailyCheckinsKey = StringDecoder.decode("");
    public static final String lastUploadTimeKey = StringDecoder.decode("");

    public static final String lastSyncTimeKey = StringDecoder.decode("");
    public static final String dailyGoalKey = StringDecoder.decode("");
    private static final String tipEnabledKey = StringDecoder.decode("");
    private static final String shareCountKey = StringDecoder.decode("");
    private static final String lastOpenTimeKey = StringDecoder.decode("");
    private static final String dailyStepLimitKey = StringDecoder.decode("");
    private static final String pendingCoinsKey = StringDecoder.decode("");
    private static final String lastVersionKey = StringDecoder.decode("");
    private static final String stepHistoryKey = StringDecoder.decode("");
    private static final String adCountKey = StringDecoder.decode("");
    private static final String pendingStepsKey = StringDecoder.decode("");
    private static final String userIdKey = StringDecoder.decode("");
    private static final String checkedInKey = StringDecoder.decode("");
    public static final String shareEnabledKey = StringDecoder.decode("");
    public static final String lastRewardTimeKey = StringDecoder.decode("");
    public static final String syncOnWifiKey = StringDecoder.decode("");
    private static final String cloudBackupKey = StringDecoder.decode("");
    private static final String lastWithdrawTimeKey = StringDecoder.decode("");
    private static final String totalWithdrawnKey = StringDecoder.decode("");

    private static String lastStepUpdateKey = StringDecoder.decode("");
    private static String userTokenKey = StringDecoder.decode("");
    private static String totalStepsKey = StringDecoder.decode("");
    private static String lastStepsSavedKey = StringDecoder.decode("");
    private static String lastStepTimestampKey = StringDecoder.decode("");
    private static String notifyEnabledKey = StringDecoder.decode("");
    private static final String monthlyGoalCountKey = "monthlyGoal";
    private static final String stepGoalKey = "stepGoal";
    private static final String stepCountValueKey = "stepCount";
    private static final String dailyCheckinsCountKey = "dailyCheckins";
    private static final String lastUploadAtKey = "lastUploadTime";

    private AppPrefs(Context context) {
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    // A new application (a fresh start of the app in its host) gets its own preferences.
    public static synchronized void init(Context context) {
        if (instance == null || appContext != context) {
            instance = new AppPrefs(context);
            appContext = context;
        }
    }

    public static synchronized AppPrefs getInstance() {
        if (instance == null) {
            throw new IllegalStateException(AppPrefs.class.getSimpleName()
                    + StringDecoder.decode(""));
        }
        return instance;
    }

    public long getTotalWithdrawn() {
        return getInstance().prefs.getLong(totalWithdrawnKey, 0);
    }
    public void setTotalWithdrawn(long value) {
        getInstance().prefs.edit().putLong(totalWithdrawnKey, value).apply();
    }
    public long getLastWithdrawTime() {
        return getInstance().prefs.getLong(lastWithdrawTimeKey, 0);
    }
    public void setLastWithdrawTime(long value) {
        getInstance().prefs.edit().putLong(lastWithdrawTimeKey, value).apply();
    }
    public static long getLastStepTimestamp() {
        return getInstance().prefs.getLong(lastStepTimestampKey, 0);
    }
    public static void setLastStepTimestamp(long value) {
        getInstance().prefs.edit().putLong(lastStepTimestampKey, value).apply();
    }
    public boolean isNotifyEnabled() {
        return prefs.getBoolean(notifyEnabledKey, true);
    }
    public void setNotifyEnabled(boolean value) {
        prefs.edit().putBoolean(notifyEnabledKey, value).apply();
    }
    public String getPendingToken() {
        return prefs.getString(monthlyGoalKey, null);
    }
    public void setPendingToken(String value) {
        prefs.edit().putString(monthlyGoalKey, value).apply();
    }
    public String getUserId() {
        return getInstance().prefs.getString(userIdKey, "");
    }
    public void setUserId(String value) {
        getInstance().prefs.edit().putString(userIdKey, value).apply();
    }
    public int getPendingCoins() {
        return getInstance().prefs.getInt(pendingCoinsKey, 0);
    }
    public void setPendingCoins(int value) {
        getInstance().prefs.edit().putInt(pendingCoinsKey, value).apply();
    }
    public String getBalanceText() {
        return BigDecimal.valueOf(prefs.getLong(weeklyGoalKey, 0)).divide(BigDecimal.valueOf(100), 2, RoundingMode.FLOOR).toString();
    }
    public int getRetryLimit() {
        return prefs.getInt(retryLimitKey, 5);
    }
    public void setRetryLimit(int value) {
        prefs.edit().putInt(retryLimitKey, value).apply();
    }

    public static long getTotalSteps() {
        return getInstance().prefs.getLong(totalStepsKey, 0);
    }
    public static void setTotalSteps(long value) {
        getInstance().prefs.edit().putLong(totalStepsKey, value).apply();
    }

    public static long getLastStepsSaved() {
        return getInstance().prefs.getLong(lastStepsSavedKey, 0);
    }
    public static void setLastStepsSaved(long value) {
        getInstance().prefs.edit().putLong(lastStepsSavedKey, value).apply();
    }
    public long getTaskTotal(String taskType) {
        return getInstance().prefs.getLong(taskType + StringDecoder.decode(""), 0);
    }
    public void setTaskTotal(String taskType, long total) {
        getInstance().prefs.edit().putLong(taskType + StringDecoder.decode(""), total).apply();
    }
    public long getTaskCount(String taskType) {
        return getInstance().prefs.getLong(taskType + StringDecoder.decode(""), 0);
    }
    public void setTaskCount(String taskType, long value) {
        getInstance().prefs.edit().putLong(taskType + StringDecoder.decode(""), value).apply();
    }

    public static int getCount() {
        return getInstance().prefs.getInt(countKey, 0);
    }
    public static void incrementCount() {
        getInstance().prefs.edit().putInt(countKey, getCount() + 1).apply();
    }

    public int getAdCount() {
        return getInstance().prefs.getInt(adCountKey, 0);
    }
    public void setAdCount(int value) {
        getInstance().prefs.edit().putInt(adCountKey, value).apply();
    }

    public int getLastVersion() {
        return getInstance().prefs.getInt(lastVersionKey, 0);
    }
    public void setLastVersion(int value) {
        getInstance().prefs.edit().putInt(lastVersionKey, value).apply();
    }

    public boolean isDebugMode() {
        return prefs.getBoolean(debugMode, false);
    }
    public void setDebugMode(boolean value) {
        prefs.edit().putBoolean(debugMode, value).apply();
    }
    public boolean isRewardNotify() {
        return prefs.getBoolean(rewardNotifyKey, false);
    }
    public void setRewardNotify(boolean value) {
        prefs.edit().putBoolean(rewardNotifyKey, value).apply();
    }
    public boolean isSyncEnabled() {
        return prefs.getBoolean(syncEnabledKey, false);
    }
    public void setSyncEnabled(boolean value) {
        prefs.edit().putBoolean(syncEnabledKey, value).apply();
    }
    public int getMonthlyGoal() {
        return prefs.getInt(monthlyGoalCountKey, 0);
    }
    public void setMonthlyGoal(int value) {
        prefs.edit().putInt(monthlyGoalCountKey, value).apply();
    }
    public int getStepGoal() {
        return prefs.getInt(stepGoalKey, 0);
    }
    public void setStepGoal(int value) {
        prefs.edit().putInt(stepGoalKey, value).apply();
    }
    public int getStepCount() {
        return prefs.getInt(stepCountValueKey, 0);
    }
    public void setStepCount(int value) {
        prefs.edit().putInt(stepCountValueKey, value).apply();
    }
    public int getDailyCheckins() {
        return prefs.getInt(dailyCheckinsCountKey, 0);
    }
    public void setDailyCheckins(int value) {
        prefs.edit().putInt(dailyCheckinsCountKey, value).apply();
    }
    public long getLastUploadTime() {
        return prefs.getLong(lastUploadAtKey, 0L);
    }
    public void recordLastUpload() {
        prefs.edit().putLong(lastUploadAtKey, System.currentTimeMillis()).apply();
    }
    public boolean isPedometerActive() {
        return prefs.getBoolean(pedometerActive, false);
    }
    public void setPedometerActive(boolean value) {
        prefs.edit().putBoolean(pedometerActive, value).apply();
    }
    public void recordLastStepUpdate() {
        prefs.edit().putLong(lastStepUpdateKey, System.currentTimeMillis()).apply();
    }
    public long getLastStepUpdate() {
        return prefs.getLong(lastStepUpdateKey, 0);
    }
    public int getWeekSteps() {
        return prefs.getInt(weekStepsKey, 0);
    }
    public int getMonthSteps() {
        return prefs.getInt(monthStepsKey, 0);
    }
    public void setYesterdaySteps(int value) {
        prefs.edit().putInt(yesterdayStepsKey, value).apply();
    }
    public int getYesterdaySteps() {
        return prefs.getInt(yesterdayStepsKey, 0);
    }
    public int getSyncRetries() {
        return prefs.getInt(syncRetries, 3);
    }
    public void setSyncRetries(int value) {
        prefs.edit().putInt(syncRetries, value).apply();
    }
    public boolean isAutoSync() {
        return prefs.getBoolean(autoSync, false);
    }
    public void setAutoSync(boolean value) {
        prefs.edit().putBoolean(autoSync, value).apply();
    }
    public long getLastRewardTime() {
        return prefs.getLong(lastRewardTimeKey, 0);
    }
    public void setLastRewardTime(long value) {
        prefs.edit().putLong(lastRewardTimeKey, value).apply();
    }
    public static boolean isPermissionAsked() {
        return getInstance().prefs.getBoolean(permissionAskedKey, false);
    }
    public static void markPermissionAsked() {
        getInstance().prefs.edit().putBoolean(permissionAskedKey, true).apply();
    }
    public static boolean isPermissionGranted() {
        return getInstance().prefs.getBoolean(permissionGrantedKey, false);
    }
    public static void markPermissionGranted() {
        getInstance().prefs.edit().putBoolean(permissionGrantedKey, true).apply();
    }
    public static boolean isOnboardingDone() {
        return getInstance().prefs.getBoolean(onboardingDoneKey, false);
    }
    public static void markOnboardingDone() {
        getInstance().prefs.edit().putBoolean(onboardingDoneKey, true).apply();
    }
    public static boolean isRewarded() {
        return getInstance().prefs.getBoolean(rewardedKey, false);
    }
    public static void markRewarded() {
        getInstance().prefs.edit().putBoolean(rewardedKey, true).apply();
    }
    public static boolean isCheckedIn() {
        return getInstance().prefs.getBoolean(checkedInKey, false);
    }
    public static void markCheckedIn() {
        getInstance().prefs.edit().putBoolean(checkedInKey, true).apply();
    }
    public void setStepCountEnabled(boolean value) {
        prefs.edit().putBoolean(stepCountKey, value).apply();
    }
    public boolean isStepCountEnabled() {
        return prefs.getBoolean(stepCountKey, false);
    }
    public int getStepSnapshot() {
        return prefs.getInt(stepSnapshotKey, 0);
    }
    public void setStepSnapshot(int value) {
        prefs.edit().putInt(stepSnapshotKey, value).apply();
    }
    public void setLastPromptTime(long value) {
        prefs.edit().putLong(StringDecoder.decode(""), value).apply();
    }
    public long getLastPromptTime() {
        return prefs.getLong(StringDecoder.decode(""), 0);
    }
    public void setLastNoticeTime(long value) {
        prefs.edit().putLong(StringDecoder.decode(""), value).apply();
    }
    public long getLastNoticeTime() {
        return prefs.getLong(StringDecoder.decode(""), 0);
    }
    public void setLastAdTime(long value) {
        prefs.edit().putLong(StringDecoder.decode(""), value).apply();
    }
    public long getLastAdTime() {
        return prefs.getLong(StringDecoder.decode(""), 0);
    }
    public void setWifiAlertShown(boolean value) {
        prefs.edit().putBoolean(StringDecoder.decode(""), value).apply();
    }
    public boolean isWifiAlertShown() {
        return prefs.getBoolean(StringDecoder.decode(""), false);
    }
    public void setLastSyncTime(long value) {
        prefs.edit().putLong(lastSyncTimeKey, value).apply();
    }
    public long getLastSyncTime() {
        return prefs.getLong(lastSyncTimeKey, 0);
    }
    public void setShareCount(int value) {
        prefs.edit().putInt(shareCountKey, value).apply();
    }
    public int getShareCount() {
        return prefs.getInt(shareCountKey, 0);
    }
    public void setBalance(long value) {
        prefs.edit().putLong(weeklyGoalKey, value).apply();
    }
    public long getBalance() {
        return prefs.getLong(weeklyGoalKey, 0);
    }

    // Adds to the stored amount and advances the matching task, marking it done once its target is reached.
    public void addBalance(long amount) {
        long current = prefs.getLong(weeklyGoalKey, 0L);
        prefs.edit().putLong(weeklyGoalKey, current + amount).apply();
        TaskEntity task = DB.instance.getTaskDao().queryTask(StringDecoder.decode(""));
        task.setProgress(task.getProgress() + 1);
        if (task.getProgress() >= task.getTarget() && task.getState() == 0) {
            task.setState(1);
        }
        DB.instance.getTaskDao().updateTask(task);
    }

    public void setWeeklyGoal(int value) {
        prefs.edit().putInt(balanceKey, value).apply();
    }
    public int getWeeklyGoal() {
        return prefs.getInt(balanceKey, 0);
    }
    public void setSyncOffset(int value) {
        prefs.edit().putInt(syncOffsetKey, value).apply();
    }
    public int getSyncOffset() {
        return prefs.getInt(syncOffsetKey, 0);
    }
    public void setDailyStepLimit(int value) {
        prefs.edit().putInt(dailyStepLimitKey, value).apply();
    }
    public int getDailyStepLimit() {
        return prefs.getInt(dailyStepLimitKey, 0);
    }
    public void recordRewardClaimed() {
        prefs.edit().putLong(rewardClaimedKey, System.currentTimeMillis()).apply();
    }
    public long getRewardClaimedTime() {
        return prefs.getLong(rewardClaimedKey, 0L);
    }
    public void setPendingSteps(int value) {
        getInstance().prefs.edit().putInt(pendingStepsKey, value).apply();
    }
    public int getPendingSteps() {
        return getInstance().prefs.getInt(pendingStepsKey, 0);
    }
    public void setPrivacyState(int value) {
        prefs.edit().putInt(privacyKey, value).apply();
    }
    public int getPrivacyState() {
        return prefs.getInt(privacyKey, 0);
    }
    public void setSyncOnWifi(boolean value) {
        prefs.edit().putBoolean(syncOnWifiKey, value).apply();
    }
    public boolean isSyncOnWifi() {
        return prefs.getBoolean(syncOnWifiKey, false);
    }
    public void setVibrateEnabled(boolean value) {
        prefs.edit().putBoolean(dailyCheckinsKey, value).apply();
    }
    public boolean isVibrateEnabled() {
        return prefs.getBoolean(dailyCheckinsKey, true);
    }
    public void setCloudBackup(boolean value) {
        getInstance().prefs.edit().putBoolean(cloudBackupKey, value).apply();
    }
    public boolean isCloudBackup() {
        return getInstance().prefs.getBoolean(cloudBackupKey, true);
    }
    public void setTipEnabled(boolean value) {
        prefs.edit().putBoolean(tipEnabledKey, value).apply();
    }
    public boolean isTipEnabled() {
        return prefs.getBoolean(tipEnabledKey, true);
    }
    public void setStepTracking(boolean enabled) {
        prefs.edit().putBoolean(stepTrackingEnabled, enabled).apply();
    }
    public boolean isStepTracking() {
        return prefs.getBoolean(stepTrackingEnabled, false);
    }
    public void setWeekSteps(int value) {
        prefs.edit().putInt(weekStepsKey, value).apply();
    }
    public void setMonthSteps(int value) {
        prefs.edit().putInt(monthStepsKey, value).apply();
    }
    public void setStepOffset(int value) {
        prefs.edit().putInt(stepOffsetKey, value).apply();
    }
    public int getStepOffset() {
        return prefs.getInt(stepOffsetKey, 0);
    }
    public void markPrivacyAccepted() {
        prefs.edit().putBoolean(StringDecoder.decode(""), true).apply();
    }
    public boolean isPrivacyAccepted() {
        return prefs.getBoolean(StringDecoder.decode(""), false);
    }
    public void setSessionId(int sessionId) {
        prefs.edit().putInt(StringDecoder.decode(""), sessionId).apply();
    }
    public int getSessionId() {
        return prefs.getInt(StringDecoder.decode(""), -1);
    }
    public void setShareEnabled(boolean value) {
        prefs.edit().putBoolean(shareEnabledKey, value).apply();
    }
    public boolean isShareEnabled() {
        return prefs.getBoolean(shareEnabledKey, true);
    }
    public void setDailyGoal(int goal) {
        prefs.edit().putInt(dailyGoalKey, goal).apply();
    }
    public int getDailyGoal() {
        return prefs.getInt(dailyGoalKey, 0);
    }
    public void setUploadDone(boolean value) {
        prefs.edit().putBoolean(lastUploadTimeKey, value).apply();
    }
    public boolean isUploadDone() {
        return prefs.getBoolean(lastUploadTimeKey, false);
    }
    public static void markNotifyShown() {
        getInstance().prefs.edit().putBoolean(notifyShownKey, true).apply();
    }
    public static boolean isNotifyShown() {
        return getInstance().prefs.getBoolean(notifyShownKey, false);
    }
    public void markInitialized() {
        prefs.edit().putBoolean(initializedKey, true).apply();
    }

    public boolean isInitialized() {
        return prefs.getBoolean(initializedKey, false);
    }
    public void setLastStepCount(long lastCount) {
        prefs.edit().putLong(lastStepCountKey, lastCount).apply();
    }
    public long getLastStepCount() {
        return prefs.getLong(lastStepCountKey, 0);
    }
    public void recordLastOpenTime() {
        prefs.edit().putLong(lastOpenTimeKey, System.currentTimeMillis()).apply();
    }
    public long getLastOpenTime() {
        return prefs.getLong(lastOpenTimeKey, 0L);
    }
    public void setLastCheckTime() {
        prefs.edit().putLong(autoStartKey, System.currentTimeMillis()).apply();
    }
    public long getLastCheckTime() {
        return prefs.getLong(autoStartKey, 0L);
    }
    public static boolean isIntroShown() {
        return getInstance().prefs.getBoolean(introShownKey, false);
    }
    public static void markIntroShown() {
        getInstance().prefs.edit().putBoolean(introShownKey, true).apply();
    }
    public static boolean isPromoShown() {
        return getInstance().prefs.getBoolean(promoShownKey, false);
    }
    public static void markPromoShown() {
        getInstance().prefs.edit().putBoolean(promoShownKey, true).apply();
    }
    public static boolean isAdShown() {
        return getInstance().prefs.getBoolean(adShownKey, false);
    }
    public static void markAdShown() {
        getInstance().prefs.edit().putBoolean(adShownKey, true).apply();
    }
    public static boolean isTutorialShown() {
        return getInstance().prefs.getBoolean(tutorialShownKey, false);
    }
    public static void markTutorialShown() {
        getInstance().prefs.edit().putBoolean(tutorialShownKey, true).apply();
    }
    public void setUserToken(String str) {
        prefs.edit().putString(userTokenKey, str).apply();
    }
    public void recordTimeAt(int index) {
        prefs.edit().putLong(StringDecoder.decode("") + index + StringDecoder.decode(""), System.currentTimeMillis()).apply();
    }
    public long getTimeAt(int index) {
        return prefs.getLong(StringDecoder.decode("") + index + StringDecoder.decode(""), 0L);
    }

    public List<Long> getTimestamps(String key) {
        String str = prefs.getString(key, "");
        List<Long> list = new ArrayList<>();
        if (!TextUtils.isEmpty(str)) {
            for (String s : str.split(StringDecoder.decode(""))) {
                list.add(Long.parseLong(s));
            }
        }
        return list;
    }

    public void clearString(String key) {
        prefs.edit().putString(key, "").apply();
    }

    public void appendTimestamp(String key) {
        String s = prefs.getString(key, "");
        if (TextUtils.isEmpty(s)) {
            s += System.currentTimeMillis();
        } else {
            s += StringDecoder.decode("") + System.currentTimeMillis();
        }
        prefs.edit().putString(key, s).apply();
    }

    public void recordInstallTimeIfAbsent(long installTime) {
        if (!hasKey(installTimeKey)) {
            prefs.edit().putLong(installTimeKey, installTime).apply();
        }
    }

    public long getInstallTime() {
        return prefs.getLong(installTimeKey, System.currentTimeMillis());
    }

    public boolean hasKey(String str) {
        return prefs.contains(str);
    }

    // Removes every stored key except the last version and the wifi alert flag.
    public void clearPreferences() {
        for (String value : new ArrayList<>(getInstance().prefs.getAll().keySet())) {
            if (lastVersionKey.equals(value) || StringDecoder.decode("").equals(value))
                continue;
            getInstance().prefs.edit().remove(value).apply();
        }
    }

    public int getStepHistoryAt(int index) {
        String string = getInstance().prefs.getString(stepHistoryKey, StringDecoder.decode(""));
        String[] split = string.split(StringDecoder.decode(""));
        if (index >= 0) {
            if (index < split.length) {
                return Integer.parseInt(split[index]);
            }
        }
        return 0;
    }

    public void resetStepHistory() {
        getInstance().prefs.edit().putString(stepHistoryKey, StringDecoder.decode("")).apply();
    }

    public void recordDailyStep(int index) {
        String string = getInstance().prefs.getString(stepHistoryKey, StringDecoder.decode(""));
        String[] split = string.split(StringDecoder.decode(""));
        if (index >= 0 && index < split.length) {
            split[index] += "1";
        }
        getInstance().prefs.edit().putString(stepHistoryKey, android.text.TextUtils.join(StringDecoder.decode(""), split)).apply();
    }

    public void saveWithdrawRecords(List<WithDrawBean> records) {
        String json = new Gson().toJson(records);
        getInstance().prefs.edit().putString(StringDecoder.decode(""), json).apply();
    }

    public List<WithDrawBean> getWithdrawRecords() {
        String json = getInstance().prefs.getString(StringDecoder.decode(""), "");
        if (TextUtils.isEmpty(json)) {
            ArrayList<WithDrawBean> withdrawBeans = new ArrayList<>();
            withdrawBeans.add(new WithDrawBean(30000L, 1, 0L, "", true));
            withdrawBeans.add(new WithDrawBean(50000L, 1, 0L, "", false));
            withdrawBeans.add(new WithDrawBean(100000L, 0, 0L, "", false));
            withdrawBeans.add(new WithDrawBean(200000L, 0, 0L, "", false));
            saveWithdrawRecords(withdrawBeans);
            return withdrawBeans;
        } else {
            Type RecordType = new TypeToken<List<WithDrawBean>>() {
            }.getType();
            return new Gson().fromJson(json, RecordType);
        }
    }
}
