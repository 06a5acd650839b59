/*
 * Gathers device and sensor data, uploads it to a profiling endpoint and turns the reply into the
 * profile string handed to callers. The collect method registers sensors, runs a CollectTask on
 * its own thread and waits up to two seconds, then takes the collected bytes and passes them to
 * runProfile. runProfile picks the target URLs, reports the data, and sets the profileReady,
 * resultOk, failedResponse and cachedData fields along with the shared FMAgent.mStatus. getProfile
 * reads those fields to return either the stored failure reply, an encoded fallback payload or the
 * cached profile, and it schedules an UploadTask when no profile is ready. The static context,
 * request id and CollectorError entries are shared with other classes.
 */
package cn.zenbedex.android.device;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.text.TextUtils;
import android.util.Base64;

import cn.zenbedex.android.registry.ProfileRegistry;
import cn.zenbedex.android.common.ProfileDigest;
import cn.zenbedex.android.common.TaskScheduler;
import cn.zenbedex.android.common.util.LogUtil;
import cn.zenbedex.android.common.util.StorageUtil;
import cn.zenbedex.android.collect.upload.Reporter;
import cn.zenbedex.android.core.device.PackageUtils;
import cn.zenbedex.android.core.device.StringHelper;
import cn.zenbedex.android.device.info.DeviceIdStore;
import cn.zenbedex.android.device.info.DeviceInfoCollector2;
import cn.zenbedex.android.device.info.SensorDataCollector;
import cn.zenbedex.android.state.DeviceHost;
import cn.zenbedex.android.state.DeviceState;
import cn.zenbedex.android.transport.config.ConfigValues;
import cn.zenbedex.android.transport.config.LiteralMarks;
import cn.zenbedex.android.transport.config.StringDecoder;
import cn.zenbedex.android.shell.FMAgent;
import cn.zenbedex.android.shell.common.CollectorError;
import cn.zenbedex.android.shell.common.HelperJNI;
import cn.zenbedex.android.shell.exception.FMException;
import cn.zenbedex.android.shell.inter.FMCallback;
import cn.zenbedex.android.shell.utils.BoxUtil;
import cn.zenbedex.android.shell.utils.ContextUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Random;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Instance flags are written by collect and runProfile and read by getProfile, so getProfile
 * returns meaningful data only after collect has run at least once on the same instance.
 */
public class ProfileCollector {
    /**
     * Set to the wall-clock time at the start of each collection pass; it is public and static, so
     * every instance shares one value.
     */
    public static long startTime = 0L;

    /**
     * Stored by collect and reused by runProfile and getProfile for debug checks, storage and id
     * refresh, so it holds the context from the most recent collect call.
     */
    private static Context appContext;
    private long reportStart = 0L;
    private long elapsedMillis = 0L;
    private String cachedData;
    private DeviceInfoCollector2 collector;
    /**
     * True only after a reply that takes the success branch; while false, getProfile serves the
     * cached or fallback payload instead of cachedData.
     */
    private boolean profileReady = false;
    /**
     * False together with a non-empty failedResponse makes getProfile return the raw server reply;
     * other failures set it true so the fallback payload is served instead.
     */
    private boolean resultOk = false;
    private String failedResponse = "";
    /**
     * Regenerated at the start of every runProfile call.
     */
    public static String requestId = "";

    /**
     * Static accessor that lets code outside this class reach the private collector of a given
     * instance.
     */
    public static DeviceInfoCollector2 forCollector(ProfileCollector pc) {
        return pc.collector;
    }

    /**
     * Exposes the private runProfile to callers that hold an instance; any IOException or
     * JSONException from the report or the reply parsing reaches the caller.
     */
    public static String upload(ProfileCollector pc, byte[] data) throws IOException, JSONException
    {
        return pc.runProfile(data);
    }

