package com.pelvivel.step.ui;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.pelvivel.step.R;
import com.pelvivel.step.app.StepApplication;
import com.pelvivel.step.common.core.base.BaseActivity;
import com.pelvivel.step.common.core.base.annotation.BindStatusBar;
import com.pelvivel.step.data.DB;
import com.pelvivel.step.databinding.ActivityRedPkgRainBinding;
import com.pelvivel.step.ui.dialog.common.CommonRedPacketLoadingDialog;
import com.pelvivel.step.ui.redpkgrain.TranslateSurfaceView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.Subscribe;

import app.ads.AdCache;
import app.ads.AdConfigParser;
import app.ads.AppPrefs;
import app.ads.CommonRedPkgListener;
import app.ads.DateChangeEvent;
import app.ads.RedPacketArgs;
import app.ads.EventBusWrapper;
import app.ads.Logger;
import app.ads.DropItem;
import app.ads.RedPkgLimitDialog;
import app.ads.RedPkgListenerHelper;
import app.ads.StatusBarHelper;
import app.ads.StringDecoder;
import app.ads.TaskEntity;
import app.ads.TaskUpdateEvent;

@BindStatusBar
public class RedPkgRainActivity extends BaseActivity {
    private static final String TAG = RedPkgRainActivity.class.getSimpleName();

    private ActivityRedPkgRainBinding binding;

    private TranslateSurfaceView translateSurfaceView;

    private int totalRedPkgNum = 100;
    private int playCount = 0;
    private int surpriseCount = 2;

    private int clickCount = 0;

    private ArrayList<DropItem> moveList = new ArrayList<>();

    private int TOTAL_COUNT = 11000;
    private int TOTAL_DOWN_COUNT = 10000;
    // 间隔
    private long COUNTDOWN_INTERVAL = 100;

    // 0 未开启， 1 正在进行
    private int rainState = 0;

    private boolean hasFocus = false;

    private  TimeDownHandler mHandler;

    private Timer timer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityRedPkgRainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        StatusBarHelper.setStatusBar(this, true, false);

        getWindow().getDecorView().getViewTreeObserver().addOnWindowFocusChangeListener(this::onFocusChanged);

