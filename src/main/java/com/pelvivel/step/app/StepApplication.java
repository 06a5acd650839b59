package com.pelvivel.step.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.ProcessLifecycleOwner;

import com.pelvivel.step.data.DB;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

import app.ads.AppPrefs;
import app.ads.LoginManager;
import app.ads.LoginState;
import app.ads.Logger;
import app.ads.StringDecoder;

public class StepApplication extends Application {

    private static StepApplication instance;

    /** Set once the main screen ran its start-up block in this process. */
    public static final AtomicBoolean adInitFlag = new AtomicBoolean(false);

    /** The activity in front (the last one resumed). */
    public static volatile WeakReference<Activity> currentActivity;

    /** Step counts; the step tasks read the milestones at indices 2, 4, 6 and 8. */
    public static final int[] taskRewards = {100, 500, 1000, 2000, 3000, 4000, 6000, 8000, 10000};

    /** Global ad switch: while set, no ad loads. */
    private static volatile boolean adDisabled;

    /** While false, the ks, baidu and gdt ad platforms are left out. */
    private static volatile boolean allPlatformsEnabled;

    private IWXAPI wxApi;

    public static StepApplication getInstance() {
        return instance;
    }

    public static boolean isAdDisabled() {
        return adDisabled;
    }

    public static boolean isAllPlatformsEnabled() {
        return allPlatformsEnabled;
    }

    /** Reads the sign-in state again; true when an account is signed in. */
    public static boolean refreshLoginState() {
        return LoginManager.getInstance().getLoginState() == LoginState.LOGGED_IN;
    }

    public IWXAPI getWxApi() {
        return wxApi;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        AppPrefs.init(this);
        DB.getInstance();
        registerActivityLifecycleCallbacks(new CurrentActivityTracker());
        ProcessLifecycleOwner.get().getLifecycle().addObserver(AppLifecycleManager.getInstance());
        // The analytics helper binds to the main looper and keeps this context. Its alive-time tick
        // (recordAliveTime) is not started: all its preference keys are hidden, i.e. the one empty
        // key that every other hidden preference of another type shares.
        Logger.getInstance(this);
        String wxAppId = StringDecoder.decode("");
        wxApi = WXAPIFactory.createWXAPI(this, wxAppId, true);
        wxApi.registerApp(wxAppId);
    }

    private static final class CurrentActivityTracker implements ActivityLifecycleCallbacks {
        @Override
        public void onActivityResumed(Activity activity) {
            currentActivity = new WeakReference<>(activity);
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            if (currentActivity != null && currentActivity.get() == activity) {
                currentActivity = null;
            }
        }
    }
}
