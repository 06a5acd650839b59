/*
 * Wraps the FunAdSdk ad factory so screens can load, show and refresh ads for one slot id, and
 * reports each stage through AdTracker. Each public entry point first runs checkBlocked. A
 * non-null result goes to the registered listener's onError and ends the call. Otherwise
 * applyForbiddenPlatforms sets the SDK's global platform filter before the factory is asked to
 * load or show. When a load must be followed by a show, a ShowCallback in its own CallbackHolder
 * turns the loaded event into a show and forwards results to the listener in callbackHolder, which
 * is cleared when the owning lifecycle is destroyed.
 */
package com.ad;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.LinearLayout;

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
import com.fun.ad.sdk.internal.api.flavor.RipperFunAdListener;
import com.fun.ad.sdk.internal.api.ripper.RippedAd;
import com.pelvivel.step.app.StepApplication;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.Objects;

import app.ads.AccountManager;
import app.ads.AdCache;
import app.ads.AdConfigParser;
import app.ads.AdConfigParser.AdConfig;
import app.ads.AdLoadListener;
import app.ads.AdResult;
import app.ads.AdTracker;
import app.ads.CallbackHolder;
import app.ads.DisplayUtils;
import app.ads.LoginError;
import app.ads.LoginManager;
import app.ads.Logger;
import app.ads.NativeAdView;
import app.ads.NativeChannelAdapter;
import app.ads.RefreshableBanner;
import app.ads.ThresholdCalc;
import app.ads.UnitCallback;

/**
 * 广告加载器
 */

public final class FLAdLoader {
    private static final String LOG_TAG = "FLAdLoader";

    /**
     * Reason labels passed to AdTracker and Logger; REASON_UNKNOWN also fills the tracker's third
     * argument on nearly every call.
     */
    public final static String REASON_NO_READY = "no_ready";
    public final static String REASON_NO_AD = "no_ad";
    public final static String REASON_ACTIVITY_ERROR = "activity_error";
    public final static String REASON_ERROR = "err";
    public final static String REASON_UNKNOWN = "un_know";

    /**
     * Read only to build the messages of blocked AdResults; createLoader leaves it null.
     */
    private final String adSlotKey;
    private final String sid;
    private final String tag;
    /**
     * Used for SDK load calls, for size conversion in buildSlot, and for lifecycle binding.
     */
    private Context context;
    private FunAdSlot adSlot;
    /**
     * Defaults: one ad per request, and -1 for each express size, meaning unset, so buildSlot
     * leaves that size to the SDK.
     */
    private int adCount = 1;
    private int expressHeight = -1;
    private int expressWidth = -1;
    /**
     * Starts empty and is filled by setCallback. LoadListener and ShowCallback read it when an
     * event arrives, so a listener set after a load starts still receives that load's result.
     */
    private CallbackHolder<AdLoadListener> callbackHolder = new CallbackHolder<>(null);

    /**
     * Does not build adSlot. Callers using this constructor directly must call buildSlot before
     * any load or show, since those read adSlot.
     */
    public FLAdLoader(Context context, String sid, String tag, String adSlotKey) {
        this.context = context;
        this.sid = sid;
        this.tag = tag;
        this.adSlotKey = adSlotKey;
        bindLifecycle();
    }

    /**
     * The builder's adCount stays 0, which is not above zero, so the loader keeps its default of
     * 1. The builder's adSlotKey stays null.
     */
    public static FLAdLoader createLoader(String sid, String tag) {
        int screenWidth = DisplayUtils.getScreenWidth();
        int screenHeight = DisplayUtils.getScreenHeight();
        return new FLAdLoader.Builder(StepApplication.getInstance())
                .setExpressWidth(screenWidth)
                .setExpressHeight(screenHeight)
                .setSid(sid)
                .setTag(tag)
                .build();
    }

    /**
     * Replaces any previous listener and returns this for chaining.
     */
    public FLAdLoader setCallback(AdLoadListener callback) {
        this.callbackHolder.set(callback);
        return this;
    }

