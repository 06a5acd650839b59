/*
 * Each call to initWithCallback holds the class lock, so concurrent inits update the shared
 * statics one at a time. The steps run in a fixed order: store the env and options, set the
 * context, init the identifier collector, install crash capture once, then queue the profile run.
 * init feeds the previous call's stored options and callback back in.
 */
package cn.zenbedex.android.shell;

import android.content.Context;

import cn.zenbedex.android.bugly.crashreport.CrashReporter;
import cn.zenbedex.android.common.ContextHolder;
import cn.zenbedex.android.common.TaskScheduler;
import cn.zenbedex.android.device.ProfileCollector;
import cn.zenbedex.android.flags.ConfigHolder;
import cn.zenbedex.android.identifier.Collector;
import cn.zenbedex.android.shell.inter.FMCallback;
import cn.zenbedex.android.transport.config.ConfigValues;

import java.util.HashMap;

/**
 * The SDK's public entry: keeps the environment, options and callback of the last init, records
 * when it was started and holds the status that the profile run moves through. Each init starts a
 * profile run on the SDK's worker; the first also puts the SDK's crash capture in front of the
 * crash handler that was there.
 */
public class FMAgent {
    public static final String ENV_PRODUCTION = "production";
    public static final String ENV_SANDBOX = "sandbox";

    public static final String OPTION_PARTNER_CODE = "partnerCode";

    public static final String STATUS_COLLECTING = "collecting";
    public static final String STATUS_PROFILING = "profiling";
    public static final String STATUS_SUCCESSFUL = "successful";
    public static final String STATUS_FAILED = "failed";

    public static String mStatus = "";
    public static String CURRENT_ENV = ENV_PRODUCTION;
    /**
     * Wall-clock milliseconds of the latest init; 0 before any init.
     */
    public static long mStartInitTime = 0L;
    public static FMCallback mfmCallBack;

    /**
     * Starts as an empty map, so the first plain init passes a non-null map that holds no partner
     * code; later options replace it rather than merge into it.
     */
    private static HashMap<String, String> mOptions = new HashMap<>();

    static final ProfileCollector profileCollector = new ProfileCollector();

    /**
     * Read and set only from initWithCallback, under the class lock, so the default handler is
     * wrapped at most once.
     */
    static boolean crashCaptureSet;

    /**
     * A first call passes an empty map and a null callback; a later call repeats the options and
     * callback of the call before it.
     */
    public static void init(Context context, String env) {
        initWithCallback(context, env, mOptions, mfmCallBack);
    }

    public static synchronized void initWithCallback(final Context context, final String env, HashMap<String, String> options, FMCallback callback) {
        CURRENT_ENV = env;
        // Null options keep the earlier map and partner code, and a map without partnerCode leaves
        // ConfigValues.partnerCode as it was.
        if (options != null) {
            mOptions = options;
            String partnerCode = options.get(OPTION_PARTNER_CODE);
            if (partnerCode != null) {
                ConfigValues.partnerCode = partnerCode;
            }
        }
        // Stored even when null, so passing null drops the earlier callback.
        mfmCallBack = callback;
        mStartInitTime = System.currentTimeMillis();
        ContextHolder.setContext(context);
        Collector.getInstance().init(context);
        setCrashCapture();
        // init returns before the run; the task uses this call's context and env, not statics that
        // a later init may change.
        TaskScheduler.schedule(new Runnable() {
            @Override
            public void run() {
                // Each run starts from a new empty ConfigHolder, which is not ready and has no
                // state.
                profileCollector.collect(context, env, null, new ConfigHolder());
            }
        });
    }

    private static void setCrashCapture() {
        if (crashCaptureSet) {
            return;
        }
        crashCaptureSet = true;
        // Captured once, so a crash is reported by the SDK first and then passed to the handler
        // that was set before the first init, if any.
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable throwable) {
                new CrashReporter().handleCrash(throwable);
                if (previous != null) {
                    previous.uncaughtException(thread, throwable);
                }
            }
        });
    }
}
