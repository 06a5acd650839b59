package app.ads;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.ad.FLAdLoader;
import com.fun.ad.sdk.FunAdSdk;
import com.pelvivel.step.R;
import com.pelvivel.step.ad.view.NewUserPrizeDialogNativeAdView;
import com.pelvivel.step.app.StepApplication;
import com.pelvivel.step.databinding.DialogNewUserPrizeBinding;
import com.pelvivel.step.ui.dialog.common.CommonRedPacketLoadingDialog;

import java.lang.ref.WeakReference;

public class NewUserPrizeDialog extends Dialog implements View.OnClickListener {
    private static final String TAG = NewUserPrizeDialog.class.getSimpleName();

    /**
     * 红包弹窗样式
     */
    private final int dialogType = 2;
    /**
     * 倒计时间隔
     */
    private static final long COUNTDOWN_INTERVAL_MS = 1000;
    private static CountDownTimer countDownTimer;

    private DialogNewUserPrizeBinding binding;

    private final FragmentActivity activity;

    private DialogInterface.OnClickListener negativeListener;
    private DialogInterface.OnClickListener positiveListener;

    private CommonRedPkgListener redPacketCallback;

    public NewUserPrizeDialog(@NonNull FragmentActivity context) {
        super(context, R.style.DialogTheme);
        activity = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogNewUserPrizeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        DialogUtils.setWidthRatio(this, 0.8f);
        initContent();
        Logger.reportPage(StringDecoder.decode(""));
    }

    private void initContent() {
        AdConfigParser.AdConfig adConfig = AdConfigParser.getConfig(AdCache.RiskEvent.RED_PKG_RISK);
        long countDownMillis = adConfig.countDownSeconds * 1000L;
        if (adConfig.countDownEnabled) {
            binding.ivCountDown.setVisibility(View.VISIBLE);
            countDownTimer = new RedPacketCountDown(countDownMillis, COUNTDOWN_INTERVAL_MS, this);
            countDownTimer.start();
        } else {
            binding.ivCountDown.setVisibility(View.GONE);
        }

        if (adConfig.closeDelayEnabled) {
            Handler handler = new DelayedShowHandler(this);
            handler.sendEmptyMessageDelayed(1001, adConfig.closeDelaySeconds * 1000L);
        } else {
            binding.ivNewUserDialogClose.setVisibility(View.GONE);
        }
        binding.ivNewUserDialogClose.setOnClickListener(this);
        binding.tvLottieOpen.setOnClickListener(this);
        if (!FunAdSdk.getAdFactory().isAdReady(StringDecoder.decode(""))) {
            FLAdLoader.createLoader(StringDecoder.decode(""), StringDecoder.decode("")).loadAd2();
        }
        loadNativeAd();
    }

    private void showRedPacketLoading() {
        CommonRedPacketLoadingDialog redPacketLoadingDialog =
                CommonRedPacketLoadingDialog.Companion.newInstance(dialogType, RedPacketArgs.styleOf(dialogType),
                        StringDecoder.decode(""));
        redPacketLoadingDialog.setCommonRedPkgListener(redPacketCallback);
        redPacketLoadingDialog.show(activity.getSupportFragmentManager(), String.valueOf(System.currentTimeMillis()));
    }