    private void clearCallback() {
        this.callbackHolder.set(null);
    }

    /**
     * Without a LifecycleOwner context nothing observes destruction, so the listener stays until
     * setCallback(null) is called.
     */
    private void bindLifecycle() {
        if (context instanceof LifecycleOwner) {
            ((LifecycleOwner) context).getLifecycle().addObserver(new MyLifecycleObserver());
        }
    }

    /**
     * Returns null when loading may go ahead; otherwise returns an AdResult whose code tells which
     * rule blocked it. Checks run in a fixed order and the first match wins: global ad switch (4),
     * the gated slot's guide and switch checks (5, then 2), the forbidden switch with a login
     * error (3), then a null sid (4). Each blocked path first logs REASON_NO_AD with its own
     * label.
     */
    private AdResult checkBlocked() {
        if (StepApplication.isAdDisabled()) {
            Logger.getInstance(StepApplication.getInstance()).reportEventWithValue(REASON_NO_AD, "organ");
            return new AdResult(4,
                    "No Load: Switch off for adSlotKey : " + adSlotKey + " , sid :" + sid);
        }
        // Read once and shared by the slot-specific switch check and the forbidden check below.
        AdConfig adConfig = AdConfigParser.getAdConfig(AdCache.Keys.RED_PKG_RISK);

        // Only this one sid is gated on the new-user guide and on adSwitchOn; other sids skip both
        // checks.
        if (TextUtils.equals(getSid(), "6011004491-947266114")) {
            if (!AccountManager.isNewUserGuideShown()) {
                Logger.getInstance(StepApplication.getInstance()).reportEventWithValue(REASON_NO_AD, "hv_n_g");
                return new AdResult(5,
                        "No Load: Switch off for adSlotKey : " + adSlotKey + " , sid :" + sid + ", now new user guide is not show");
            }
            if (!adConfig.adSwitchOn) {
                Logger.getInstance(StepApplication.getInstance()).reportEventWithValue(REASON_NO_AD, "hv_sw_o");
                return new AdResult(2,
                        "No Load: Switch off for adSlotKey : " + adSlotKey + " , sid :" + sid + ", adSw is false");
            }
        }

        //被风控, 满足开关的广告不加载
        if (adConfig.forbiddenSwitchOn) {
            // A stored login error blocks loading only while forbiddenSwitchOn is set; its message
            // is appended to the result.
            LoginError loginError = LoginManager.getInstance().getLoginError();
            if (loginError != null) {
                Logger.getInstance(StepApplication.getInstance()).reportEventWithValue(REASON_NO_AD, "forbidden");
                return new AdResult(3,
                        "No Load: Switch off for adSlotKey : " + adSlotKey + " , sid :" + sid + ", " + loginError.message);
            }
        }

        // Reachable only through the public constructor, since Builder.build rejects a null sid;
        // TextUtils.equals above tolerates null, so the earlier checks do not throw first.
        if (sid == null) {
            Logger.getInstance(StepApplication.getInstance()).reportEventWithValue(REASON_NO_AD, "sid_null");
            return new AdResult(4,
                    "No Load: Switch off for adSlotKey : " + adSlotKey + " , sid :" + sid);
        }
        return null;
    }

    /**
     * Two sids get the ripper listener, which has extra close and reward handling; all others get
     * InteractionAdListener. The listener held now is captured, so a later setCallback does not
     * redirect a show already under way.
     */
    private FunAdInteractionListener createInteractionListener() {
        if (TextUtils.equals(getSid(), "6071004487-869501297") || TextUtils.equals(getSid(), "6071004488-2105626531")) {
            return new FLAdLoader.RipperAdListener(callbackHolder.get(), tag);
        }


        return new InteractionAdListener(callbackHolder.get(), tag);
    }

