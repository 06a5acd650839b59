package com.pelvivel.step.ui.main.fragment

import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Build
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.RelativeSizeSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelvivel.step.R
import com.pelvivel.step.app.StepApplication
import com.pelvivel.step.common.core.base.BaseFragment
import com.pelvivel.step.common.core.base.annotation.BindEventBus
import com.pelvivel.step.common.core.base.annotation.BindStatusBar
import com.pelvivel.step.data.DB
import com.pelvivel.step.databinding.FragmentTaskBinding
import com.pelvivel.step.ui.dialog.common.CommonRedPacketLoadingDialog
import org.greenrobot.eventbus.Subscribe
import app.ads.AccountManager
import app.ads.AppPrefs
import app.ads.CheckInEvent
import app.ads.DateChangeEvent
import app.ads.EventBusUtils
import app.ads.FinishDaysEvent
import app.ads.Logger
import app.ads.PermissionConstants
import app.ads.RedPacketArgs
import app.ads.RedPkgListener
import app.ads.StepUpdateEvent
import app.ads.StringDecoder
import app.ads.TaskUpdateEvent
import app.ads.TimeUtils
import app.ads.WxShareEvent
import app.ads.applyStatusBar
import app.ads.gone
import app.ads.hasPermissions
import app.ads.requestPermissions
import app.ads.showToastText as show
import app.ads.visible

@BindEventBus
@BindStatusBar
class TaskFragment : BaseFragment() {


    private lateinit var binding: FragmentTaskBinding

    private val mAdapter: TaskAdapter by lazy {
        TaskAdapter().apply {
            setOnItemDoClickListener(TaskItemListener(this@TaskFragment))
        }
    }

    companion object {
        const val ACTIVITY_CODE = 100005

        fun newInstance(): TaskFragment {
            val fragment = TaskFragment()
            return fragment
        }
    }

    override fun initData() {
        super.initData()
        mAdapter.addData(DB.getInstance().getTaskDao().all)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentTaskBinding.inflate(inflater, container, false)
        return binding.root
    }


