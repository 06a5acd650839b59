package com.pelvivel.step.app;

import android.app.Activity;

import androidx.annotation.Keep;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import app.ads.AppLogger;
import app.ads.AppPrefs;
import app.ads.StringDecoder;

public class AppLifecycleManager implements LifecycleObserver {

    private static final AppLifecycleManager instance = new AppLifecycleManager();

    public static AppLifecycleManager getInstance() {
        return instance;
    }

    /**
     * 当前是否是前台
     *
     * @return true - 前台  false - 后台
     */
    public boolean isForeground() {
        Lifecycle.State state = ProcessLifecycleOwner.get().getLifecycle().getCurrentState();
        return state.isAtLeast(Lifecycle.State.STARTED);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_ANY)
    @Keep
    public void onAny(LifecycleOwner owner, Lifecycle.Event event) {
        if (StepApplication.getInstance() != null) {
            if(event == Lifecycle.Event.ON_STOP) {
                // The app went to the background from this activity: BaseActivity.onResume sees its
                // tag when the app comes back and shows the splash again.
                Activity activity = StepApplication.currentActivity == null ? null : StepApplication.currentActivity.get();
                if (activity != null) {
                    AppPrefs.getInstance().setUserId(activity.getClass().getSimpleName());
                }
            }else if(event == Lifecycle.Event.ON_START){
            }
        }
        AppLogger.getInstance().log(StringDecoder.decode(""), StringDecoder.decode("") + event.name());
    }
}