    /**
     * Passes each non-negative express size through DisplayUtils.toPx before setting it; must run
     * after sizes and count are final, since adSlot is not rebuilt automatically.
     */
    public void buildSlot() {
        FunAdSlot.Builder slotBuilder = new FunAdSlot.Builder();
        slotBuilder.setSid(sid);
        if (expressHeight >= 0) {
            slotBuilder.setExpressHeight(DisplayUtils.toPx(context, expressHeight));
        }
        if (expressWidth >= 0) {
            slotBuilder.setExpressWidth(DisplayUtils.toPx(context, expressWidth));
        }
        slotBuilder.setAdCount(adCount);
        adSlot = slotBuilder.build();
    }

    public String getSid() {
        return sid;
    }

    /**
     * Fields start at 0 or null, and build copies only a positive adCount and non-negative sizes.
     * An unset size is therefore 0, not -1: with no setExpressHeight call, expressHeight becomes 0
     * and the slot gets toPx(context, 0).
     */
    public static class Builder {
        private String sid;
        private String tag;
        private int expressWidth;
        private int expressHeight;
        private Context context;
        private String adSlotKey;
        private int adCount;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setAdCount(int adCount) {
            this.adCount = adCount;
            return this;
        }

        public Builder setAdSlotKey(String adSlotKey) {
            this.adSlotKey = adSlotKey;
            return this;
        }

        public Builder setExpressHeight(int expressHeight) {
            this.expressHeight = expressHeight;
            return this;
        }

        public Builder setExpressWidth(int expressWidth) {
            this.expressWidth = expressWidth;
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

        /**
         * Throws NullPointerException with the given message when sid or tag was never set. The
         * slot is built last, after all fields are copied.
         */
        public FLAdLoader build() {
            Objects.requireNonNull(sid, "sid can not be null");
            Objects.requireNonNull(tag, "tag can not be null");
            FLAdLoader result = new FLAdLoader(context, sid, tag, adSlotKey);
            if (expressHeight >= 0) {
                result.expressHeight = expressHeight;
            }
            if (expressWidth >= 0) {
                result.expressWidth = expressWidth;
            }
            if (adCount > 0) {
                result.adCount = adCount;
            }
            result.buildSlot();
            return result;
        }
    }

    public String getTag() {
        return tag;
    }

    /**
     * Records show start before checking readiness. When no ad is ready it falls through to
     * showOrLoadAd, which runs checkBlocked again and does its own load tracking.
     */
    public void showAd2(Activity activity) {
        AdResult adResult = checkBlocked();
        if (adResult != null) {
            AdLoadListener callback = callbackHolder.get();
            if (callback != null) {
                callback.onError(adResult);
            }
            return;
        }
        AdTracker.trackShowStart(sid, tag, REASON_UNKNOWN, false);
        if (FunAdSdk.getAdFactory().isAdReady(getSid())) {
            applyForbiddenPlatforms();
            FunAdSdk.getAdFactory().showAd(activity, null, adSlot.getSid(), createInteractionListener());
        } else {
            showOrLoadAd(activity, null);
        }
    }

    /**
     * A ready ad is shown at once into container. Otherwise a load is started whose ShowCallback
     * shows the ad when it arrives, and the listener then gets onLoaded(true) instead of
     * onLoaded(false).
     */
    public void showOrLoadAd(Activity activity, ViewGroup container) {
        AdResult adResult = checkBlocked();
        if (adResult != null) {
            AdLoadListener callback = callbackHolder.get();
            if (callback != null) {
                callback.onError(adResult);
            }
            return;
        }
        if (FunAdSdk.getAdFactory().isAdReady(getSid())) {
            AdTracker.trackShowStart(sid, tag, REASON_UNKNOWN, false);
            applyForbiddenPlatforms();
            FunAdSdk.getAdFactory().showAd(activity, container, adSlot.getSid(), createInteractionListener());
        } else {
            long loadStartTime = System.currentTimeMillis();
            AdTracker.trackLoadStart(sid, tag, REASON_UNKNOWN, false, 0);
            applyForbiddenPlatforms();
            FunAdSdk.getAdFactory().loadAd(context, adSlot, new LoadListener(new CallbackHolder<AdLoadListener>(new ShowCallback(activity, container)), tag, loadStartTime));
        }
    }

