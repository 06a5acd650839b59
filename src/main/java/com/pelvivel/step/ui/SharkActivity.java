package com.pelvivel.step.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.pelvivel.step.R;
import com.pelvivel.step.common.core.base.BaseActivity;
import com.pelvivel.step.common.core.base.annotation.BindEventBus;
import com.pelvivel.step.common.core.base.annotation.BindStatusBar;
import com.pelvivel.step.data.DB;
import com.pelvivel.step.databinding.ActivitySharkBinding;
import com.pelvivel.step.ui.activity.ZYUserAccountBalanceActivity;
import com.pelvivel.step.ui.dialog.common.CommonRedPacketLoadingDialog;
import com.pelvivel.step.ui.withdraw.CashWithdrawDialog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import app.ads.AccountManager;
import app.ads.AdCache;
import app.ads.AdConfigParser;
import app.ads.AppPrefs;
import app.ads.CashChangeEvent;
import app.ads.CommonRedPkgListener;
import app.ads.DateChangeEvent;
import app.ads.EventBusWrapper;
import app.ads.Logger;
import app.ads.LoginCallback;
import app.ads.LoginError;
import app.ads.LoginManager;
import app.ads.MarqueeData;
import app.ads.NoChanceDialog;
import app.ads.RedPacketArgs;
import app.ads.RedPacketHelper;
import app.ads.RedPkgListenerHelper;
import app.ads.TaskUpdateEvent;
import app.ads.RedPkgChangeEvent;
import app.ads.SharkAnimDialog;
import app.ads.SharkAnimEvent;
import app.ads.StatusBarHelper;
import app.ads.StringDecoder;
import app.ads.TaskEntity;
import app.ads.UserInfo;

@BindEventBus
@BindStatusBar
public class SharkActivity extends BaseActivity implements SensorEventListener {

    private static final String TAG = SharkActivity.class.getSimpleName();

    private static final int VIBRATE_SHAKE = 1;
    private static final int AUDIO_SHAKE = 2;
    private String sharkRulePath = "";
    private SensorManager mSensorManager;
    private Sensor mAccelerometerSensor;
    private SoundPool mSoundPool;
    private int mAudio;
    private boolean isShake = false;

    private Vibrator mVibrator;
    //红包开启弹窗
    private CommonRedPacketLoadingDialog openDialog;
    private ActivitySharkBinding binding;
    private ShakeFeedbackHandler mHandler;
    /**
     * 记录更多奖励的进度
     */
    public int morePrizeProgress = 0;
    private int needCount = 2;
    private int needTotalCount = 2;
    private boolean isNewIntoPage = true;

    @Override
    public void onCreate(Bundle bunle) {
        super.onCreate(bunle);
        binding = ActivitySharkBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        if (AccountManager.isCashMode()) {
            sharkRulePath = StringDecoder.decode("");
        } else {
            sharkRulePath = StringDecoder.decode("");
        }
        StatusBarHelper.setImmersive(this, true, false);//沉浸式状态栏
        Logger.reportPage(StringDecoder.decode(""));
        initView();
        initData();
    }

    /**
     * 弹出摇一摇弹窗动画结束回调
     *
     * @param dialog .
     */
    private void onSharkDialogDismissed(DialogInterface dialog) {
        showRedPkg(true);
    }

    /**
     * 更新更多奖励的进度
     */
    private void updateMorePrize() {
        if (isNewIntoPage) {
            isNewIntoPage = false;
            morePrizeProgress = AppPrefs.getInstance().getWeeklyGoal();
        }
        needCount = needTotalCount - morePrizeProgress;
        AppPrefs.getInstance().setWeeklyGoal(morePrizeProgress);
        if (needCount == 0 && morePrizeProgress == needTotalCount) {
            //领取按钮显示领取，文案显示已领取
            binding.ivSharkMorePrize.setVisibility(View.GONE);
            binding.tvSharkMorePrizeTipsOne.setVisibility(View.GONE);
            binding.tvSharkMorePrizeTipsNumber.setVisibility(View.GONE);
            binding.tvSharkMorePrizeTipsTwo.setText(getString(R.string.shark_more_prize_got));
            binding.lavSharkMorePrizeOpen.setVisibility(View.VISIBLE);
            binding.lavSharkMorePrizeOpen.playAnimation();
            binding.lavSharkMorePrizeOpen.setOnClickListener(this::onOpenMorePrizeClicked);
        } else {
            //正常布局显示
            binding.tvSharkMorePrizeTipsNumber.setText(String.valueOf(needCount));
            binding.tvSharkMorePrizeTipsTwo.setText(getString(R.string.shark_more_prize_tips_two,
                    morePrizeProgress, needTotalCount));
            binding.tvSharkMorePrizeTipsOne.setVisibility(View.VISIBLE);
            binding.tvSharkMorePrizeTipsNumber.setVisibility(View.VISIBLE);
            binding.ivSharkMorePrize.setVisibility(View.VISIBLE);
            binding.lavSharkMorePrizeOpen.setVisibility(View.GONE);
            binding.lavSharkMorePrizeOpen.cancelAnimation();
        }
    }

