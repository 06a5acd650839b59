/*
 * Loads and shows native or express ads for one slot id through FunAdSdk, reporting each stage to
 * AdTracker and to a replaceable AdLoadListener. The Builder checks sid, tag and lifecycle owner,
 * copies the size and count settings, and builds the FunAdSlot once. The constructor ties the
 * loader to the owner's lifecycle, so on destroy the listener is dropped and the owner is
 * unregistered from AdTaskManager. A load either goes through the shared listener holder (loadAd3,
 * then showIfReady later) or through a per-call NativeAdCallback that shows right after loading
 * (loadAndShow). Load errors, show errors, a successful show and rejected activity states each
 * remove the loader from AdTaskManager.
 */
package com.ad;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.fun.ad.sdk.ChannelNativeAds;
import com.fun.ad.sdk.FunAdInteractionListener;
import com.fun.ad.sdk.FunAdLoadListener;
import com.fun.ad.sdk.FunAdSdk;
import com.fun.ad.sdk.FunAdSlot;
import com.fun.ad.sdk.FunNativeAd2;
import com.fun.ad.sdk.FunNativeInfo;

import java.lang.ref.WeakReference;
import java.util.Objects;

import app.ads.AdLoadListener;
import app.ads.AdResult;
import app.ads.AdTracker;
import app.ads.AdTaskManager;
import app.ads.CallbackHolder;
import app.ads.DisplayUtils;
import app.ads.NativeAdView;
import app.ads.NativeChannelAdapter;
import app.ads.UnitCallback;

public final class SyncFLAdLoader {
   /**
    * Slot id used for loading, for the readiness check in showIfReady and for fetching the ad in
    * showNativeAd.
    */
   private final String sid;
   private final String tag;
   private final LifecycleOwner lifecycleOwner;
   private final String extraTag;
   private Context context;
   private Object extraObject;
   /**
    * -1 means unset. buildSlot passes a dimension only when it is zero or more, converting it from
    * dp to px first.
    */
   private int expressWidth = -1;
   private int expressHeight = -1;
   /**
    * Ads requested per load. The Builder replaces this default of 1 only with a positive count.
    */
   private int adCount = 1;
   /**
    * Built once by Builder.build through buildSlot, then reused by every load call.
    */
   private FunAdSlot slot;
   /**
    * Shared listener slot. setListener replaces it and the destroy observer sets it to null; every
    * reader checks get() for null before calling.
    */
   private final CallbackHolder<AdLoadListener> listenerHolder = new CallbackHolder<>(null);
   public static final String logTag = "SyncFLAdLoader";
   /**
    * Passed as a fixed argument in each AdTracker call. The other constants name the failure
    * reason given to trackLoadFail or trackShowFail.
    */
   public static final String unknown = "un_know";
   public static final String noReady = "no_ready";
   public static final String error = "err";
   public static final String noAd = "no_ad";
   public static final String activityError = "activity_error";

   /**
    * Used by loadAndShow so that a finished load leads straight to showing. As an inner class it
    * reports to the loader's shared listenerHolder instead of keeping a listener of its own.
    */
   public class NativeAdCallback extends AdLoadListener {
      /**
       * Owner and activity are weak references, so a cleared reference is treated as an invalid
       * state in onLoaded.
       */
      public WeakReference<LifecycleOwner> ownerRef;
      public WeakReference<Activity> activityRef;
      private WeakReference<SyncFLAdLoader> loaderRef;
      public ViewGroup container;
      public NativeAdView viewConfig;

      @Override
      public void onLoadFailed(AdResult result) {
         AdTaskManager.getInstance().remove(loaderRef.get());
         AdLoadListener callback = listenerHolder.get();
         if (callback != null) callback.onLoadFailed(result);
      }

      @Override
      public void onLoaded(boolean success) {
         final LifecycleOwner owner = ownerRef.get();
         final Activity activity = activityRef.get();
         // The caller receives onLoaded(true) before the state check, whatever the success
         // argument was. It can therefore see a load success followed by onShowFailed.
         final AdLoadListener callback = listenerHolder.get();
         if (callback != null) callback.onLoaded(true);

         // Showing requires the owner to be STARTED or RESUMED. An owner that has dropped back to
         // CREATED takes this failure path.
         if (activity == null || owner == null || !owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            AdTaskManager.getInstance().remove(loaderRef.get());
            if (callback != null) callback.onShowFailed(new AdResult("invalid activity state, activity is null or is finishing or is destroyed"));
            return;
         }
         showNativeAd(activity, container, viewConfig, callback, loaderRef.get());
      }