    /**
     * Only loads. The shared callbackHolder is passed on, so the listener gets onLoaded(false) and
     * must show later, for example through showLoadedAd or showAd2. If the holder was cleared on
     * destroy, the result is dropped.
     */
    public void loadAd2() {
        AdResult adResult = checkBlocked();
        if (adResult != null) {
            AdLoadListener callback = callbackHolder.get();
            if (callback != null) {
                callback.onError(adResult);
            }
            return;
        }
        long loadStartTime = System.currentTimeMillis();
        AdTracker.trackLoadStart(sid, tag, REASON_UNKNOWN, false, 0);
        applyForbiddenPlatforms();
        FunAdSdk.getAdFactory().loadAd(context, adSlot, new FLAdLoader.LoadListener(callbackHolder, tag, loadStartTime));
    }

    /**
     * Never starts a load: it needs an ad already loaded for sid and a live activity, and
     * otherwise reports through onShowError rather than onError.
     */
    public void showLoadedAd(Activity activity, ViewGroup container, NativeAdView viewCallback) {
        AdResult adResult = checkBlocked();
        if (adResult != null) {
            AdLoadListener callback = callbackHolder.get();
            if (callback != null) {
                callback.onError(adResult);
            }
            return;
        }
        AdLoadListener callback = callbackHolder.get();
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            AdTracker.trackShowFail(sid, REASON_ACTIVITY_ERROR, tag, "un_know", false, 0);
            if (callback != null) {
                callback.onShowError(new AdResult("invalid activity state, activity is null or is finishing or is destroyed"));
            }
            return;
        }
        if (FunAdSdk.getAdFactory().isAdReady(sid)) {
            AdTracker.trackShowStart(sid, tag, REASON_UNKNOWN, false);
            showNativeAd(activity, container, viewCallback, callback);
        } else {
            AdTracker.trackShowFail(sid, REASON_NO_READY, tag, REASON_UNKNOWN, false, 0);
            if (callback != null) {
                callback.onShowError(new AdResult("can not show ad when it is not ready"));
            }
        }
    }

    /**
     * Three outcomes. Native info present leads to a NativeBinder with a channel adapter. Missing
     * info on an EXPRESS ad leads to an ExpressBinder into container. Anything else, or a null
     * native ad, is tracked as REASON_NO_AD and reported through onShowError.
     */
    private void showNativeAd(Activity activity, ViewGroup container, NativeAdView viewCallback, AdLoadListener callback) {
        FunNativeAd2 nativeAd2 = FunAdSdk.getAdFactory().getNativeAd2(context, sid);
        if (nativeAd2 != null) {
            FunNativeInfo nativeInfo = nativeAd2.getNativeInfo();
            if (nativeInfo != null) {
                ChannelNativeAds channelAds = nativeInfo.getChannelNativeAds();
                NativeChannelAdapter channelAdapter = new NativeChannelAdapter(context, channelAds, tag, new InteractionAdListener(callback, tag));
                NativeAdView.NativeBinder nativeBinder = new NativeAdView.NativeBinder(nativeAd2, activity, container, viewCallback);
                nativeAd2.show(activity, nativeBinder, sid, channelAdapter);
            } else {
                if (nativeAd2.getNativeType() == FunNativeAd2.NativeType.EXPRESS) {
                    NativeAdView.ExpressBinder expressBinder = new NativeAdView.ExpressBinder(nativeAd2, container);
                    nativeAd2.show(activity, expressBinder, sid, new InteractionAdListener(callback, tag));
                } else {
                    AdTracker.trackShowFail(sid, REASON_NO_AD, tag, REASON_UNKNOWN, false, 0);
                    if (callback != null) {
                        callback.onShowError(new AdResult("null native info and not express ad"));
                    }
                }
            }
        } else {
            AdTracker.trackShowFail(sid, REASON_NO_AD, tag, REASON_UNKNOWN, false, 0);
            if (callback != null) {
                callback.onShowError(new AdResult("null nativeAd2"));
            }
        }
    }

