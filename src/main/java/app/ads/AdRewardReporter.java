/*
 * Builds one JSON object from the reward's device id, reward name, custom data and stage, and
 * hands it to Logger under KEY_U_R.
 */
package app.ads;

import com.pelvivel.step.app.StepApplication;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reports a verified reward-video reward (device, reward name, the ad's custom data and stage)
 * through the app's statistics.
 */
public final class AdRewardReporter {
    private static final AdRewardReporter INSTANCE = new AdRewardReporter();

    private AdRewardReporter() {
    }

    public static AdRewardReporter getInstance() {
        return INSTANCE;
    }

    public void report(String androidId, String rewardName, String customData, String stage) {
        JSONObject json = new JSONObject();
        try {
            json.put("android_id", androidId);
            json.put("reward_name", rewardName);
            json.put("custom_data", customData);
            // A null argument leaves its key out, since JSONObject.put with a null value removes
            // that key.
            json.put("stage", stage);
        } catch (JSONException e) {
            // If building the JSON fails, nothing is reported.
            return;
        }
        Logger.getInstance(StepApplication.getInstance()).reportJson(Logger.KEY_U_R, json);
    }
}