    /**
     * Builds a JSON object with status 1, the SDK version, the current CollectorError code and
     * message, and the given message under the data key, then returns what BoxUtil.limitBox makes
     * of it with ConfigValues.boxLimit.
     */
    private String errorPayload(String message) throws JSONException {
        JSONObject json = new JSONObject();
        json.put(LiteralMarks.KEY_STATUS, 1);
        json.put(LiteralMarks.KEY_VERSION, StringDecoder.VERSION);

        String errorCode = CollectorError.getErrorCode();
        String errorMsg = CollectorError.getErrorMsg();
        json.put("e", errorCode);
        json.put("msg", errorMsg);
        json.put(LiteralMarks.KEY_DATA, message);
        String newMessage = BoxUtil.limitBox(json, ConfigValues.boxLimit);
        return newMessage;
    }

    // hex-decodes the input, then undoes the chained xor with the given key
    public static String decode(String source, int key) {
        // Any exception, for example the out-of-range write to bytes[0] when source is empty, is
        // caught and turns into an empty result. An odd trailing hex digit is ignored, and
        // characters outside lowercase 0-9a-f give -1 from indexOf and are not rejected.
        try {
            String chars = "0123456789abcdef";
            int length = source.length() / 2;
            char[] hexChars = source.toCharArray();
            byte[] bytes = new byte[length];
            for (int i = 0; i < length; ++i) {
                int pos = i * 2;
                int k = chars.indexOf(hexChars[pos]) << 4 | chars.indexOf(hexChars[pos + 1]);
                bytes[i] = (byte) k;
            }
            // The caller's key is xored with 123 before use, so a key of 0 becomes 123.
            key ^= 123;

            // The first byte uses a fixed mask of 9 and does not depend on the key.
            bytes[0] ^= 9;
            byte prev = bytes[0];
            // Each later byte is xored with the key and with the previous encoded byte, not the
            // decoded one; that is why tmp saves the encoded value before bytes[i] is overwritten.
            for (int i = 1; i < length; ++i) {
                byte tmp = bytes[i];
                bytes[i] = (byte) (prev ^ bytes[i] ^ key);
                prev = tmp;
            }
            return new String(bytes, "utf-8");
        } catch (Exception ignore) {
            ignore.printStackTrace();
        }
        return "";
    }