    /**
     * Loads even when an ad is already ready. Because the ShowCallback carries viewCallback, the
     * show goes through showNativeAd rather than the factory's showAd.
     */
    public void loadAndShowInto(Activity activity, ViewGroup container, NativeAdView viewCallback) {
        AdResult adResult = checkBlocked();
        if (adResult != null) {
            AdLoadListener callback = callbackHolder.get();
            if (callback != null) {
                callback.onError(adResult);
            }
            return;
        }
        long loadStartTime = System.currentTimeMillis();
        AdTracker.trackLoadStart(sid, tag, REASON_UNKNOWN, false, 0);
        applyForbiddenPlatforms();
        FunAdSdk.getAdFactory().loadAd(context, adSlot, new LoadListener(new CallbackHolder<AdLoadListener>(new ShowCallback(activity, container, viewCallback)), tag, loadStartTime));
    }

    /**
     * Used by loadRefreshableBanner: every refresh starts a new load, and viewCallback.invoke() is
     * called then to supply the view for that load.
     */
    private void reloadAd(Activity activity, RefreshableBanner banner, UnitCallback<NativeAdView> viewCallback, boolean manual) {
        long loadStartTime = System.currentTimeMillis();
        AdTracker.trackLoadStart(sid, tag, REASON_UNKNOWN, false, 0);
        applyForbiddenPlatforms();
        FunAdSdk.getAdFactory().loadAd(context, adSlot, new LoadListener(new CallbackHolder<AdLoadListener>(new ShowCallback(activity, banner, viewCallback.invoke())), tag, loadStartTime));
    }

    /**
     * Automatic refreshes reuse a ready ad through showLoadedAd, which runs checkBlocked again;
     * otherwise they load without load-start tracking. Manual refreshes always track and load
     * anew.
     */
    private void refreshAd(Activity activity, RefreshableBanner banner, UnitCallback<NativeAdView> viewCallback, boolean manual) {
        long loadStartTime = System.currentTimeMillis();
        if (!manual) {
            boolean isAdReady = FunAdSdk.getAdFactory().isAdReady(sid);
            if (isAdReady) {
                showLoadedAd(activity, banner, viewCallback.invoke());
            } else {
                applyForbiddenPlatforms();
                FunAdSdk.getAdFactory().loadAd(context, adSlot, new LoadListener(new CallbackHolder<AdLoadListener>(new ShowCallback(activity, banner, viewCallback.invoke())), tag, loadStartTime));
            }
        } else {
            AdTracker.trackLoadStart(sid, tag, REASON_UNKNOWN, false, 0);
            applyForbiddenPlatforms();
            FunAdSdk.getAdFactory().loadAd(context, adSlot, new LoadListener(new CallbackHolder<AdLoadListener>(new ShowCallback(activity, banner,viewCallback.invoke())), tag, loadStartTime));
        }
    }

    /**
     * Same setup as loadRefreshableBanner except that refreshes go through refreshAd, which may
     * reuse a ready ad. Any views already in container are removed.
     */
    public void addRefreshableBanner(Activity activity, ViewGroup container, AdConfig config, UnitCallback<NativeAdView> viewCallback) {
        AdResult adResult = checkBlocked();
        if (adResult != null) {
            AdLoadListener callback = callbackHolder.get();
            if (callback != null) {
                callback.onError(adResult);
            }
            return;
        }
        RefreshableBanner banner = new RefreshableBanner(activity);
        banner.setOnRefreshListener(manual -> refreshAd(activity, banner, viewCallback, manual));
        container.removeAllViews();
        ViewGroup.LayoutParams parentParams = container.getLayoutParams();
        // In a LinearLayout with a nonzero weight the banner fills the container (-1 is
        // MATCH_PARENT). Otherwise it fills the width and wraps its height (-2 is WRAP_CONTENT).
        if (parentParams instanceof LinearLayout.LayoutParams && ((LinearLayout.LayoutParams) parentParams).weight != 0) {
            container.addView(banner, new ViewGroup.LayoutParams(-1, -1));
        } else {
            container.addView(banner, new ViewGroup.LayoutParams(-1, -2));
        }
        // Called after the banner is attached to container.
        banner.bind(activity, config);
    }