    private void showInterstitialAd() {
        if (FunAdSdk.getAdFactory().isAdReady(StringDecoder.decode(""))) {
            FLAdLoader loader = FLAdLoader.createLoader(StringDecoder.decode(""), StringDecoder.decode(""));
            loader.setCallback(new AdLoadListener() {
                @Override
                public void onAdFailed(AdResult adResult) {
                    super.onAdFailed(adResult);
                    if (redPacketCallback != null) {
                        redPacketCallback.onFinish();
                    }
                }

                @Override
                public void onAdRewarded(AdResult adResult) {
                    super.onAdRewarded(adResult);
                    if (redPacketCallback != null) {
                        redPacketCallback.onFinish();
                    }
                }

                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                    if (redPacketCallback != null) {
                        redPacketCallback.onFinish();
                    }
                }
            });
            loader.showAd2(activity);
        } else {
            if (redPacketCallback != null) {
                redPacketCallback.onFinish();
            }
        }
    }

    private void loadNativeAd() {
        FLAdLoader loader =
                new FLAdLoader.Builder(getContext())
                        .setExpressWidth(DisplayUtils.dpToPx(StepApplication.getInstance(), 252+24))
                        .setSid(StringDecoder.decode(""))
                        .setTag(StringDecoder.decode(""))
                        .build();
        if (FunAdSdk.getAdFactory().isAdReady(StringDecoder.decode(""))) {
            binding.adContainer.setVisibility(View.VISIBLE);
            loader.showLoadedAd(activity, binding.adContainer, new AdViewWrapper(new NewUserPrizeDialogNativeAdView(getContext())));
        } else {
            loader.setCallback(new AdShowListener(this));
            loader.loadAd2();
        }
    }

    public void setRedPacketCallback(CommonRedPkgListener redPacketCallback) {
        this.redPacketCallback = redPacketCallback;
    }

    public void setNegativeListener(DialogInterface.OnClickListener listener) {
        this.negativeListener = listener;
    }

    public void setPositiveListener(DialogInterface.OnClickListener positiveListener) {
        this.positiveListener = positiveListener;
    }

    @Override
    public void onClick(View v) {
        if (ClickUtils.isFastClick(v)) {
            return;
        }
        int viewId = v.getId();
        if (viewId == R.id.iv_new_user_dialog_close) {
            showInterstitialAd();
            dismiss();
            Logger.reportClick(StringDecoder.decode(""));
            if (countDownTimer != null) {
                countDownTimer.cancel();
                countDownTimer = null;
            }
            if (positiveListener != null) {
                positiveListener.onClick(this, DialogInterface.BUTTON_POSITIVE);
            }
            if (redPacketCallback != null){
                redPacketCallback.onCancel();
            }
        } else if (viewId == R.id.tv_lottie_open) {
            dismiss();
            Logger.reportClick(StringDecoder.decode(""));
            if (countDownTimer != null) {
                countDownTimer.cancel();
                countDownTimer = null;
            }
            if (negativeListener != null) {
                negativeListener.onClick(this, DialogInterface.BUTTON_NEGATIVE);
            }
            showRedPacketLoading();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (!binding.lottieOpen.isAnimating()) {
            binding.lottieOpen.resumeAnimation();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (binding.lottieOpen.isAnimating()) {
            binding.lottieOpen.pauseAnimation();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ClickUtils.reset();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        FunAdSdk.getAdFactory().destroyAd(StringDecoder.decode(""));
    }

    public static class RedPacketCountDown extends CountDownTimer {
        private final WeakReference<NewUserPrizeDialog> dialogRef;

        public RedPacketCountDown(long millisInFuture, long countDownInterval, NewUserPrizeDialog dialog) {
            super(millisInFuture, countDownInterval);
            this.dialogRef = new WeakReference<>(dialog);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            NewUserPrizeDialog dialog = dialogRef.get();
            if (dialog != null) {
                int timeDown = (int) (millisUntilFinished / COUNTDOWN_INTERVAL_MS) + 1;
                getBinding(dialog).ivCountDown.setText(dialog.getContext().getResources()
                        .getString(R.string.new_user_prize_dialog_time_down, timeDown));
            }
        }

        @Override
        public void onFinish() {
            NewUserPrizeDialog dialog = dialogRef.get();
            if (dialog != null) {
                dialog.dismiss();
                triggerRedPacketLoading(dialog);
            }
        }
    }

    public static class DelayedShowHandler extends Handler {
        private final WeakReference<NewUserPrizeDialog> dialogRef;

        public DelayedShowHandler(NewUserPrizeDialog dialog) {
            super(Looper.getMainLooper());
            this.dialogRef = new WeakReference<>(dialog);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            NewUserPrizeDialog dialog = dialogRef.get();
            if (dialog != null) {
                getBinding(dialog).ivNewUserDialogClose.setVisibility(View.VISIBLE);
            }
        }
    }

    public static class AdShowListener extends AdLoadListener {
        private final WeakReference<NewUserPrizeDialog> dialogRef;

        public AdShowListener(NewUserPrizeDialog dialog) {
            this.dialogRef = new WeakReference<>(dialog);
        }

        @Override
        public void onAdMuted(boolean muted) {
            super.onAdMuted(muted);
            NewUserPrizeDialog dialog = dialogRef.get();
            if (dialog != null && dialog.isShowing()) {
                getBinding(dialog).adContainer.setVisibility(View.VISIBLE);
                refreshNativeAd(dialog);
            }
        }
    }

    public static DialogNewUserPrizeBinding getBinding(NewUserPrizeDialog dialog) {
        return dialog.binding;
    }

    public static void triggerRedPacketLoading(NewUserPrizeDialog dialog) {
        dialog.showRedPacketLoading();
    }

    public static CommonRedPkgListener getRedPacketCallback(NewUserPrizeDialog dialog) {
        return dialog.redPacketCallback;
    }

    public static void refreshNativeAd(NewUserPrizeDialog dialog) {
        dialog.loadNativeAd();
    }
}