    /**
     * 点击开启更多奖励
     *
     * @param view .
     */
    private void onOpenMorePrizeClicked(View view) {
        Logger.onEvent(StringDecoder.decode(""));
        isShake = true;
        showRedPkg(false);
    }

    private void getUserInfo() {
        if (AccountManager.isCashMode()) {
            String balance = String.valueOf(AppPrefs.getInstance().getBalanceText());
            binding.tvCash.setText(
                    getString(R.string.shark_cash_number, balance));
        } else {
            LoginManager.getInstance().requestUserInfo(new LoginCallback<UserInfo>() {
                @Override
                public void onSuccess(@NonNull UserInfo users) {
                    String balance = String.valueOf(AppPrefs.getInstance().getBalanceText());
                    ViewGroup.MarginLayoutParams p =
                            (ViewGroup.MarginLayoutParams) binding.tvSharkCashNumberUnit.getLayoutParams();
                    int moneySize = R.dimen.sp_18;
                    int marginBottom = R.dimen.dp_2;
                    if (balance.length() == 6) {
                        moneySize = R.dimen.sp_18;
                        marginBottom = R.dimen.dp_2;
                    } else if (balance.length() == 7) {
                        moneySize = R.dimen.sp_17;
                        marginBottom = R.dimen.dp_2;
                    } else if (balance.length() == 8) {
                        moneySize = R.dimen.sp_16;
                        marginBottom = R.dimen.dp_1;
                    } else {
                        moneySize = R.dimen.sp_20;
                        marginBottom = R.dimen.dp_3;
                    }
                    binding.tvSharkCashNumber.setTextSize(
                            TypedValue.COMPLEX_UNIT_PX,
                            getResources().getDimensionPixelSize(moneySize)
                    );
                    p.setMargins(0, 0, 0,
                            getResources().getDimensionPixelSize(marginBottom)
                    );
                    binding.tvSharkCashNumberUnit.setLayoutParams(p);
                    binding.tvSharkCashNumber.setText(getString(R.string.shark_cash_number,
                            balance));
                    binding.tvSharkRedPkgNumber.setText(getString(R.string.shark_red_pkg_number,
                            String.valueOf(users.redPkgCount)));
                    AccountManager.saveUserInfo(users);
                }

                @Override
                public void onError(LoginError error) {
                }

                @Override
                public void onFailure(String openId) {
                }
            });
        }
    }

    private void initData() {
        getUserInfo();
    }

    /**
     * 初始化铃声
     */
    private void initSound() {
        SoundPool.Builder builder = new SoundPool.Builder();
        //传入音频数量
        builder.setMaxStreams(1);
        //AudioAttributes是一个封装音频各种属性的方法
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        //设置音频流的合适的属性
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        //加载一个AudioAttributes
        builder.setAudioAttributes(attrBuilder.build());
        mSoundPool = builder.build();
        mAudio = mSoundPool.load(this, R.raw.weichat_audio, 1); //声音文件
    }

    /**
     * 设置声音按钮和关闭按钮
     */
    private void initView() {
        mHandler = new ShakeFeedbackHandler(this);
        mVibrator = (Vibrator) getSystemService(StringDecoder.decode(""));
        initSound();
        binding.ivSound
                .setImageDrawable(ContextCompat.getDrawable(
                        this,
                        AppPrefs.getInstance().isVibrateEnabled() ? R.drawable.sound_open : R.drawable.sound_close));
        binding.ivSound.setOnClickListener(this::onSoundToggleClicked);
        binding.ivBtnBack.setOnClickListener(this::onBackClicked);
        binding.ivSharkGetRedPkg.setOnClickListener(this::onGetRedPkgClicked);
        if (AccountManager.isCashMode()) {
            binding.bigCashLayout.setVisibility(View.VISIBLE);
        } else {
            binding.clSharkCash.setVisibility(View.VISIBLE);
            binding.clSharkRedPkg.setVisibility(View.VISIBLE);
        }
        binding.tvSharkCashWithdraw.setOnClickListener(this::onSharkCashWithdrawClicked);
        binding.tvCashWithdraw.setOnClickListener(this::onCashWithdrawClicked);
        binding.tvSharkRedPkgWithdraw.setOnClickListener(this::onRedPkgWithdrawClicked);
        binding.clMorePrizeActivityRules.setOnClickListener(this::onPrizeRulesClicked);
        updateMorePrize();
        startGetPrizeMarquee();
    }

