/*
 * Shows one ad container at a time and periodically swaps in a newly loaded one with a sideways
 * slide. bindSid stores the ad id and reads that id's refresh settings from AdCache through
 * AdConfigParser. prepareAdContainer hands callers a container to fill; new containers go in at
 * index 0 and are tagged AD_LOAD. cycleRefresh2 marks the first child AD_SHOW, animates the newest
 * child over the older one, and through scheduleRefresh posts a delayed message. That message's
 * handler decrements the remaining count and calls cycleRefresh2 again. Hiding the view, losing
 * window focus or calling reset drops any pending message.
 */
package app.ads;

import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.mobads.sdk.api.IBasicCPUData;

public class AdRefreshLayout extends FrameLayout {
    private static final String TAG = "AdLoadHelper+" + AdRefreshLayout.class.getSimpleName();
    public boolean newsInfo = false;
    public int position;
    private String adType;
    private boolean cycleEnabled;
    /**
     * Last focus state seen by onWindowFocusChanged, starting false, so only a change from
     * unfocused to focused restarts rotation.
     */
    private boolean windowFocused;
    private ViewGroup adView;
    private ViewGroup nextAdView;
    private String positionTag;
    /**
     * 刷新间隔
     * {@link #loadAdConfig()} 方法刷新
     */
    private int refreshCycle;
    private String sid;
    /**
     * 刷新剩余
     */
    private int remainingRefreshTimes;
    private IBasicCPUData basicCpuData;
    /**
     * 轮播状态
     */
    private int newState;
    public VisibleChangeListener visibleChangeListener;

    public Animation slideInAnimation;
    public Animation slideOutAnimation;