      public NativeAdCallback(Activity activity, LifecycleOwner owner, ViewGroup container, NativeAdView viewConfig, SyncFLAdLoader adLoader) {
         this.ownerRef = new WeakReference<>(owner);
         this.activityRef = new WeakReference<>(activity);
         this.loaderRef = new WeakReference<>(adLoader);
         this.container = container;
         this.viewConfig = viewConfig;
      }
   }

   /**
    * Bridges SDK show events to AdTracker and the listener. Show and error events end the task in
    * AdTaskManager, while click, close and reward events only forward.
    */
   public static class InteractionListener implements FunAdInteractionListener {
      private final AdLoadListener callback;
      private final String tag;
      private final Object extraObject;
      private WeakReference<SyncFLAdLoader> loaderRef;

      public InteractionListener(AdLoadListener callback, String tag, Object extraObject, SyncFLAdLoader loader) {
         this.callback = callback;
         this.tag = tag;
         this.extraObject = extraObject;
         this.loaderRef = new WeakReference<>(loader);
      }

      @Override
      public void onAdClicked(String sid, String code, String extra) {
         // The click is tracked under this listener's tag; the SDK's code and extra arguments are
         // not passed on.
         AdTracker.trackClick(sid, tag, unknown);
         if (callback != null) callback.onAdClicked();
      }

      @Override
      public void onAdClose(String sid) {
         if (callback != null) callback.onAdClosed();
      }

      @Override
      public void onAdError(String msg) {
         AdTaskManager.getInstance().remove(loaderRef.get());
         AdTracker.trackShowFail(msg, error, tag, unknown, false, 0);
         if (callback != null) callback.onShowFailed(new AdResult(msg));
      }

      @Override
      public void onAdShow(String sid, String code, String extra) {
         AdTaskManager.getInstance().remove(loaderRef.get());
         AdTracker.trackShown(sid, tag, unknown, false, 0);
         if (callback != null) callback.onAdShown();
      }

      @Override
      public void onRewardedVideo(String msg, String audioType, String extraData) {
         if (callback != null) callback.onRewardVerify();
      }
   }

   /**
    * Reads sid, the express sizes, adCount and context, so it must run after these fields are set.
    * For example, a height of 50 becomes dpToPx(context, 50), and -1 leaves the height out of the
    * slot.
    */
   public void buildSlot() {
      FunAdSlot.Builder builder = new FunAdSlot.Builder();
      builder.setSid(sid);

      if (expressHeight >= 0) {
         builder.setExpressHeight(DisplayUtils.dpToPx(context, expressHeight));
      }
      if (expressWidth >= 0) {
         builder.setExpressWidth(DisplayUtils.dpToPx(context, expressWidth));
      }
      builder.setAdCount(adCount);
      slot = builder.build();
   }

   /**
    * Loads into the SDK without showing. releaseOnDone is true, so the task is removed once the ad
    * has loaded and the listener gets onLoaded(false). Showing happens later through showIfReady.
    */
   public void loadAd3() {
      long startTime = System.currentTimeMillis();
      FunAdSdk.getAdFactory().loadAd(context, slot, new LoadListener(this, listenerHolder, tag, startTime, true));
   }

   /**
    * Queues a load task. If the manager still reports pending work right after the add, this
    * loader is removed again at once.
    */
   public void enqueueLoad() {
      AdTaskManager.getInstance().add(new AdTask(this));

      if (AdTaskManager.getInstance().hasPending()) {
         AdTaskManager.getInstance().remove(this);
      }
   }

   /**
    * The private CallbackHolder keeps NativeAdCallback out of listenerHolder. releaseOnDone false
    * leaves the task registered until InteractionListener or a failure path removes it.
    */
   public void loadAndShow(Activity activity, ViewGroup container, NativeAdView viewConfig) {
      long startTime = System.currentTimeMillis();

      FunAdSdk.getAdFactory().loadAd(context, slot, new LoadListener(this,
        new CallbackHolder<>(new NativeAdCallback(activity, lifecycleOwner, container, viewConfig, this)),
        tag, startTime, false));
   }

   /**
    * The view config is produced here, before the task is queued, and not when the task runs.
    */
   public void showLazy(Activity activity, ViewGroup container, UnitCallback<NativeAdView> callback) {
      NativeAdView viewConfig = callback.invoke();
      AdTaskManager.getInstance().add(new AdTask(this, activity, container, viewConfig));

      if (AdTaskManager.getInstance().hasPending()) {
         AdTaskManager.getInstance().remove(this);
      }
   }