    /**
     * 声音按钮点击
     *
     * @param view .
     */
    private void onSoundToggleClicked(View view) {
        AppPrefs.getInstance().setVibrateEnabled(!AppPrefs.getInstance().isVibrateEnabled());
        binding.ivSound
                .setImageDrawable(
                        ContextCompat.getDrawable(
                                this,
                                AppPrefs.getInstance().isVibrateEnabled() ? R.drawable.sound_open : R.drawable.sound_close
                        )
                );

    }

    /**
     * 返回按钮点击
     *
     * @param view .
     */
    private void onBackClicked(View view) {
        finish();
    }

    /**
     * 领取红包按钮点击
     *
     * @param view .
     */
    private void onGetRedPkgClicked(View view) {
        if (!isShake) {
            isShake = true;
            startShark(false);
        }
    }

    /**
     * 显示红包开启弹窗
     */
    private void showRedPkg(boolean isShakeReward) {
        int maxCount = RedPacketHelper.getCount();
        int count = isShakeReward ? maxCount : 1;
        String unit =
                maxCount == 0 ? (isShakeReward && maxCount == 0 ? StringDecoder.decode("") : StringDecoder.decode("")) : StringDecoder.decode("");
        openDialog = CommonRedPacketLoadingDialog.newInstance(RedPacketArgs.typeOf(count), RedPacketArgs.styleOf(0), unit);
        openDialog.setCommonRedPkgListener(new CommonRedPkgListener() {
            @Override
            public void onError() {
                RedPkgListenerHelper.onError(this);
                isShake = false;
            }

            @Override
            public void onCancel() {
                RedPkgListenerHelper.onCancel(this);
                isShake = false;
            }

            @Override
            public void onDismiss() {
                RedPkgListenerHelper.onDismiss(this);
                isShake = false;
            }

            @Override
            public void onClose() {
                RedPkgListenerHelper.onClose(this);
                isShake = false;
            }

            @Override
            public void onComplete() {
                super.onComplete();
                if (isShakeReward) {
                    AppPrefs.getInstance().setDailyStepLimit(AppPrefs.getInstance().getDailyStepLimit() + 1);
                    //以防需要领取的-1变为-2
                    if (morePrizeProgress != needTotalCount) {
                        morePrizeProgress++;
                    }
                } else {
                    morePrizeProgress = 0;
                }
                updateMorePrize();
                if (isShakeReward) {
                    TaskEntity entity = DB.instance.getTaskDao().findByName(StringDecoder.decode(""));
                    entity.setProgress(entity.getProgress() + 1);
                    if (entity.getProgress()
                            >= entity.getTarget() && entity.getStatus() == 0) {
                        entity.setStatus(1);
                    }
                    DB.instance.getTaskDao().update(entity);
                    EventBusWrapper.getDefault().post(new TaskUpdateEvent());
                }

            }
        });
        openDialog.show(getSupportFragmentManager(), String.valueOf(System.currentTimeMillis()));
    }

    /**
     * 显示摇一摇动画弹窗
     */
    private void showSharkAnimDialog() {
        Dialog dialog = new SharkAnimDialog(this);
        dialog.setOnDismissListener(this::onSharkDialogDismissed);
        dialog.show();
    }

    /**
     * 开始滚动几天内提现消息
     */
    private void startGetPrizeMarquee() {
        List<String> datas = new ArrayList<>();
        for (int i = 0; i < MarqueeData.items.length; i++) {
            datas.add(getString(R.string.shark_withdraw_notify, MarqueeData.randomName(), MarqueeData.randomAmount()));
        }
        binding.tvSharkWithdrawNotify.startWithList(datas);
    }

    @Override
    public void onStart() {
        super.onStart();
        binding.tvSharkWithdrawNotify.startFlipping();
    }

    @Override
    public void onStop() {
        super.onStop();
        binding.tvSharkWithdrawNotify.stopFlipping();
    }