    /**
     * Every refresh goes through reloadAd and always starts a fresh load.
     */
    public void loadRefreshableBanner(Activity activity, ViewGroup container, UnitCallback<NativeAdView> viewCallback, AdConfig config) {
        AdResult adResult = checkBlocked();
        if (adResult != null) {
            AdLoadListener callback = callbackHolder.get();
            if (callback != null) {
                callback.onError(adResult);
            }
            return;
        }
        RefreshableBanner banner = new RefreshableBanner(activity);
        banner.setOnRefreshListener(manual -> reloadAd(activity, banner, viewCallback, manual));
        container.removeAllViews();
        ViewGroup.LayoutParams parentParams = container.getLayoutParams();
        if (parentParams instanceof LinearLayout.LayoutParams && ((LinearLayout.LayoutParams) parentParams).weight != 0) {
            container.addView(banner, new ViewGroup.LayoutParams(-1, -1));
        } else {
            container.addView(banner, new ViewGroup.LayoutParams(-1, -2));
        }
        banner.bind(activity, config);
    }

    /**
     * The filter is global SDK state, so it is reapplied before each load or show. When not all
     * platforms are enabled, three platform names are forbidden; otherwise null is passed.
     */
    private void applyForbiddenPlatforms() {
        if (!StepApplication.isAllPlatformsEnabled()) {
            HashSet<String> platforms = new HashSet<>();
            platforms.add("ks");
            platforms.add("baidu");
            platforms.add("gdt");
            FunAdSdk.setForbiddenPlatforms(platforms);
        } else {
            FunAdSdk.setForbiddenPlatforms(null);
        }
    }


    /**
     * Measures load time from the caller's start timestamp. For example, a start at 1000 ms and
     * onAdLoaded at 1350 ms report a costTime of 350. The holder is read at event time, so a
     * cleared holder silently drops the result.
     */
    public static class LoadListener implements FunAdLoadListener {
        private final CallbackHolder<AdLoadListener> callback;
        private String tag;
        private long startTime;

        public LoadListener(CallbackHolder<AdLoadListener> callback, String tag, long startTime) {
            this.callback = callback;
            this.tag = tag;
            this.startTime = startTime;
        }

        @Override
        public void onAdLoaded(String sid) {
            long costTime = System.currentTimeMillis() - startTime;
            AdTracker.trackLoadSuccess(sid, tag, REASON_UNKNOWN, false, false, 0, costTime);
            AdLoadListener adLoadListener = callback.get();
            if (adLoadListener != null) {
                adLoadListener.onLoaded(false);
            }
        }

        @Override
        public void onError(String sid) {
            AdTracker.trackLoadFail(sid, REASON_NO_AD, tag, REASON_UNKNOWN, false, 0);
            AdLoadListener adLoadListener = callback.get();
            if (adLoadListener != null) {
                // The error result carries only the sid; the SDK callback gives no further detail.
                AdResult adResult = new AdResult(sid);
                adLoadListener.onError(adResult);
            }
        }
    }

    /**
     * Besides tracking and forwarding, each show triggers a background preload so the slot has an
     * ad ready next time. Preloads use the tag fl_pre_ld and no listener.
     */
    public static class InteractionAdListener implements FunAdInteractionListener {
        private final AdLoadListener callback;
        private String tag;

        public InteractionAdListener(AdLoadListener callback, String tag) {
            this.callback = callback;
            this.tag = tag;
        }