    /**
     * Called only with collected bytes. It throws JSONException when the reply is empty or not
     * JSON, and collect records that as ERROR_JSONERROR.
     */
    private String runProfile(byte[] data) throws IOException, JSONException {
        long collectEnd = System.currentTimeMillis();
        FMAgent.mStatus = FMAgent.STATUS_PROFILING;
        String env = FMAgent.CURRENT_ENV;

        HashMap params = new HashMap();
        params.put(decode("79206326792d6e", 74), ConfigValues.partnerCode);
        params.put(decode("7f5461557b537a", 60), StringDecoder.VERSION);
        String url = StringDecoder.PRODUCTION_URL;
        String response = "";
        // A custom host overrides the environment choice; without one, the sandbox URL is used
        // only for ENV_SANDBOX, and any other environment keeps the production URL.
        if (TextUtils.isEmpty(ConfigValues.customHost)) {
            if (FMAgent.ENV_SANDBOX.equals(env)) {
                url = (StringDecoder.SANDBOX_URL);
            } else if (FMAgent.ENV_PRODUCTION.equals(env)) {
                url = StringDecoder.PRODUCTION_URL;
            }

        } else {
            url = ConfigValues.customHost + StringDecoder.PROFILE_PATH;
        }

        requestId = newRequestId();

        // Target order: customUrl wins outright; otherwise alternateUrl and mirrorUrl decide the
        // branch. Mirror copies are sent with mode 0 and their replies are discarded, so only the
        // first report's reply is parsed.
        if (!TextUtils.isEmpty(ConfigValues.customUrl)) {
            if (ConfigValues.customUrlMode) {
                // customUrlMode chooses between report modes 1 and 0 for the custom URL.
                response = Reporter.report(ConfigValues.customUrl, params, data, 1);
            } else {
                response = Reporter.report(ConfigValues.customUrl, params, data, 0);
            }
            long reportEnd = System.currentTimeMillis();
            if (PackageUtils.isDebuggable(appContext)) {
                decode("5d2a", 65);
                String monitorStr = decode("5d3759522c553224", 80);
                monitorStr += ProfileDigest.digest(ConfigValues.customUrl, params);
                monitorStr += decode("299773a7df", 35) + decode("4114481038633f762c70580445004d78", 115) + reportStart;
                monitorStr += decode("25193019346951625b062f1b2b1353", 6) + reportEnd + decode("254f304f343f57334b343f4022442a3c", 80) + (reportEnd - collectEnd);
            }
        }
        else if (!TextUtils.isEmpty(ConfigValues.alternateUrl) && !TextUtils.isEmpty(ConfigValues.mirrorUrl)) {
            // With both alternateUrl and mirrorUrl set, the primary url built above is reported
            // with mode 2, not alternateUrl.
            response = Reporter.report(url, params, data, 2);
            Reporter.report(ConfigValues.mirrorUrl, params, data, 0);
        }
        else if (!TextUtils.isEmpty(ConfigValues.alternateUrl)) {
            response = Reporter.report(ConfigValues.alternateUrl, params, data, 0);
        }
        else {
            if (TextUtils.isEmpty(ConfigValues.mirrorUrl)) {
                response = Reporter.report(url, params, data, 2);
            }
            else {
                response = Reporter.report(url, params, data, 2);
                Reporter.report(ConfigValues.mirrorUrl, params, data, 0);
            }
        }

        TextUtils.isEmpty(response);
        JSONObject responseJson = new JSONObject(response);

        // Three outcomes follow from the status field. On success the profile is cached and the
        // device id refreshed. A second known status stores the raw reply for getProfile to
        // return. Any other status records ERROR_PROFILE_FAILED but leaves resultOk true, so
        // getProfile falls back to the encoded payload.
        if (decode("392e30", 85).equals(responseJson.optString(decode("6a746875", 3)))) {
            profileReady = true;
            resultOk = true;
            FMAgent.mStatus = FMAgent.STATUS_SUCCESSFUL;
            JSONObject dataObj = responseJson.optJSONObject(decode("7b1464127d0a", 120));
            if (dataObj != null) {
                cachedData = dataObj.optString(decode("7d5670587b7f56", 54));
                // The stored copy passes through StringHelper.convert, and getProfile applies the
                // same conversion when it reads a stored value back.
                if (!ConfigValues.disableCache) {
                    String dataStr = StringHelper.convert(cachedData);
                    StorageUtil.putString(appContext, StringDecoder.PROFILE_KEY, dataStr);
                }
            }
            DeviceIdStore.getInstance().refresh(appContext);
        } else if (decode("384935", 51).equals(responseJson.optString(decode("6a326833", 69)))) {
            FMAgent.mStatus = FMAgent.STATUS_FAILED;
            resultOk = false;
            failedResponse = response;
        } else {
            resultOk = true;
            FMAgent.mStatus = FMAgent.STATUS_FAILED;
            CollectorError.addError(CollectorError.TYPE.ERROR_PROFILE_FAILED, response);
        }
        // Clears the delay marker that collect adds before calling this method, so that marker
        // survives only when the upload throws before this point.
        CollectorError.remove(CollectorError.TYPE.ERROR_PROFILE_DELAY);
        return response;
    }

    /**
     * Starts a run asynchronously by submitting a StartTask to ProfileRegistry; nothing runs on
     * the calling thread.
     */
    public static void start() {

        StartTask task = new StartTask();
        ProfileRegistry.submit(task);

    }