    /**
     * 开始摇一摇
     *
     * @param isAuto .
     */
    private void startShark(boolean isAuto) {
        AdConfigParser.AdConfig config = AdConfigParser.getConfig(AdCache.RiskEvent.RED_PKG_RISK);
        if (AppPrefs.getInstance().getDailyStepLimit() < config.shakeLimit) {
            Logger.onEvent(StringDecoder.decode(isAuto ? "" : ""));
            //开启摇一摇动画
            mHandler.sendEmptyMessageAtTime(VIBRATE_SHAKE, 0);
            if (AppPrefs.getInstance().isVibrateEnabled()) {
                mHandler.sendEmptyMessageAtTime(AUDIO_SHAKE, 0);
            }
            mHandler.sendEmptyMessageDelayed(VIBRATE_SHAKE, 500L);
            showSharkAnimDialog();
        } else {
            NoChanceDialog dialog = new NoChanceDialog(this);
            dialog.setOnConfirmListener(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    finish();
                }
            });
            dialog.show();
        }
    }

    @Subscribe
    public void onDateChangeEvent(DateChangeEvent dateEntity) {
        isNewIntoPage = true;
        updateMorePrize();
    }

    /**
     * 震动、声音的异步消息处理类
     */
    public static class ShakeFeedbackHandler extends Handler {
        private final SharkActivity activity;

        public ShakeFeedbackHandler(SharkActivity activity) {
            this.activity = new WeakReference<>(activity).get();
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            //不存在则直接返回，不处理
            if (activity == null) {
                return;
            }
            switch (msg.what) {
                case VIBRATE_SHAKE:
                    activity.mVibrator.vibrate(300);
                    break;
                case AUDIO_SHAKE:
                    activity.mSoundPool.play(activity.mAudio, 1, 1, 0, 0, 1);
                    break;
            }
        }
    }

    /**
     * 摇一摇现金提现
     *
     * @param view .
     */
    private void onSharkCashWithdrawClicked(View view) {
        if (AccountManager.isCashMode()) {
            Logger.onEvent(StringDecoder.decode(""));
            new CashWithdrawDialog().show(this.getSupportFragmentManager(), "" + System.currentTimeMillis());
        } else {
            Logger.onEvent(StringDecoder.decode(""));
            startActivity(new Intent(this, ZYUserAccountBalanceActivity.class));
        }
    }

    @Override
    public void onDestroy() {
        if (binding.lavSharkMorePrizeOpen.isAnimating()) {
            binding.lavSharkMorePrizeOpen.cancelAnimation();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (mSensorManager != null) {
            mSensorManager.unregisterListener(this);
        }
        super.onPause();
        binding.lavSharkMorePrizeOpen.pauseAnimation();
    }

    @Override
    public void onResume() {
        super.onResume();
        mSensorManager = (SensorManager) getSystemService(StringDecoder.decode(""));
        if (mSensorManager != null) {
            if (mAccelerometerSensor == null) {
                mAccelerometerSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            }
            mSensorManager.registerListener(
                    this,
                    mAccelerometerSensor,
                    SensorManager.SENSOR_DELAY_UI);
        }
        if (binding.lavSharkMorePrizeOpen.getVisibility() == View.VISIBLE) {
            binding.lavSharkMorePrizeOpen.resumeAnimation();
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            float x = event.values[0];
            float y = event.values[1];
            float z = event.values[2];
            //检测加速传感器是否有晃动
            if ((Math.abs(x) > 17 || Math.abs(y) > 17 || Math.abs(
                    z) > 17) && !isShake) {
                isShake = true;
                startShark(true);
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    @Subscribe
    public void onSharkGetAnim(SharkAnimEvent eo) {
        binding.svShark.scrollTo(0, 0);
    }

    @Subscribe
    public void updateCash(CashChangeEvent qn) {
        String newCash = String.valueOf(AppPrefs.getInstance().getBalanceText());
        if (AccountManager.isCashMode()) {
            String oldCash = binding.tvCash.getText().toString();
            binding.tvCash.setContent(oldCash, newCash);
        } else {
            String oldCash = binding.tvSharkCashNumber.getText().toString();
            binding.tvSharkCashNumber.setContent(oldCash, newCash);
        }
    }

    @Subscribe
    public void updateRedPkg(RedPkgChangeEvent rn) {
        if (!AccountManager.isCashMode()) {
            UserInfo userInfo = AccountManager.getUserInfo();
            String oldRedPkg = binding.tvSharkRedPkgNumber.getText().toString();
            String newRedPkg = String.valueOf(userInfo.redPkgCount);
            binding.tvSharkRedPkgNumber.setContent(oldRedPkg, newRedPkg);
        }
    }

    /**
     * 现金提现
     *
     * @param view .
     */
    private void onCashWithdrawClicked(View view) {
        Logger.onEvent(StringDecoder.decode(""));
        new CashWithdrawDialog().show(this.getSupportFragmentManager(), "" + System.currentTimeMillis());
    }

    /**
     * 红包提现
     *
     * @param view .
     */
    private void onRedPkgWithdrawClicked(View view) {
        Logger.onEvent(StringDecoder.decode(""));
        //直接跳到金币余额页
        startActivity(new Intent(this, ZYUserAccountBalanceActivity.class));
    }

    /**
     * 更多奖品的规则
     *
     * @param view .
     */
    private void onPrizeRulesClicked(View view) {
        WebViewActivity.startWebViewActivity(this, sharkRulePath, getResources().getString(R.string.shark_rule), "");
    }
}