        @Override
        public void onAdShow(String sid, String centerId, String detailId) {
            AdTracker.trackShown(sid, tag, REASON_UNKNOWN, false, 0);
            if (callback != null) {
                callback.onAdShow();
            }
            // This sid gets its own preload with a width from DisplayUtils.scaleSize(…, 250),
            // without checking readiness first. It is excluded from the general preload below, so
            // only one preload starts.
            if (TextUtils.equals(sid, "6051004489-1148500990")) {
                StepApplication application = StepApplication.getInstance();
                FLAdLoader adLoader = new Builder(application)
                        .setExpressWidth(DisplayUtils.scaleSize(StepApplication.getInstance(), 250))
                        .setSid(sid)
                        .setTag("fl_pre_ld")
                        .build();
                adLoader.loadAd2();
            }
            // preload the next ad unless this slot is excluded or already ready
            if (!TextUtils.equals(sid, "6051004489-1148500990")
                    && !TextUtils.equals(sid, "6051004485-1299861961")
                    && !TextUtils.equals(sid, "6021004486-2076379188")
                    && !FunAdSdk.getAdFactory().isAdReady(sid)) {
                // The general preload skips three sids and any slot that is already ready. It uses
                // createLoader, so the slot asks for screen-sized ads.
                FLAdLoader adLoader = FLAdLoader.createLoader(sid, "fl_pre_ld");
                adLoader.loadAd2();
            }
        }

        @Override
        public void onAdError(String sid) {
            // Show failures reach the listener through onShowError, keeping them apart from load
            // errors, which use onError.
            AdTracker.trackShowFail(sid, REASON_ERROR, tag, REASON_UNKNOWN, false, 0);
            if (callback != null) {
                callback.onShowError(new AdResult(sid));
            }
        }

        @Override
        public void onAdClicked(String sid, String centerId, String detailId) {
            AdTracker.trackClick(sid, tag, REASON_UNKNOWN);
            if (callback != null) {
                callback.onAdClicked();
            }
        }

        @Override
        public void onAdClose(String sid) {
            if (callback != null) {
                callback.onAdClose();
            }
        }

        @Override
        public void onRewardedVideo(String sid, String centerId, String detailId) {
            AdTracker.trackReward(sid, tag, REASON_UNKNOWN, false, 0);
            if (callback != null) {
                callback.onRewardedVideo();
            }
        }
    }

    /**
     * Handles the SDK's extended callbacks: it forwards ripped-ad data, validates rewards per
     * platform, and counts closes for the two sids that createInteractionListener routes here.
     */
    public static class RipperAdListener extends RipperFunAdListener {
        private final AdLoadListener callback;
        private String tag;

        public RipperAdListener(AdLoadListener callback, String tag) {
            this.callback = callback;
            this.tag = tag;
        }

        @Override
        public void onAdShow(String sid, String centerId, String detailId, String channel, String channelId) {
            AdTracker.trackShown(sid, tag, REASON_UNKNOWN, false, 0);
            if (callback != null) {
                callback.onAdShow();
            }
            // preload the next ad unless this slot is excluded or already ready
            if (!TextUtils.equals(sid, "6051004489-1148500990")
                    && !TextUtils.equals(sid, "6051004485-1299861961")
                    && !FunAdSdk.getAdFactory().isAdReady(sid)) {
                // Excludes two sids from the preload, one fewer than InteractionAdListener.
                FLAdLoader adLoader = FLAdLoader.createLoader(sid, "fl_pre_ld");
                adLoader.loadAd2();
            }
        }

        @Override
        public void onAdError(String sid) {
            AdTracker.trackShowFail(sid, REASON_ERROR, tag, REASON_UNKNOWN, false, 0);
            if (callback != null) {
                callback.onShowError(new AdResult(sid));
            }
        }

        @Override
        public void onAdShowWithRipper(String sid, RippedAd rippedAd) {
            if (callback != null) {
                callback.onAdShowWithRipper(sid, rippedAd);
            }
        }

        @Override
        public void onAdClicked(String sid, String centerId, String detailId, String channel, String channelId) {

            AdTracker.trackClick(sid, tag, REASON_UNKNOWN);
            if (callback != null) {
                callback.onAdClicked();
            }
        }