   @Override
   public String toString() {
      // Produces, for example, SyncFLAdLoader@1b6d3586{sid='s1', tag='feed', ac=1, eh=-1, ew=-1,
      // ei=null}, with the hash code in hex.
      return this.getClass().getSimpleName() + '@' + Integer.toString(hashCode(), 16) +
        "{" +
        "sid='" + sid + '\'' +
        ", tag='" + tag + '\'' +
        ", ac=" + adCount +
        ", eh=" + expressHeight +
        ", ew=" + expressWidth +
        ", ei=" + extraObject +
        '}';
   }

   /**
    * Unset int fields here are 0. Height and width of 0 therefore pass the zero-or-more checks and
    * are copied, while an adCount of 0 keeps the loader's 1. A width of -5 leaves the loader at
    * -1, so buildSlot skips it.
    */
   public static class Builder {
      private Context context;
      private String sid;
      private String tag;
      private String extra;
      private int expressHeight;
      private int expressWidth;
      private int adCount;
      private LifecycleOwner owner;
      private Object extraObject;

      public Builder(Context c) {
         context = c;
      }

      public LifecycleOwner getOwner() {
         return owner;
      }

      public Builder setOwner(LifecycleOwner owner) {
         this.owner = owner;
         return this;
      }

      public Builder setSid(String sid) {
         this.sid = sid;
         return this;
      }

      public Builder setTag(String tag) {
         this.tag = tag;
         return this;
      }

      public Builder setExtra(String extra) {
         this.extra = extra;
         return this;
      }

      public Builder setExpressHeight(int height) {
         this.expressHeight = height;
         return this;
      }

      public Builder setExpressWidth(int width) {
         this.expressWidth = width;
         return this;
      }

      public Builder setAdCount(int count) {
         this.adCount = count;
         return this;
      }

      public Builder setExtraObject(Object extraObject) {
         this.extraObject = extraObject;
         return this;
      }

      public SyncFLAdLoader build() {
         // These throw NullPointerException with the given message before any loader exists, so no
         // lifecycle observer is registered.
         Objects.requireNonNull(sid, "sid can not be null");
         Objects.requireNonNull(tag, "tag can not be null");
         Objects.requireNonNull(owner, "lifecycleOwner can not be null");
         SyncFLAdLoader adLoader = new SyncFLAdLoader(this.context, owner, sid, tag, extra);
         adLoader.extraObject = extraObject;
         if (this.expressHeight >= 0) {
            adLoader.expressHeight = expressHeight;
         }
         if (this.expressWidth >= 0) {
            adLoader.expressWidth = expressWidth;
         }
         if (this.adCount > 0) {
            adLoader.adCount = adCount;
         }
         // Runs last because buildSlot reads the size and count fields copied just above.
         adLoader.buildSlot();
         return adLoader;
      }
   }

   /**
    * Receives SDK load results and forwards them to whichever holder it was given: the shared one
    * from loadAd3 or the private NativeAdCallback one from loadAndShow.
    */
   public static class LoadListener implements FunAdLoadListener {
       private String tag;
       private long startTime;
       private final CallbackHolder<AdLoadListener> listenerHolder;
       private boolean releaseOnDone;
       private WeakReference<SyncFLAdLoader> loaderRef;

       public LoadListener(SyncFLAdLoader loader, CallbackHolder<AdLoadListener> listenerHolder, String tag, long startTime, boolean releaseOnDone) {
           this.listenerHolder = listenerHolder;
           this.tag = tag;
           this.startTime = startTime;
           this.releaseOnDone = releaseOnDone;
           this.loaderRef = new WeakReference<>(loader);
       }

       @Override
       public void onAdLoaded(String sid) {
           // Elapsed load time in milliseconds. A start of 1000 and a current time of 1350 report
           // 350.
           long currentTimeMillis = System.currentTimeMillis() - this.startTime;
           AdLoadListener callback = listenerHolder.get();
           // Only loadAd3 removes the task on success. For loadAndShow the show is still pending.
           if (releaseOnDone) {
              AdTaskManager.getInstance().remove(loaderRef.get());
           }
           AdTracker.trackLoadSuccess(sid, tag, unknown, false, false, 0, currentTimeMillis);
           if (callback != null) {
              // On the loadAndShow path this reaches NativeAdCallback.onLoaded, which ignores the
              // argument.
              callback.onLoaded(false);
           }
       }

       @Override
       public void onError(String str) {
           long currentTimeMillis = System.currentTimeMillis();
           // A load error removes the task whatever releaseOnDone is.
           AdTaskManager.getInstance().remove(loaderRef.get());
           AdTracker.trackLoadFail(str, noAd, tag, unknown, false, 0);
           AdLoadListener callback = listenerHolder.get();
           if (callback != null) {
               callback.onLoadFailed(new AdResult(str));
           }
       }
   }

   public LifecycleOwner getOwner() {
      return lifecycleOwner;
   }

