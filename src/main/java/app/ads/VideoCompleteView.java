/*
 * Overlay over the video player that shows a native ad with a skip countdown at certain play
 * states. onPlayStateChanged loads an ad for the "sid_video_end" slot; with an ad it shows itself,
 * binds the ad and starts a once-per-second countdown on a Handler, and without one it skips at
 * once. A skip, from the button or from the countdown, either ends playback through the player or
 * notifies the OnCompleteListener, depending on the last play state. setPlayer must come before
 * state callbacks, which use player without a null check.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.fun.ad.sdk.FunNativeAd;
import com.fun.mango.video.R;
import com.fun.mango.video.sdk.VideoSdk;

public class VideoCompleteView extends BaseView implements PlayerComponent {

   private VideoPlayer player;
   private TextView skipButton;
   private ImageView fullscreenButton;
   private OnCompleteListener onCompleteListener;
   private int playState;
   private int skipDuration = VideoConfig.getSkipDuration();
   private Handler handler = new Handler();
   /**
    * countdown starts from skipDuration, so this field has to stay declared after it.
    */
   private int countdown = skipDuration;

   private Runnable countdownRunnable = new Runnable() {
      @Override public void run() {
         // Each tick shows the count, decrements it and reposts itself after 1000 ms; the skip
         // fires on the tick after 0 is shown. With skipDuration 3, the text reads 3, 2, 1, 0 over
         // the first 3 s and the skip runs at about 4 s.
         if (countdown < 0) {
            LogUtils.debug("count down to skip");
            performSkip();
         } else {
            String countdownText =
                getResources().getString(R.string.skip, countdown);
            skipButton.setText(countdownText);
            countdown--;
            handler.postDelayed(this, 1000);
         }
      }
   };

   public VideoCompleteView(@NonNull Context context) {
      super(context);
   }

   @Override public void setProgress(int i, int i1) {

   }

   @Override public void onLockStateChanged(boolean b) {

   }

   @Override public void onVisibilityChanged(boolean b, Animation animation) {

   }

   private void onSkipClicked(View view) {
      setVisibility(GONE);
      LogUtils.debug("click to skip");
      performSkip();
   }

   @Override public View getView() {
      return this;
   }

   @Override public boolean isInteractive() {
      return true;
   }

   private void performSkip() {
      // Pending ticks are dropped and the count reset, so the next ad starts a full countdown.
      handler.removeCallbacksAndMessages(null);
      countdown = skipDuration;
      // Play state 9 finishes playback with controls disabled; any other state goes to the
      // listener, if one is set.
      if (playState == 9){
         player.setControlsEnabled(false);
         player.finishPlayback();
      }else if (onCompleteListener != null){
         onCompleteListener.onSkip();
      }
   }

   @Override
   public void setPlayer(@NonNull VideoPlayer player) {
      this.player = player;
   }

   @Override
   public void initViews(Context context) {
      super.initViews(context);
      setVisibility(GONE);
      // ARGB black with alpha 0x33, a light translucent scrim.
      setBackgroundColor(0x33000000);
      fullscreenButton = findViewById(R.id.stop_fullscreen);
      fullscreenButton.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            // Ignored unless the player is fullscreen and the activity is still running; portrait
            // is requested before leaving fullscreen.
            if (player != null && player.isFullscreen()){
               Activity activity = ActivityUtils.getActivity(getContext());
               if (activity != null && !activity.isFinishing()){
                  activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                  player.exitFullscreen();
               }
            }
         }
      });
      skipButton = findViewById(R.id.ad_skip);
      skipButton.setOnClickListener(this::onSkipClicked);
   }

   @Override
   public int getLayoutId() {
      return R.layout.video_sdk_layout_complete_view;
   }

   /**
    * Starts countdown timer
    */
   public void startCountdown() {
      // Runs the first tick at once without removing pending ticks. cancelCountdown keeps the
      // current count, so cancel followed by this call resumes where it stopped; a negative count
      // returns without a tick.
      if (getVisibility() != VISIBLE) {
         return;
      }
      if (countdown < 0){
         return;
      }
      countdownRunnable.run();
   }

   @Override public void onDetachedFromWindow() {
      super.onDetachedFromWindow();
      handler.removeCallbacksAndMessages(null);
   }

   @Override public void onPlayStateChanged(int playState) {
      String slotId = VideoSdk.getInstance().getSid("sid_video_end");
      // Every state change stops a running countdown before the new state is handled.
      handler.removeCallbacksAndMessages(null);
      this.playState = playState;
      if (playState == 2) {
         setVisibility(GONE);
         return;
      }

      // Only states 9 and 5 go on to load an ad; 2 and every other value hide the overlay.
      if (playState != 9 && playState != 5) {
         setVisibility(GONE);
         return;
      }

      Loader loader = AdManager.getLoader(slotId);
      // The ad is requested synchronously from the slot's Loader; null means no ad, and the view
      // skips straight on.
      FunNativeAd ad = loader.loadAd(getContext());
      boolean hasAd = ad != null;
      if (hasAd){
         setVisibility(VISIBLE);
         fullscreenButton.setVisibility(player.isFullscreen() ? VISIBLE : GONE);
         bindAd(ad, null);
         countdown = skipDuration;
         handler.removeCallbacksAndMessages(null);
         countdownRunnable.run();
      } else {
         performSkip();
      }
   }

   @Override public void onPlayerStateChanged(int playerState) {
      // Player state 11 shows the exit button and 10 hides it; other values leave it as it is.
      if (playerState == 11){
         fullscreenButton.setVisibility(VISIBLE);
      }else if (playerState == 10){
         fullscreenButton.setVisibility(GONE);
      }
      Activity container = ActivityUtils.getActivity(getContext());
      // Margins change only with a known activity and a display cutout: landscape puts the cutout
      // height as the left margin, portrait and reverse landscape reset to zero, other
      // orientations stay unchanged.
      if (container == null || !player.hasCutout()){
         return;
      }
      int orientation = container.getRequestedOrientation();
      int cutoutHeight = player.getCutoutHeight();
      ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams)fullscreenButton.getLayoutParams();
      if (orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
         layoutParams.setMargins(0,0,0,0);
      } else if (orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE){
         layoutParams.setMargins(cutoutHeight,0,0,0);
      } else if (orientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE){
         layoutParams.setMargins(0,0,0,0);
      }
   }

   public void cancelCountdown() {
      handler.removeCallbacksAndMessages(null);
   }

   public void setOnCompleteListener(OnCompleteListener onCompleteListener) {
      this.onCompleteListener = onCompleteListener;
   }

   public interface OnCompleteListener {
      void onSkip();
   }
}
