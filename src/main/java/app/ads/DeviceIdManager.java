/*
 * Collects several device identifiers into static string fields and reports them. getIdJson
 * snapshots the current values into a JSON object, and for each identifier still empty it starts a
 * fetch whose callback fills the matching field later, so early calls tend to return empty strings
 * that later calls see filled. initRiskEngine runs RiskControlEngine.init on the shared executor
 * and counts down idLatch when init returns. initZenbedex configures DeviceUtils and leads to
 * reportInit, which sends hsId and the secret key through ReportClient and updates its session.
 * The TY token path runs checks on SdkState, PermissionState and the config before calling
 * TokenClient.
 */
package app.ads;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import cn.shuzilm.core.Listener;
import cn.shuzilm.core.Main;
import cn.zenbedex.android.shell.FMAgent;
import cn.zenbedex.android.shell.inter.FMCallback;

import com.sdk.engine.AIDParams;
import com.sdk.engine.IDParams;
import com.sdk.engine.RiskControlEngine;

import java.util.HashMap;
import java.util.concurrent.CountDownLatch;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 设备 ID 管理器。
 *
 * <p>管理多个设备 ID 的获取、缓存以及风控引擎初始化：
 * <ul>
 *   <li>tdId：通过 FMAgent 获取</li>
 *   <li>smId：通过 {@link Main#getQueryID} 获取</li>
 *   <li>atId：通过 {@link RiskControlEngine#getUUID} 获取</li>
 *   <li>hsId：通过 DeviceUtils 获取</li>
 *   <li>tyId：通过 TokenClient 获取</li>
 * </ul>
 *
 * <p>风控引擎通过 {@link #initRiskEngine(Context, String)} 使用 OAID 初始化。
 */
public class DeviceIdManager {

    /**
     * Each field is written by its fetch callback and read by getIdJson, where an empty value
     * means not yet fetched and triggers a new fetch.
     */
    public static String smId = "";
    public static String atId = "";
    public static String tdId = "";
    public static String hsId = "";
    public static String tyId = "";
    /** 风控引擎初始化完成后 countDown */
    public static CountDownLatch idLatch = new CountDownLatch(1);

    /**
     * 获取设备 ID 汇总 JSON。
     *
     * <p>汇总同步已获取的 ID 字段，对未获取的 ID 触发异步获取。
     *
     * @return 设备 ID JSON
     */
    public static JSONObject getIdJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("tdId", nullToEmpty(tdId));
            json.put("smId", nullToEmpty(smId));
            json.put("atId", nullToEmpty(atId));
            // hsId is read synchronously when empty, unlike the other IDs, so it can already
            // appear in this same result.
            if (TextUtils.isEmpty(hsId)) {
                hsId = DeviceUtils.getHsId();
            }
            json.put("hsId", nullToEmpty(hsId));
            json.put("tyId", nullToEmpty(tyId));
        } catch (JSONException e) {
            // A JSONException stops filling the remaining keys, but the partial object is still
            // returned and the fetches below still run.
            e.printStackTrace();
        }

        // These fetches start after the snapshot, so their results appear only in later calls;
        // null callbacks mean only the static fields get updated.
        if (TextUtils.isEmpty(smId)) {
            fetchSmId(null);
        }
        if (TextUtils.isEmpty(atId)) {
            RiskControlEngine.getUUID(new UuidCallback(null));
        }
        if (TextUtils.isEmpty(tyId)) {
            fetchTyDeviceTokenAsync(null);
        }
        // initFMAgent runs on every call, whether or not tdId is already set.
        initFMAgent(LoginManager.getInstance().getContext(), null);

        return json;
    }


    /**
     * 获取 TY DeviceToken。
     *
     * <p>应在子线程调用。
     *
     * @param callback 结果回调
     */
    @WorkerThread
    public static void fetchTyDeviceToken(@Nullable IdCallback callback) {
        Context context = LoginManager.getInstance().getContext();

        // 前置检查：SDK 状态是否满足
        int precheckCode = 0;
        // Checks run in order and the first failing one sets the code; TokenClient.fetch runs only
        // when all of them pass.
        if (!SdkState.initialized.get()) {
            precheckCode = -10001;
        } else if (PermissionState.status == 0) {
            precheckCode = -10018;
        } else if (!SdkState.started.get()) {
            precheckCode = -10002;
        } else {
            // 未设置配置时使用默认配置
            SdkConfig config = SdkState.holder.config;
            if (!(config == null ? SdkDefaults.defaultConfig : config).isValid()) {
                precheckCode = -10019;
            }
        }

        InitResult result;
        if (precheckCode != 0) {
            String errMsg = "init error : " + precheckCode;
            result = new InitResult(precheckCode);
        } else {
            result = TokenClient.fetch(context, false, true);
        }

        // Only a zero code stores the token and calls back; on failure the callback is never
        // invoked and tyId keeps its old value.
        if (result.code == 0L) {
            tyId = result.token;
            if (callback != null) {
                callback.onIdResult(tyId);
            }
        } else {
            String msg = "getTyDeviceToken error " + result.code;
        }
    }

    public static String nullToEmpty(String value) {
        // Both null and the literal text "null" become empty, e.g. nullToEmpty("null") returns "";
        // any other value, including whitespace, passes through unchanged.
        if (value == null || "null".equals(value)) {
            return "";
        }
        return value;
    }

    /**
     * With no channel this does nothing; with the channel disabled it reports at once, otherwise
     * it reports from both onIdsReady and onInitResult, so reportInit may run more than once.
     */
    public static void initZenbedex(Context context) {
        AppConfig config = LoginManager.getInstance().getConfig();
        ChannelConfig channel = config.channel;
        if (channel == null) {
            return;
        }
        if (!channel.enabled) {
            reportInit(context, "init");
        } else {
            InitParams initParams = new InitParams(channel.appId, config.channelId);
            initParams.setMode(0);
            initParams.setDebug(true);
            DeviceUtils.initConfig(context, initParams);
            DeviceUtils.addListener(new PayloadFormat() {
                @Override
                public void onIdsReady(String hsid, String key, String caidId) {
                    reportInit(context, "init");
                }

                @Override
                public void onInitResult(boolean isLpInit, String uayp, String effx, String tloo, String uwts, String emn, String lukt) {
                    reportInit(context, "init");
                }

                @Override
                public void onError(String errInfo, String context) {
                }

                @Override
                public void onQueryResult(boolean b, JSONObject json) {
                }

                @Override
                public void onExtraResult(boolean b, JSONObject json) {
                }
            });
        }
    }

    /**
     * Each call initializes FMAgent again; tdId is set in onEvent, and if init throws, the
     * callback gets an empty string while tdId keeps its value.
     */
    public static void initFMAgent(Context context, @Nullable IdCallback callback) {
        try {
            HashMap<String, String> optionMap = new HashMap<>();
            optionMap.put(FMAgent.OPTION_PARTNER_CODE, "YOUR_PARTNER_CODE");
            FMAgent.initWithCallback(context, FMAgent.ENV_PRODUCTION, optionMap, new FMCallback() {
                @Override
                public void onEvent(String fmaResult) {
                    tdId = fmaResult;
                    if (callback != null) {
                        callback.onIdResult(fmaResult);
                    }
                }
            });
        } catch (Exception e) {
            if (callback != null) {
                callback.onIdResult("");
            }
        }
    }

    /**
     * The latch is replaced only when its count is not 1, that is after an earlier init counted it
     * down, so a pending latch is reused.
     */
    public static void initRiskEngine(Context context, String oaid) {
        if (idLatch.getCount() != 1) {
            idLatch = new CountDownLatch(1);
        }
        ReportRequest.executor.execute(() -> {
            try {
                AIDParams aidParams = new AIDParams();
                aidParams.setIDParams(new IDParams() {
                    @Override
                    public String getOaid() {
                        return oaid;
                    }
                });
                int result = RiskControlEngine.init(context, aidParams);
                // countDown runs only if init returns normally; if init throws, the exception is
                // swallowed and the latch stays at 1.
                idLatch.countDown();
                String msg = "init at result " + result;

            } catch (Exception e) {
            }
        });
    }


    /**
     * smId takes whatever id the listener delivers, including an empty one.
     */
    public static void fetchSmId(@Nullable IdCallback callback) {
        AppConfig config = LoginManager.getInstance().getConfig();
        Main.getQueryID(LoginManager.getInstance().getContext(), config.channelId, "", 1, new Listener() {
            @Override
            public void handler(String id) {
                smId = id;
                if (callback != null) {
                    callback.onIdResult(id);
                }
            }
        });
    }

    /**
     * Receives the fetched ID; initFMAgent also passes an empty string when its init throws.
     */
    public interface IdCallback {
        void onIdResult(String id);
    }

    public static void reportInit(Context context, String state) {
        String hsid = DeviceUtils.getHsId();
        // hsId is refreshed on every call, even with an empty value.
        hsId = hsid;
        String key = DeviceUtils.getSecret();
        // The report and session update happen only when both hsid and the key are non-empty.
        if (!TextUtils.isEmpty(hsid) && !TextUtils.isEmpty(key)) {
            AppConfig config = LoginManager.getInstance().getConfig();
            ChannelConfig data = config.channel;
            RequestBuilder.Builder builder = (RequestBuilder.Builder) new RequestBuilder.Builder(data.appId, data.appKey).setDeviceId(hsid).setType(1).setChannel(config.channelId).setKey(key);
            ReportClient.report(context, builder.build());
            Session session = ReportClient.getSession(data.appId);
            // The session for the app id may be absent, in which case only the report is sent.
            if (session != null) {
                session.setDeviceId(hsid);
                session.setKey(key);
                session.setStage(state);
            }
        }
    }

    public static void fetchTyDeviceTokenAsync(@Nullable IdCallback callback) {
        // On the main thread the blocking fetch moves to the shared executor; on any other thread
        // it runs inline and returns after any callback.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            ReportRequest.executor.execute(() -> fetchTyDeviceToken(callback));
        } else {
            fetchTyDeviceToken(callback);
        }
    }
}