    /**
     * Returns at once without registering when either the manager or the listener is null. A null
     * state registers every sensor type, while light, magnetic and gyroscope are left out when the
     * state disables them. An exception part way through is swallowed and leaves earlier
     * registrations in place, and collect removes them in its finally block.
     */
    private void registerSensors(SensorManager sm, SensorDataCollector sdc, DeviceHost provider) {
        DeviceState pdo = provider.getState();


        if (sm == null || sdc == null) {
            return;
        }
        try {
            Sensor sensor;

            sensor = sm.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            if (sensor != null) {
                sm.registerListener(sdc, sensor, SensorManager.SENSOR_DELAY_FASTEST);
            }
            // 重力传感器
            sensor = sm.getDefaultSensor(Sensor.TYPE_GRAVITY);
            if (sensor != null) {
                sm.registerListener(sdc, sensor, SensorManager.SENSOR_DELAY_FASTEST);
            }
            // 光线传感器
            if (pdo == null || pdo.lightEnabled()) {
                sensor = sm.getDefaultSensor(Sensor.TYPE_LIGHT);
                if (sensor != null) {
                    sm.registerListener(sdc, sensor, SensorManager.SENSOR_DELAY_FASTEST);
                }
            }

            // 磁场传感器
            if (pdo == null || pdo.magneticEnabled()) {
                sensor = sm.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
                if (sensor != null) {
                    sm.registerListener(sdc, sensor, SensorManager.SENSOR_DELAY_FASTEST);
                }
            }
            // 陀螺仪传感器
            if (pdo == null || pdo.gyroscopeEnabled()) {
                sensor = sm.getDefaultSensor(Sensor.TYPE_GYROSCOPE);
                if (sensor != null) {
                    sm.registerListener(sdc, sensor, SensorManager.SENSOR_DELAY_FASTEST);
                }
            }
            // 方向传感器
            sensor = sm.getDefaultSensor(Sensor.TYPE_ORIENTATION);
            if (sensor != null) {
                sm.registerListener(sdc, sensor, SensorManager.SENSOR_DELAY_FASTEST);
            }
        } catch (Exception ignored) {

        }
    }

    /**
     * nextInt(999999) yields 0 to 999998, and values below 100000 are raised by 100000, so the
     * suffix always has six digits; for example 42 becomes 100042, appended to the millisecond
     * timestamp.
     */
    private String newRequestId() {
        String result = "";
        Random r = new Random();
        int num = r.nextInt(999999);
        if (num < 100000) {
            num += 100000;
        }
        result += System.currentTimeMillis() + "" + num;
        return result;
    }

    /**
     * Hands an UploadTask bound to this instance to TaskScheduler, so the upload runs later, not
     * inside the current call.
     */
    private void scheduleUpload() {
        UploadTask task = new UploadTask(this);
        TaskScheduler.schedule(task);
    }