    /**
     * Configured refresh count; getRefreshCounts subtracts remainingRefreshTimes from it to get
     * the refreshes already done.
     */
    private int totalRefreshTimes;
    /**
     * Refresh switch from the config; when false cycleRefresh2 never schedules, and
     * prepareAdContainer keeps reusing a single tagged child.
     */
    private boolean refreshEnabled;
    /**
     * 轮播定时任务
     */
    private Handler refreshHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            // Each delivered message uses up one refresh, and the holder's count is kept equal to
            // refreshes done, e.g. total 5 with remaining now 3 gives 2.
            remainingRefreshTimes--;
            if (basicCpuData != null &&basicCpuData instanceof RefreshCountHolder) {
                ((RefreshCountHolder) basicCpuData).refreshCount = getRefreshCounts();
            }
            Logger2.debug(TAG, "refresh times is :" + remainingRefreshTimes + "--> postion:"+position);
            cycleRefresh2();
            // Returning false lets Handler still call its own handleMessage, which does nothing by
            // default.
            return false;
        }
    });

    public AdRefreshLayout(@NonNull Context context) {
        this(context, null);
    }

    public AdRefreshLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AdRefreshLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAnimations();
    }

    /**
     * 已有 Child 时新加入的 Child 先透明，且最多保留两个 Child
     */
    @Override
    public void addView(View child, int index) {
        Logger2.debug(TAG, "refreshAndAnimator addView:" + sid);
        // The first child keeps its look; later ones start invisible and become visible through
        // cycleRefresh2. Removing index 0 until fewer than two remain, before the new child takes
        // index 0, caps the layout at two children: with two present the current first child is
        // dropped and the new one goes before the survivor.
        if (getChildCount() >= 1) {
            child.setAlpha(0.f);
            while (getChildCount() >= 2) {
                removeViewAt(0);
            }
        }
        super.addView(child, index);
    }
    public interface VisibleChangeListener {
        /**
         * 可视有变化时回调
         */
        void onVisibleChanged();
    }

    public String getAdType() {
        return adType;
    }

    public ViewGroup getAdView() {
        // Cached lazily as the first child if one exists, otherwise as a new FrameLayout that is
        // not attached here; cycleRefresh2 overwrites the cache when it rotates.
        if (adView == null) {
            View child = getChildAt(0);
            if (child != null) {
                adView = (ViewGroup) child;
            } else {
                adView = new FrameLayout(getContext());
            }
        }
        return adView;
    }

    /**
     * 获取参数对象值
     */
    public IBasicCPUData getIBasicCPUData() {
        return basicCpuData;
    }

    public int getNewState() {
        return newState;
    }

    public int getRefreshCounts() {
        return totalRefreshTimes - remainingRefreshTimes;
    }

    /**
     * 获取广告ID
     */
    public String getSid() {
        return sid;
    }

    /**
     * 获取可视高度占总高度的百分比
     */
    public int getVisibilePercent() {
        Rect rect = new Rect();
        getLocalVisibleRect(rect);
        int height = getHeight();
        // A zero height becomes 1 to avoid dividing by zero; integer division truncates, e.g. 150
        // visible of 300 gives 50 and 199 of 200 gives 99.
        if (height == 0) {
            height = 1;
        }
        return rect.height() * 100 / height;
    }

    public void setOnLineVisibleChangeListener(VisibleChangeListener onLineVisibleChangeListener) {
        this.visibleChangeListener = onLineVisibleChangeListener;
    }

    /**
     * 返回用于加载广告的容器：可复用的已有容器，或新建的容器
     */
    public ViewGroup prepareAdContainer() {
        // With refresh off only one container is kept: a child already tagged with an AdViewState
        // is reused, and anything else is cleared so a fresh container is built.
        if (!refreshEnabled && getChildCount() == 1) {
            if (getChildAt(0).getTag() instanceof AdViewState) {
                return (ViewGroup) getChildAt(0);
            }
            removeAllViews();
            return getOrCreateAdContainer();
        }
        // With two children, the first one, the newest at index 0, is reused if it carries a state
        // tag.
        if (getChildCount() == 2 && getChildAt(0).getTag() instanceof AdViewState) {
            return (ViewGroup) getChildAt(0);
        }
        return getOrCreateAdContainer();
    }

    private ViewGroup getOrCreateAdContainer() {
        // A single child is reused while it is untagged, still loading, or empty; only a shown
        // child holding content makes a second container necessary.
        if (getChildCount() == 1) {
            ViewGroup temp = (ViewGroup) getChildAt(0);
            AdViewState adViewState = (AdViewState) temp.getTag();
            boolean isAdState = adViewState == AdViewState.AD_SHOW;
            if (!isAdState || temp.getChildCount()==0) {
                Logger2.debug(TAG, "generalAdView AdLoadStep:" + false);
                return (ViewGroup) getChildAt(0);
            } else {
                Logger2.debug(TAG, "generalAdView AdLoadStep:" + true);
            }
        }
        // New containers are transparent, tagged AD_LOAD and inserted at index 0, so addView hides
        // them when another child exists, and cycleRefresh2 treats them as the incoming ad.
        ViewGroup group = (ViewGroup) new FrameLayout(getContext());
        group.setBackgroundColor(0);
        group.setTag(AdViewState.AD_LOAD);
        addView(group, 0);
        return group;
    }

    private void initAnimations() {
        if (slideInAnimation == null) {
             // Slides in from one parent width to the left, while slideOutAnimation moves one
             // width to the right; both run 1500 ms, and fillAfter keeps the views at their end
             // positions.
             slideInAnimation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, -1f,
                    Animation.RELATIVE_TO_PARENT, 0f,
                    Animation.RELATIVE_TO_PARENT, 0f,
                    Animation.RELATIVE_TO_PARENT, 0f);
             slideInAnimation.setDuration(1500);
             slideInAnimation.setFillAfter(true);
        }
        if (slideOutAnimation == null) {
            slideOutAnimation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0f,
                    Animation.RELATIVE_TO_PARENT, 1f,
                    Animation.RELATIVE_TO_PARENT, 0f,
                    Animation.RELATIVE_TO_PARENT, 0f);
            slideOutAnimation.setDuration(1500);
            slideOutAnimation.setFillAfter(true);
        }
    }

    /**
     * 重新加载对应位置上的广告
     */
    public void cycleRefresh2() {
        // Early returns in this method leave nothing scheduled, so rotation stays stopped until
        // something calls it again, such as a window focus gain.
        View child = getChildAt(0);
        if (child == null) {
            return;
        }

        // The listener is notified and the first child is marked AD_SHOW on every call, even when
        // the checks below stop the refresh; that AD_SHOW tag is what makes getOrCreateAdContainer
        // build a second container next time.
        notifyVisibleChange();
        child.setTag(AdViewState.AD_SHOW);
        if (TextUtils.isEmpty(sid)) {
            Logger2.info(TAG, "cycleRefresh mSID is null");
            return;
        }
        if (!refreshEnabled) {
            Logger2.info(TAG, "mADRefreshSw is false");
            return;
        }
        if(getNewState() != 0){
            Logger2.info(TAG, "getNewState()  != 0");
            return;
        }
        if (!isShown()) {
            Logger2.debug(TAG, "refreshAndAnimator mAdRefreshCycle !isShown:" + isShown() + "" + sid+",position"+position );
            return;
        }

        // Child 0 is the newest container and child 1 the older one being replaced.
        if (getChildCount() >= 2) {
            adView = (ViewGroup) getChildAt(0);
            nextAdView = (ViewGroup) getChildAt(1);
            Logger2.info(TAG + "cycleRefresh()", "First getChildCount" + adView.getChildCount() + ",Second getChildCount" + nextAdView.getChildCount());
            // If either container never received an ad view, no animation runs. Empty containers
            // are removed, whatever remains is made opaque because addView may have left it at
            // alpha 0, and the timer is restarted.
            if (adView.getChildCount() == 0 || nextAdView.getChildCount() == 0) {
                if (adView.getChildCount() == 0) {
                    removeView(adView);
                }
                if (nextAdView.getChildCount() == 0) {
                    removeView(nextAdView);
                }
                if (getChildCount() > 0) {
                    View childAt = getChildAt(0);
                    childAt.setAlpha(1f);
                }
                scheduleRefresh();
                return;
            }
            slideOutAnimation.reset();
            slideInAnimation.reset();
            // The new container slides in from the left while the old one slides out to the right.
            adView.startAnimation(slideInAnimation);
            nextAdView.startAnimation(slideOutAnimation);
            slideInAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {//当前广告出现
                    // The incoming container was added at alpha 0, so it is made visible once the
                    // slide starts.
                    adView.setAlpha(1f);
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    Logger2.debug(TAG, "refreshAndAnimator onAnimationEnd:" + getSid());
                    // Every child after index 0 is dropped, leaving only the ad just shown, before
                    // the next refresh is queued.
                    while (getChildCount() > 1) {
                        View removeView = getChildAt(1);
                        if (removeView != null) {
                            removeView(removeView);
                        }
                    }
                    scheduleRefresh();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        } else {
            // With a single container there is nothing to animate, so only the next timer message
            // is queued.
            scheduleRefresh();
        }
    }

    private void scheduleRefresh() {
        Logger2.debug(TAG, "sendRefreshMassage:" + getSid() + "mAdRefreshMaxTimes:" + remainingRefreshTimes);

        // Nothing is posted once the remaining count reaches 0. The delay is in seconds, e.g. a
        // refreshCycle of 30 posts after 30000 ms, and a refreshCycle of 0 posts with no delay.
        if (remainingRefreshTimes > 0) {
            if (refreshHandler != null) {
                refreshHandler.sendEmptyMessageDelayed(0, refreshCycle * 1000);
            }
        }
    }

    public boolean isVisibleOnScreen() {
        Rect rect = new Rect();
        getLocalVisibleRect(rect);
        Logger2.debug(TAG, "isVisible rect.bottom: " + rect.bottom+"getHeight():"+getHeight()+","+sid);
        // True when part of the view lies in its visible rectangle and it has been laid out with a
        // nonzero height.
        return rect.bottom > 0 && getHeight() > 0;
    }

    public void reset() {
        Logger2.debug(TAG, "reset: getChildCount:" + getChildCount() + ","+sid);
        // Zeroing refreshCycle is what lets loadAdConfig run again, which also restores the
        // remaining count to the configured maximum.
        refreshCycle = 0;
        loadAdConfig();
        if (refreshHandler != null) {
            refreshHandler.removeCallbacks(null);
            // A null token removes every pending message and callback, so no refresh fires after
            // reset.
            refreshHandler.removeCallbacksAndMessages(null);
        }
    }

    private void loadAdConfig() {
        // Runs only when an id is set and refreshCycle is 0, so a loaded config is not reread
        // until a caller zeroes refreshCycle; if parsing yields null, the fields keep their
        // earlier values.
        if (!TextUtils.isEmpty(sid) && refreshCycle == 0) {
            AdConfigParser.AdConfig config = AdConfigParser.parse(AdCache.adConfigs.get(sid));
            if (config != null) {
                refreshCycle = config.refreshCycle;
                remainingRefreshTimes = config.refreshMaxTimes;
                totalRefreshTimes = remainingRefreshTimes;
                refreshEnabled = config.refreshSwitch;
                cycleEnabled = config.isCycleEnabled();
            }
            Logger2.info(TAG + "setInnerData()", "mAdRefreshCycle:" + refreshCycle + "-->" + "mAdRefreshMaxTimes:" + remainingRefreshTimes + "" + refreshEnabled + "" + cycleEnabled);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (slideOutAnimation != null) {
            slideOutAnimation.cancel();
        }
        if (slideInAnimation != null) {
            slideInAnimation.cancel();
        }
    }

    @Override
    public void onVisibilityChanged(@NonNull View changedView, int visibility) {
        // Every visibility change rereads the config and restarts the remaining count. Pending
        // refreshes are dropped when the view is not VISIBLE, and nothing here restarts them when
        // it becomes visible again.
        refreshCycle = 0;
        loadAdConfig();
        if (visibility != VISIBLE) {
            if (refreshHandler != null) {
                refreshHandler.removeCallbacks(null);
                refreshHandler.removeCallbacksAndMessages(null);
            }
        }
        super.onVisibilityChanged(changedView, visibility);
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        // Ignored until bindSid has set an id.
        if (!TextUtils.isEmpty(sid)) {
            if (hasWindowFocus) {
                // Repeated focus gains do not each call cycleRefresh2; only the first after a loss
                // does.
                if (!windowFocused) {
                    Logger2.debug(TAG, "onWindowFocusChanged hasWindowFocus: " + hasWindowFocus);
                    cycleRefresh2();
                }
            } else {
                Logger2.debug(TAG, "onWindowFocusChanged hasWindowFocus : " + hasWindowFocus);

                if (refreshHandler != null) {
                    refreshHandler.removeCallbacks(null);
                    refreshHandler.removeCallbacksAndMessages(null);
                }
            }
            windowFocused = hasWindowFocus;
        }
    }

    public void bindSid(String sid,String positionTag) {
        this.sid = sid;
        this.positionTag = positionTag;
        // This gives cycleRefresh2 its switch, interval and count; before it, sid is empty and
        // cycleRefresh2 returns early. If a config was already loaded, refreshCycle is nonzero and
        // the new id's config is not read until reset or a visibility change.
        loadAdConfig();
    }

    public void notifyVisibleChange() {
        if (visibleChangeListener != null) {
            visibleChangeListener.onVisibleChanged();
        }
    }

    /**
     * 用来标示加载态
     */
    public enum AdViewState {
        /**
         * AD_LOAD marks a container waiting for content, and AD_SHOW one that cycleRefresh2 has
         * shown.
         */
        AD_LOAD, AD_SHOW
    }

    public void setAdType(String adType) {
        this.adType = adType;
    }

    public void setIBasicCPUData(IBasicCPUData basicCPUData) {
        this.basicCpuData = basicCPUData;
    }

    public void setNewState(int newState) {
        this.newState = newState;
    }

    public void setNewsInfo(boolean isNews) {
        this.newsInfo = isNews;
    }
}