   public String getSid() {
      return sid;
   }

   public String getTag() {
      return tag;
   }

   public void setListener(AdLoadListener listener) {
      listenerHolder.set(listener);
   }

   /**
    * Registered by the constructor. On destroy it drops the shared listener, so later SDK events
    * for this loader reach no caller, and it unregisters the owner from the task manager.
    */
   public class MyLifecycleObserver implements LifecycleObserver {
      private MyLifecycleObserver() {}

      @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
      public void onDestroy() {
         clearListener();
         AdTaskManager.getInstance().unregister(lifecycleOwner);
      }
   }

   /**
    * The observer is registered immediately. A null owner is skipped here, although the Builder
    * never passes one.
    */
   public SyncFLAdLoader(Context context, LifecycleOwner owner, String sid, String tag, String extraTag) {
      this.context = context;
      this.lifecycleOwner = owner;
      this.sid = sid;
      this.tag = tag;
      this.extraTag = extraTag;
      registerLifecycleObserver();
   }

   private void registerLifecycleObserver() {
      if (this.lifecycleOwner != null) {
         this.lifecycleOwner.getLifecycle().addObserver(new MyLifecycleObserver());
      }
   }

   /**
    * Shared show step for showIfReady and NativeAdCallback. The given listener is wrapped in an
    * InteractionListener, which reports the show outcome and removes the task.
    */
   private void showNativeAd(Activity activity, ViewGroup container, NativeAdView viewConfig,
        final AdLoadListener callback, SyncFLAdLoader adLoader) {
      FunNativeAd2 nativeAd = FunAdSdk.getAdFactory().getNativeAd2(context, sid);
      // With no ad in the SDK, this returns with no callback and without removing the task.
      if (nativeAd == null) {
         return;
      }

      FunNativeInfo nativeInfo = nativeAd.getNativeInfo();
      // Ads that carry native info are shown through NativeChannelAdapter. Without native info, only
      // express ads can still be shown. Any other type ends in onShowFailed.
      if (nativeInfo != null) {
         ChannelNativeAds channelNativeAds = nativeInfo.getChannelNativeAds();
         String str = tag;
         NativeChannelAdapter channelAdConfig = new NativeChannelAdapter(
            context, channelNativeAds, str, new InteractionListener(callback, str, this.extraObject, adLoader));
         NativeAdView.NativeBinder infoView = new NativeAdView.NativeBinder(nativeAd, activity, container, viewConfig);
         nativeAd.show(activity, infoView, sid, channelAdConfig);
         return;
      }

      if (nativeAd.getNativeType() == FunNativeAd2.NativeType.EXPRESS) {
         nativeAd.show(activity, new NativeAdView.ExpressBinder(nativeAd, container), sid,
            new InteractionListener(callback, tag, this.extraObject, adLoader));
         return;
      }

      // Reached only when there is no native info and the type is not EXPRESS.
      AdTaskManager.getInstance().remove(adLoader);
      if (callback != null) {
         callback.onShowFailed(new AdResult("null native info and not express ad"));
      }
   }

   private void clearListener() {
      listenerHolder.set(null);
   }

   /**
    * Lets outside code end a task as a load failure, through the same removal and listener path as
    * an SDK load error.
    */
   public void notifyFailure(AdResult adResult) {
      AdTaskManager.getInstance().remove(this);
      AdLoadListener callback = listenerHolder.get();
      if (callback != null) {
         callback.onLoadFailed(adResult);
      }
   }

   /**
    * Checks run in order: the activity state first, then SDK readiness. Each failure removes the
    * task, tracks the reason and reports onShowFailed.
    */
   public void showIfReady(Activity activity, ViewGroup container, NativeAdView viewConfig) {
      AdLoadListener callback = listenerHolder.get();
      if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
         AdTaskManager.getInstance().remove(this);
         AdTracker.trackShowFail(sid, activityError, tag, unknown, false, 0);
         if (callback != null) {
            callback.onShowFailed(new AdResult("invalid activity state, activity is null or is finishing or is destroyed"));
         }
         return;
      }

      if (!FunAdSdk.getAdFactory().isAdReady(sid)) {
         AdTaskManager.getInstance().remove(this);
         AdTracker.trackShowFail(sid, noReady, tag, unknown, false, 0);
         if (callback != null) {
            callback.onShowFailed(new AdResult("can not show ad when it is not ready"));
         }
         return;
      }

      // The show start is tracked only after both checks pass. The outcome arrives through
      // InteractionListener or the failure paths of showNativeAd.
      AdTracker.trackShowStart(sid, tag, unknown, false);
      showNativeAd(activity, container, viewConfig, callback, this);
   }
}