    public String getProfile(Context context) {
        try {
            long newTime = System.currentTimeMillis();
            // Whole days since FMAgent.mStartInitTime; for example 20 days re-initialises the
            // agent and sleeps 2.5 seconds before answering, 3 days re-initialises after the
            // fallback result is built, and 0 days does neither.
            int offset = (int) ((newTime - FMAgent.mStartInitTime) / (60 * 60 * 24 * 1000));
            if (offset > 15 && context != null) {
                FMAgent.init(context, FMAgent.ENV_PRODUCTION);
                Thread.sleep(2500);
            }

            // Priority order: the stored failure reply, then the fallback path while no profile is
            // ready, then cachedData.
            if (!resultOk && !TextUtils.isEmpty(failedResponse)) {
                return failedResponse;
            } else if (!profileReady) {
                String bin = ContextUtil.k₭₭₭₭K₭₭K₭(context);
                String data;
                if (!ConfigValues.disableCache) {
                    // A non-empty stored value is returned after conversion, and an upload is
                    // still scheduled to get a fresh profile.
                    if (!TextUtils.isEmpty(bin)) {
                        data = StringHelper.convert(bin);
                        scheduleUpload();
                        return data;
                    }
                    // With no stored value, an upload is scheduled only when the last attempt
                    // ended in the failed status; with caching disabled, one is always scheduled.
                    data = errorPayload(collector.getFallbackData());
                    if (FMAgent.mStatus.equals(FMAgent.STATUS_FAILED)) {
                        scheduleUpload();
                    }
                } else {
                    data = errorPayload(collector.getFallbackData());
                    scheduleUpload();
                }
                // The fallback is PROFILE_PREFIX followed by URL-safe Base64 of the payload with
                // no line wraps or padding.
                String result = StringDecoder.PROFILE_PREFIX + Base64.encodeToString(data.getBytes(StringDecoder.CHARSET), Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
                if (offset >= 1 && offset < 15 && context != null) {
                    FMAgent.init(context, FMAgent.ENV_PRODUCTION);
                }
                LogUtil.info(decode("4e0c56581456195411602c6d3b3568337e33782578", 85));
                return result;
            }
            return cachedData;
        } catch (Throwable err) {
            JSONObject errJson = CollectorError.catchErr(err);
            return errJson.toString();
        }
    }

    /**
     * Runs on the calling thread and blocks for up to two seconds while CollectTask runs. The
     * caller's latch is counted down and the callback fired in every case, including early return
     * and failure.
     */
    public void collect(Context context, String marker, CountDownLatch latch, DeviceHost provider) {
        profileReady = false;
        collector = DeviceInfoCollector2.getInstance(context);
        appContext = context;
        FMAgent.mStatus = FMAgent.STATUS_COLLECTING;
        SensorManager sensorManager = null;
        SensorDataCollector sensorDataCollector = null;
        if (appContext != null) {
            try {
                // When the first native call throws, the native library is loaded and the call is
                // retried once; a second failure is ignored and collection goes on.
                HelperJNI.exprot(21, new Object[] {appContext});
            }
            catch (Throwable e) {
                try {
                    System.loadLibrary(decode("7d0f750676176d", 111));
                    HelperJNI.exprot(21, new Object[] {appContext});
                } catch (Throwable e1) {}
            }

        }
        if (ConfigValues.collectSensors) {
            // Clears earlier sensor readings before new listeners are registered, so each pass
            // starts from empty data.
            SensorDataCollector.clear();
            sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
            sensorDataCollector = new SensorDataCollector();
            registerSensors(sensorManager, sensorDataCollector, provider);
        }

        CollectorError.remove(CollectorError.TYPE.ERROR_SHORT_INTERVAL);
        LogUtil.info(decode("5d36553f562e4d601e77113c5d3f533a1769117f11790779", 118));
        try {
            startTime = System.currentTimeMillis();
            CountDownLatch newLatch = new CountDownLatch(1);

            // A fresh single-thread executor per call, shut down right after submitting, so the
            // task still finishes but no thread is kept for reuse.
            ExecutorService executor = Executors.newSingleThreadExecutor();
            CollectTask task = new CollectTask(this, provider, newLatch);
            executor.execute(task);
            executor.shutdown();
            try {
                // The wait result is not checked; after two seconds the code reads whatever the
                // collector holds even if CollectTask is still running.
                newLatch.await(2000L, TimeUnit.MILLISECONDS);
            } catch (Throwable th) {
            }
            byte[] data = collector.collectBytes();
            if (data == null) {
                throw new FMException(decode("6d70716530203b2d2a2623223e243f6a796d716878693c683c68", 14));
            }
            // Marks the upload as pending; runProfile removes this marker when it finishes parsing
            // a reply.
            CollectorError.addError(CollectorError.TYPE.ERROR_PROFILE_DELAY, decode("59214d28422d4b680f6906641e", 120));
            reportStart = System.currentTimeMillis();

            // alwaysDemotion skips the upload entirely, so getProfile later serves the fallback
            // payload; the finally block still runs.
            if (ConfigValues.alwaysDemotion) {
                CollectorError.addError(CollectorError.TYPE.ERROR_ALWAYS_DEMOTION, decode("48395a2f42251161106912720f740e", 111));
                return;
            }
            runProfile(data);
        } catch (JSONException je) {
            resultOk = true;
            FMAgent.mStatus = FMAgent.STATUS_FAILED;
            CollectorError.addError(CollectorError.TYPE.ERROR_JSONERROR, "");
        } catch (Throwable e) {
            resultOk = true;
            FMAgent.mStatus = FMAgent.STATUS_FAILED;
            JSONObject errorJson = CollectorError.catchErr(e);
            CollectorError.addError(CollectorError.TYPE.ERROR_PROFILE_FAILED, errorJson);
        } finally {
            // Measured from reportStart, which is set only after data is collected; if collection
            // throws first, the value comes from an earlier run's start or from zero.
            elapsedMillis = System.currentTimeMillis() - reportStart;
            if (latch != null) {
                latch.countDown();
            }
            if (ConfigValues.collectSensors && sensorManager != null && sensorDataCollector != null) {
                sensorManager.unregisterListener(sensorDataCollector);
            }

            FMCallback callback = FMAgent.mfmCallBack;
            if (callback != null) {
                // The callback receives getProfile's result synchronously on this thread, so it
                // may schedule an upload or re-initialise FMAgent before returning.
                callback.onEvent(getProfile(context));
            }
        }

    }
}