        @Override
        public void onAdClose(String sid) {
            if (callback != null) {
                callback.onAdClose();
            }

            // Each close of these two sids adds one to both the show and click counters. Once
            // clicks reach the ThresholdCalc value for the current round, the round advances,
            // clicks reset to 0 and the pending flag is set. For example, with threshold 5 and the
            // count rising from 4 to 5, the round goes up by one and clicks reset to 0. Rounds
            // stop advancing at 60.
            if (TextUtils.equals("6071004487-869501297", sid) || TextUtils.equals("6071004488-2105626531", sid)) {
                AccountManager.setAdShowCount(AccountManager.getAdShowCount() + 1);
                AccountManager.setAdClickCount(AccountManager.getAdClickCount() + 1);
                long roundIndex = AccountManager.getRoundIndex();
                long currentThreshold = ThresholdCalc.computeThreshold(roundIndex);
                if (AccountManager.getAdClickCount() >= currentThreshold && AccountManager.getRoundIndex() < 60) {
                    AccountManager.setRoundIndex(AccountManager.getRoundIndex() + 1);
                    AccountManager.setAdClickCount(0);//把点击量置0
                    AccountManager.setPendingFlag(true);
                }
            }
        }

        @Override
        public void onRewardedVideo(String sid, boolean rewarded, String platform, int code, String centerId, String detailId, String channel, String channelId) {
            // A reward counts only if it is valid: for "csj" it must be rewarded and its code must
            // not be 10111; "baidu" always counts; other platforms use the rewarded flag. Invalid
            // rewards are neither tracked nor forwarded.
            boolean valid = TextUtils.equals(platform, "csj") ? (rewarded && (code != 10111)) : (TextUtils.equals(platform, "baidu") ? true : rewarded);
            if (valid) {
                AdTracker.trackReward(sid, tag, REASON_UNKNOWN, false, 0);
                if (callback != null) {
                    callback.onRewardVerify(sid, rewarded, platform, code, centerId, detailId, channel, channelId);
                }
            }
        }
    }

    /**
     * Inner class, so clearing the holder at ON_DESTROY silences pending LoadListeners and
     * ShowCallbacks. Interaction listeners already created keep their captured listener.
     */
    public class MyLifecycleObserver implements LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        public void onDestroy() {
            clearCallback();
        }
    }

    /**
     * Inner class, so it reads the loader's current callbackHolder, sid and tag when events
     * arrive. The activity is held weakly so a pending load does not keep it alive.
     */
    public class ShowCallback extends AdLoadListener {
        public WeakReference<Activity> activityRef;
        public ViewGroup container;
        public NativeAdView viewCallback;

        public ShowCallback(Activity activity, ViewGroup container, NativeAdView viewCallback) {
            this.activityRef = new WeakReference<>(activity);
            this.container = container;
            this.viewCallback = viewCallback;
        }

        public ShowCallback(Activity activity, ViewGroup container) {
            this.activityRef = new WeakReference<>(activity);
            this.container = container;
        }

        @Override
        public void onLoaded(boolean auto) {
            // The listener hears onLoaded(true) before the activity check, so it may get onLoaded
            // and then onShowError for the same load.
            AdLoadListener adLoadListener = callbackHolder.get();
            if (adLoadListener != null) {
                adLoadListener.onLoaded(true);
            }
            Activity activity = activityRef.get();
            if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
                AdTracker.trackShowFail(sid, REASON_ACTIVITY_ERROR, tag, REASON_UNKNOWN, false, 0);
                if (adLoadListener != null) {
                    adLoadListener.onShowError(new AdResult("invalid activity state, activity is null or is finishing or is destroyed"));
                }
                return;
            }
            AdTracker.trackShowStart(sid, tag, REASON_UNKNOWN, false);
            // Without a view callback the ad is shown through the factory's showAd into container;
            // with one it takes the native binding path.
            if (viewCallback != null) {
                showNativeAd(activity, container, viewCallback, adLoadListener);
            } else {
                applyForbiddenPlatforms();
                FunAdSdk.getAdFactory().showAd(activity, container, sid, createInteractionListener());
            }
        }

        @Override
        public void onError(AdResult adResult) {
            // Load errors pass straight to the loader's current listener.
            AdLoadListener adLoadListener = callbackHolder.get();
            if (adLoadListener != null) {
                adLoadListener.onError(adResult);
            }
        }
    }
}
