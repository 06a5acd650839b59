/*
 * Wraps one deferred ad request on a SyncFLAdLoader as a Runnable, either a plain load or a
 * load-and-show into a given view. Load-and-show tasks observe the loader owner's lifecycle and
 * rebroadcast every event to their Observable observers, who can read getState.
 */
package com.ad;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import java.lang.ref.WeakReference;
import java.util.Observable;

import app.ads.AdResult;
import app.ads.NativeAdView;

public class AdTask extends Observable implements Runnable, LifecycleObserver {

    private static final String TAG = "AdTask";

    private SyncFLAdLoader loader;
    /**
     * Held weakly so a queued task does not keep the activity alive; if it is collected before
     * run, the loader gets a failure instead.
     */
    private WeakReference<Activity> activityRef;
    private ViewGroup adViewParent;
    private NativeAdView adViewBinding;
    private boolean isLoadAndShow;

    public AdTask(SyncFLAdLoader loader) {
        this.loader = loader;
        this.isLoadAndShow = false;
    }

    public AdTask(SyncFLAdLoader loader, Activity activity, ViewGroup adViewParent, NativeAdView adViewBinding) {
        this.loader = loader;
        this.activityRef = new WeakReference<>(activity);
        this.adViewParent = adViewParent;
        this.adViewBinding = adViewBinding;
        this.isLoadAndShow = true;
        LifecycleOwner owner = loader.getOwner();
        if (owner != null) {
            // Only this constructor registers, so plain-load tasks never receive lifecycle events.
            owner.getLifecycle().addObserver(this);
        }
    }

    public SyncFLAdLoader getLoader() {
        return loader;
    }

    public Lifecycle.State getState() {
        LifecycleOwner owner = loader.getOwner();
        if (owner != null) {
            return owner.getLifecycle().getCurrentState();
        } else {
            // A loader with no owner is treated as destroyed.
            return Lifecycle.State.DESTROYED;
        }
    }

    @Override
    public void run() {
        if (isLoadAndShow) {
            Activity activity = activityRef.get();
            if (activity != null) {
                loader.loadAndShow(activity, adViewParent, adViewBinding);
            } else {
                loader.notifyFailure(new AdResult("load ad with null activity in adTask"));
            }
        } else {
            loader.loadAd3();
        }
    }

    @Override
    public String toString() {

        // The hash is printed in base 16, so 255 becomes ff.
        return getClass().getSimpleName() + "@" + Integer.toString(hashCode(), 16) + "{"
                + "loader=" + loader
                + ", isLoadAndShow=" + isLoadAndShow
                + "}";
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_ANY)
    public void onAny() {
        // Observable ignores notifyObservers unless setChanged was called first.
        setChanged();
        notifyObservers();
    }
}