        initView();
    }

    private void initView() {
        mHandler = new TimeDownHandler(this);

        translateSurfaceView = binding.translateView;
        translateSurfaceView.initResources();
        binding.ivBtnBack.setOnClickListener(this::onBackClick);
        Logger.reportPage(StringDecoder.decode(""));

        binding.tvRedPkgRecord.setText(String.valueOf(clickCount));

        binding.clStartRainBg.setOnClickListener(this::startRain);
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    private void onFocusChanged(boolean focus) {
        hasFocus = focus;
        if (focus) {
            if (rainState == 1) {
                startTimeDown();
                translateSurfaceView.requestFrame();
            }
        }
    }

    private void showRedPkg() {
        CommonRedPacketLoadingDialog dialog = CommonRedPacketLoadingDialog.Companion.newInstance(RedPacketArgs.typeOf(1), RedPacketArgs.styleOf(0), StringDecoder.decode(""));
        dialog.setCommonRedPkgListener(new CommonRedPkgListener() {
            @Override
            public void onClose() {
                RedPkgListenerHelper.onClose(this);
                rainState = 1;
                if (!hasFocus) return;
                startTimeDown();
                translateSurfaceView.requestFrame();
            }

            @Override
            public void onDismiss() {
                RedPkgListenerHelper.onDismiss(this);
                rainState = 1;
                if (!hasFocus) return;
                startTimeDown();
                translateSurfaceView.requestFrame();
            }

            @Override
            public void onCancel() {
                RedPkgListenerHelper.onCancel(this);
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }

            @Override
            public void onError() {
                RedPkgListenerHelper.onError(this);
                rainState = 1;
                if (!hasFocus) return;
                startTimeDown();
                translateSurfaceView.requestFrame();
            }
        });
        dialog.show(getSupportFragmentManager(), String.valueOf(System.currentTimeMillis()));
    }

    private void showRedPkgEnd() {
        TOTAL_DOWN_COUNT = TOTAL_COUNT;
        CommonRedPacketLoadingDialog dialog = CommonRedPacketLoadingDialog.Companion.newInstance(RedPacketArgs.typeOf(0), RedPacketArgs.styleOf(0), StringDecoder.decode(""));
        dialog.setCommonRedPkgListener(new CommonRedPkgListener() {
            @Override
            public void onClose() {
                RedPkgListenerHelper.onClose(this);
                binding.translateView.setVisibility(View.INVISIBLE);
                binding.clStartRainBg.setVisibility(View.VISIBLE);

                rainState = 0;

                binding.tvRedPkgRainTimeDown.setText(getString(R.string.ten_second));
                clickCount = 0;
                binding.tvRedPkgRecord.setText(String.valueOf(clickCount));
            }

            @Override
            public void onDismiss() {
                RedPkgListenerHelper.onDismiss(this);
                if (StepApplication.refreshLoginState()){
                    rainState = 0;

                    binding.translateView.setVisibility(View.INVISIBLE);
                    binding.clStartRainBg.setVisibility(View.VISIBLE);
                } else {
                    rainState = 0;
                }
            }
            @Override
            public void onCancel() {
                RedPkgListenerHelper.onCancel(this);
            }

            @Override
            public void onComplete() {
                super.onComplete();

                rainState = 0;

                binding.tvRedPkgRainTimeDown.setText(getString(R.string.ten_second));
                // 增加进度
                AppPrefs.getInstance().setMonthlyGoal(AppPrefs.getInstance().getMonthlyGoal() + 1);
                playCount++;
                clickCount = 0;
                binding.tvRedPkgRecord.setText(String.valueOf(clickCount));

                TaskEntity taskEntity = DB.instance.getTaskDao().getTask(StringDecoder.decode(""));
                taskEntity.setProgress(taskEntity.getProgress() + 1);
                if (taskEntity.getProgress() >= taskEntity.getTarget() && taskEntity.getStatus() == 0) {
                    taskEntity.setStatus(1);
                }
                DB.instance.getTaskDao().update(taskEntity);

                EventBusWrapper.getDefault().post(new TaskUpdateEvent());

            }

            @Override
            public void onError() {
                RedPkgListenerHelper.onError(this);
                binding.translateView.setVisibility(View.INVISIBLE);
                binding.clStartRainBg.setVisibility(View.VISIBLE);

                rainState = 0;
                binding.tvRedPkgRainTimeDown.setText(getString(R.string.ten_second));
                clickCount = 0;
                binding.tvRedPkgRecord.setText(String.valueOf(clickCount));
            }

            @Override
            public void onAdShow() {
                RedPkgListenerHelper.onAdShow(this);
                //广告展示
                rainState = 3;

                binding.translateView.setVisibility(View.INVISIBLE);
                binding.clStartRainBg.setVisibility(View.VISIBLE);
            }
        });
        dialog.show(getSupportFragmentManager(), String.valueOf(System.currentTimeMillis()));
    }

    private void startTimeDown(){
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // 1秒 10 等分
                Message message = new Message();
                message.arg1 = (int) (TOTAL_DOWN_COUNT / COUNTDOWN_INTERVAL);
                if (RedPkgRainActivity.this.TOTAL_DOWN_COUNT >= 0) {
                    RedPkgRainActivity.this.TOTAL_DOWN_COUNT -= 100;
                    mHandler.sendMessageAtTime(message, 0);
                }
            }
        }, 100, 100);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (timer != null) {
            timer.cancel();
        }
        finish();
    }

    @Override
    public void onDestroy() {
        translateSurfaceView.stopThread();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();

        if (timer != null) {
            timer.cancel();
            translateSurfaceView.requestUpdate();
        }

        binding.lavGuideStartRain.pauseAnimation();
    }

    @Override
    public void onResume() {
        super.onResume();

        binding.lavGuideStartRain.resumeAnimation();

        if (!hasFocus) return;

        if (rainState == 1) {
            startTimeDown();
            translateSurfaceView.requestFrame();
        }
    }

    public void startRain(View view) {
        if (rainState != 0) {
            Toast.makeText(this, StringDecoder.decode(""), Toast.LENGTH_SHORT).show();
            return;
        }

        Logger.onEvent(StringDecoder.decode(""));
        AdConfigParser.AdConfig adConfig = AdConfigParser.parse(AdCache.ConfigKeys.RED_PKG_RISK);
        if (AppPrefs.getInstance().getMonthlyGoal() >= adConfig.maxPlayCount) {
            RedPkgLimitDialog exitDialog = new RedPkgLimitDialog(this);
            exitDialog.setOnButtonClickListener(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    finish();
                }
            });
            exitDialog.show();
        } else {
            binding.clStartRainBg.setVisibility(View.GONE);

            moveList.clear();
            translateSurfaceView.setVisibility(View.VISIBLE);

            //惊喜红包数量
            int helloWorldCount = new Random().nextInt(surpriseCount) + 1;
            int[] helloWorldRandomInt = new int[helloWorldCount];
            for (int i = 0; i < helloWorldRandomInt.length; i++) {
                helloWorldRandomInt[i] = new Random().nextInt(40);
            }

            for (int i = 0; i < totalRedPkgNum; i++) {
                DropItem moveBean = new DropItem();
                moveBean.index = i;
                moveBean.type = 1;
                for (int j = 0; j < helloWorldCount; j++) {
                    if (i == helloWorldRandomInt[j]) {
                        moveBean.type = 2;
                        break;
                    }
                }
                moveBean.speed = 20;
                moveList.add(moveBean);
            }

            translateSurfaceView.setOnRedPkgClickListener(new TranslateSurfaceView.OnRedPkgClickListener() {
                @Override
                public void onRedPkgClick(int clickType, int index) {

                    clickCount++;
                    binding.tvRedPkgRecord.setText(String.valueOf(clickCount));

                    switch (clickType){
                        case 2 :
                            Logger.onEvent(StringDecoder.decode(""));
                            if (timer != null) {
                                timer.cancel();
                            }
                            translateSurfaceView.requestUpdate();
                            rainState = 2;
                            showRedPkg();
                            break;
                    }
                }
            });

            startTimeDown();

            rainState = 1;
            translateSurfaceView.dropItems(moveList);
        }
    }

    @Subscribe
    public void onDateChangeEvent(DateChangeEvent eventBean){
    }


    public static class TimeDownHandler extends Handler {
        private final WeakReference<RedPkgRainActivity> activityRef;

        public TimeDownHandler(RedPkgRainActivity activity) {
            super(Looper.getMainLooper());
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            RedPkgRainActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            long total_why = msg.arg1;
            if (total_why % 10 == 0) {
                long second = (total_why / 10) - 1;
                if (second >= 0) {
                    activity.binding.tvRedPkgRainTimeDown.setText(activity.getString(R.string.red_pkg_rain_time_down, String.valueOf(second)));
                }
            }
            if (total_why == 0) {
                // 结束倒计时
                if (activity.timer != null) {
                    activity.timer.cancel();
                }
                activity.showRedPkgEnd();
            }
        }
    }
}