    fun initSignIn() {
        binding.tvSignDays.text = String.format(
            StepApplication.getInstance().getString(R.string.sign_days),
            AppPrefs.getInstance().shareCount
        )
        val key = AccountManager.getCurrent().userId.toString()
        val timestamps = AppPrefs.getInstance().getTimestamps(key)
        val size = timestamps.size
        var lastTime: Long = 0
        if (timestamps.isNotEmpty()) {
            lastTime = timestamps[timestamps.size - 1]
        }
        val todayIsChecked = TimeUtils.isSameDay(lastTime, System.currentTimeMillis())
        if (todayIsChecked) {
            binding.tvToSign.text = StepApplication.getInstance().getString(R.string.get_red_packet)
        } else {
            binding.tvToSign.text = StepApplication.getInstance().getString(R.string.to_sign)
        }
        //签到进度文案
        binding.tvSigninDayProgress.text = String.format(
            StepApplication.getInstance().getString(R.string.sign_in_days), size
        )
        if (size == 7) {
            gone(binding.tv1)
            gone(binding.tvSigninDay)
            gone(binding.tv2)
            gone(binding.tvCashNumber)
            visible(binding.tvSignIn7Day)

        } else {
            visible(binding.tv1)
            visible(binding.tvSigninDay)
            visible(binding.tv2)
            visible(binding.tvCashNumber)
            gone(binding.tvSignIn7Day)
            if (size < 3) {
                binding.tvSigninDay.text = String.format(
                    StepApplication.getInstance().getString(R.string.day),
                    3 - size
                )
            } else {
                binding.tvSigninDay.text = String.format(
                    StepApplication.getInstance().getString(R.string.day),
                    7 - size
                )
            }
        }
        val views = listOf(
            binding.checkIn1,
            binding.checkIn2,
            binding.checkIn3,
            binding.checkIn4,
            binding.checkIn5,
            binding.checkIn6,
            binding.checkIn7
        )
        var i = 0
        while (i++ < 7) {
            views[i - 1].isSelected = i - 1 >= size
        }
        if (size >= 3) {
            binding.tvMark1.visibility = View.INVISIBLE
        } else {
            binding.tvMark1.visibility = View.VISIBLE
        }
        if (size >= 7) {
            binding.tvMark2.visibility = View.INVISIBLE
        } else {
            binding.tvMark2.visibility = View.VISIBLE
        }
        // a full seven-day list has no next day to click
        if (!TimeUtils.isSameDay(System.currentTimeMillis(), lastTime) && size < views.size) {
            views[size].setOnClickListener {
                checkToSign(true)
            }
        }
        if (AccountManager.isVip() || StepApplication.refreshLoginState()) {
            binding.tvMark1.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                StepApplication.getInstance().resources.getDimensionPixelOffset(R.dimen.sp_9)
                    .toFloat()
            )
            binding.tvMark2.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                StepApplication.getInstance().resources.getDimensionPixelOffset(R.dimen.sp_9)
                    .toFloat()
            )
            val ssb = SpannableStringBuilder()
            ssb.append(StringDecoder.decode(""))
            var mSizeSpan: RelativeSizeSpan = RelativeSizeSpan(14f/9)
            val start = ssb.length
            ssb.append(StringDecoder.decode(""))
            ssb.setSpan(mSizeSpan, start, ssb.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            ssb.append(StringDecoder.decode(""))
            val spannedString = SpannedString(ssb)
            binding.tvMark1.text = spannedString
            binding.tvMark2.text = spannedString
        }
    }

    private fun checkToSign(fromCheck: Boolean) {
        val key = AccountManager.getCurrent().userId.toString()
        val timestamps = AppPrefs.getInstance().getTimestamps(key)
        if (timestamps.isNotEmpty()) {
            val currentTime = System.currentTimeMillis()
            val lastCheckTime = timestamps[timestamps.size - 1]
            val todayIsChecked = TimeUtils.isSameDay(lastCheckTime, currentTime)
            if (todayIsChecked) {
                if (!fromCheck) {
                    showCommonDialog(this)
                }
            } else {
                val diff = TimeUtils.daysBetween(lastCheckTime, currentTime)
                if (diff != 1) { //如果不是连续签到,则移除数据
                    AppPrefs.getInstance().clearString(key)
                    showCheckInDialog(StringDecoder.decode(""))
                } else {
                    if (timestamps.size == 7) {
                        AppPrefs.getInstance().clearString(key)
                        showCheckInDialog(StringDecoder.decode(""))
                    } else {
                        showCheckInDialog(StringDecoder.decode(""))
                    }
                }
            }
        } else {
            showCheckInDialog(StringDecoder.decode(""))
        }
    }

    override fun onPause() {
        super.onPause()
        binding.lavGuideStartRain.pauseAnimation()
    }

    override fun onResume() {
        super.onResume()
        updateWxShareWithNoCallBack()
        EventBusUtils.register(this)
        initSignIn()
        Logger.onEvent(StringDecoder.decode(""))
        binding.lavGuideStartRain.resumeAnimation()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applyStatusBar()
        binding.rvTask.adapter = mAdapter
        binding.rvTask.layoutManager = LinearLayoutManager(context)

        binding.tvDailyTaskFinishDes.text = String.format(
            StepApplication.getInstance().getString(R.string.task_finish_days),
            AppPrefs.getInstance().dailyCheckins
        )

        binding.tvToSign.setOnClickListener {
            checkToSign(false)
        }

        initSignIn()
        initData()
        updateWxShareWithNoCallBack()
    }

    /**
     * Datechange时更新
     *
     * @param event
     */
    @Subscribe
    fun onDateChangeEvent(event: DateChangeEvent) {
        initSignIn()
        initData()
        updateWxShareWithNoCallBack()
    }

    /**
     * 签到
     *
     * @param event
     */
    @Subscribe
    fun onCheckIn(event: CheckInEvent) {
        initSignIn()
    }

    @Subscribe
    fun onWxShare(event: WxShareEvent) {
        val task = DB.getInstance().getTaskDao().getByCode(StringDecoder.decode(""))
        if (task.isActive) {
            task.progress += 1
            if (task.progress >= task.target && task.status == 0) {
                task.status = 1
            }
            DB.getInstance().getTaskDao().update(task)
            updateTask(TaskUpdateEvent())
        }
    }

    /**
     * 任务状态更新
     *
     * @param event
     */
    @Subscribe
    fun updateTask(event: TaskUpdateEvent) {
        val all = DB.getInstance().getTaskDao().all
        var allFinish = true
        for (i in all.indices) {
            if (all[i].status != 2) {
                allFinish = false
                break
            }
        }
        if (TimeUtils.daysBetween(AppPrefs.getInstance().lastUploadTime, System.currentTimeMillis()) == 1) {
            if (allFinish) {
                AppPrefs.getInstance().dailyCheckins = AppPrefs.getInstance().dailyCheckins + 1
                binding.tvDailyTaskFinishDes.text = String.format(
                    StepApplication.getInstance().getString(R.string.task_finish_days),
                    AppPrefs.getInstance().dailyCheckins
                )
                AppPrefs.getInstance().recordLastUpload()
            }
        } else {
            if (allFinish) {
                AppPrefs.getInstance().dailyCheckins = 1
                binding.tvDailyTaskFinishDes.text = String.format(
                    StepApplication.getInstance().getString(R.string.task_finish_days),
                    AppPrefs.getInstance().dailyCheckins
                )
                AppPrefs.getInstance().recordLastUpload()
            }
        }
        mAdapter.addData(all)
    }

    private fun updateTask(code: String) {
        val taskBean = DB.getInstance().getTaskDao().getByCode(code)
        taskBean.status = 1
        DB.getInstance().getTaskDao().update(taskBean)
    }

    @Subscribe
    fun onStepUpdateEvent(event: StepUpdateEvent) {
        val steps = AppPrefs.getInstance().lastNoticeTime
        if (DB.getInstance()
                .getTaskDao().getByCode(StringDecoder.decode("")).status == 0 && steps >= StepApplication.taskRewards[2]
        ) {
            updateTask(StringDecoder.decode(""))
        }
        if (DB.getInstance()
                .getTaskDao().getByCode(StringDecoder.decode("")).status == 0 && steps >= StepApplication.taskRewards[4]
        ) {
            updateTask(StringDecoder.decode(""))
        }
        if (DB.getInstance()
                .getTaskDao().getByCode(StringDecoder.decode("")).status == 0 && steps >= StepApplication.taskRewards[6]
        ) {
            updateTask(StringDecoder.decode(""))
        }
        if (DB.getInstance()
                .getTaskDao().getByCode(StringDecoder.decode("")).status == 0 && steps >= StepApplication.taskRewards[8]
        ) {
            updateTask(StringDecoder.decode(""))
        }
        // 检查一下，如果任务已经可领，就提示更新
        updateTask(TaskUpdateEvent())
    }

    @Subscribe
    fun onFinishDays(event: FinishDaysEvent) {
        binding.tvDailyTaskFinishDes.text = String.format(
            StepApplication.getInstance().getString(R.string.task_finish_days),
            AppPrefs.getInstance().dailyCheckins
        )
    }

    internal fun getPermission() {
        val sensorManager = StepApplication.getInstance()
            .getSystemService(StringDecoder.decode("")) as SensorManager
        if (sensorManager.getDefaultSensor(Sensor.TYPE_STEP_DETECTOR) != null
            && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
            && !hasPermissions(
                StepApplication.getInstance(),
                *PermissionConstants.stepPermission.getPermissions()
            )
        ) {
            requestPermissions(
                PermissionConstants.stepPermission.getTitle() + StringDecoder.decode("") + PermissionConstants.stepPermission.getSubtitle(),
                PermissionConstants.stepPermission.getRationale(),
                *PermissionConstants.stepPermission.getPermissions()
            )
        } else {
            StepApplication.getInstance().show(
                StepApplication.getInstance().getString(R.string.task_not_finish)
            )
        }
    }

    fun updateWxShareWithNoCallBack() {
        val pendingCoins: Int = AppPrefs.getInstance().pendingCoins
        if (pendingCoins > 0) {
            AppPrefs.getInstance().pendingCoins = AppPrefs.getInstance().pendingCoins - 1
            val event = WxShareEvent()
            onWxShare(event)
        }
    }

    private fun showCheckInDialog(pageType: String) {
        Logger.d(StringDecoder.decode(""))
        val key = AccountManager.getCurrent().userId.toString()
        val timestamps = AppPrefs.getInstance().getTimestamps(key)
        val size = timestamps.size
        val fragmentManager = activity?.supportFragmentManager
        val dialogType: Int
        val type: Int
        if (size == 2 || size == 6) {
            dialogType = 1
        } else {
            dialogType = 0
        }
        if (size == 2 || size == 6 || AccountManager.isVip()) {
            type = 1
        } else {
            type = 0
        }
        fragmentManager?.let {
            CommonRedPacketLoadingDialog.newInstance(
                RedPacketArgs.typeOf(type),
                RedPacketArgs.styleOf(dialogType),
                pageType
            ).apply {
                setCommonRedPkgListener(object : RedPkgListener() {
                    override fun onComplete() {
                        super.onComplete()
                        val userId = AccountManager.getCurrent().userId
                        AppPrefs.getInstance().appendTimestamp(userId.toString())
                        AppPrefs.getInstance().shareCount = AppPrefs.getInstance().shareCount + 1
                        initSignIn()
                    }
                })
                show(it, "")
            }

        }
    }

    private fun showCommonDialog(fragment: TaskFragment) {
        Logger.d(StringDecoder.decode(""))
        val fragmentManager = fragment.activity?.supportFragmentManager
        fragmentManager?.let {
            CommonRedPacketLoadingDialog.newInstance(
                RedPacketArgs.typeOf(0),
                RedPacketArgs.styleOf(0),
                StringDecoder.decode("")
            ).apply {

                show(it, "")
            }
        }
    }

}
