/*
 * Hosts the main screen: a ViewPager that changes page only through a RadioGroup. onCreate runs in
 * order: one-time ad and risk setup behind a shared flag, check-in expiry, view setup, a one-shot
 * report of stored step values, then the sync start. Logout and account-deletion events close the
 * activity. A UserLevelEvent shows a level dialog, and that dialog's ad callback calls
 * showLevelDialog again when the ad closes.
 */
package com.pelvivel.step.ui.main

import android.os.Bundle
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.fragment.app.FragmentActivity
import com.pelvivel.step.R
import com.pelvivel.step.app.StepApplication
import com.pelvivel.step.common.core.base.BaseActivity
import com.pelvivel.step.common.core.base.annotation.BindEventBus
import com.pelvivel.step.common.core.base.annotation.BindStatusBar
import com.pelvivel.step.databinding.ActivityMainBinding
import com.pelvivel.step.ui.adapter.page.MainPageAdapter
import com.pelvivel.step.ui.dialog.UserLevelTipsDialog
import org.greenrobot.eventbus.Subscribe
import app.ads.AccountManager
import app.ads.AdCache
import app.ads.AdConfigParser
import app.ads.AppPrefs
import app.ads.DestroyAccountEvent
import app.ads.LoginManager
import app.ads.LogoutEvent
import app.ads.LoginState
import app.ads.Logger
import app.ads.StatusBarHelper
import app.ads.SyncManager
import app.ads.TimeUtils
import app.ads.showToastText
import app.ads.UserLevelEvent

@BindEventBus
@BindStatusBar
open class MainActivity : BaseActivity() {
    private val binding: ActivityMainBinding by lazy { ActivityMainBinding.inflate(layoutInflater) }

    private val mPageAdapter: MainPageAdapter by lazy { MainPageAdapter(supportFragmentManager, lifecycle) }

    /**
     * Starts at 0, so the first back press always falls outside the 2000 ms window.
     */
    private var lastClickBackTime: Long = 0L;
    var position: Int = 0;

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        StatusBarHelper.setStatusBar(this, true, false)
        // getAndSet(true) returns the old value, so this block runs only while the flag was still
        // false; after that, later creations skip it.
        if (!StepApplication.adInitFlag.getAndSet(true)) {
            val loginState = LoginManager.getInstance().getLoginState()
            // With an unknown login state, the risk flag comes from config only when a bean
            // exists, and the app type is 0 if not logged in, else 2. Any known state sets risk
            // for anything but LOGGED_IN and reports type 1.
            if (LoginState.UNKNOWN == loginState) {
                val bean: AdConfigParser.AdConfigBean? = AdConfigParser.getConfig(AdCache.RiskEvent.RED_PKG_RISK)
                if (bean != null) {
                    AccountManager.setRiskFlag(bean.riskFlag)
                }
                Logger.reportAppType(if (!AccountManager.isLoggedIn()) 0 else 2)
            } else {
                AccountManager.setRiskFlag(LoginState.LOGGED_IN != loginState)
                Logger.reportAppType(1)
            }


        }

        //签到记录过期处理
        initCheckIn();


        initView();

        // The flag is cleared before reporting, so this pair of reports runs once until something
        // sets it again. The first call sends goal, count and offset; the second sends yesterday,
        // week and month totals.
        if (AppPrefs.getInstance().isSyncEnabled) {
            AppPrefs.getInstance().setSyncEnabled(false)
            var s1 = AppPrefs.getInstance().stepGoal
            var d1 = AppPrefs.getInstance().stepCount
            var s2 = AppPrefs.getInstance().stepOffset
            Logger.reportPayPopup(false, s1, d1, s2)

            s1 = AppPrefs.getInstance().yesterdaySteps
            d1 = AppPrefs.getInstance().weekSteps
            s2 = AppPrefs.getInstance().monthSteps
            Logger.reportPayPopup(true, s1, d1, s2)

        }

        SyncManager.getInstance().start();

    }

    /**
     * Keeps the current user's check-ins if the last one is today. A daysBetween other than 1
     * clears them and resets the share count; exactly 1 clears only when seven entries exist. For
     * example, a last entry two days ago gives 2, so both resets run.
     */
    private fun initCheckIn() {
        //清除记录
        val currentUserId = AccountManager.getCurrent().userId.toString()
        var checkTimestamps = AppPrefs.getInstance().getTimestamps(currentUserId)
        if (checkTimestamps.isNotEmpty()) {
            val currentTime = System.currentTimeMillis()
            val lastIntValue = checkTimestamps.lastOrNull()
            val isSameDay = TimeUtils.isSameDay(lastIntValue!!, currentTime)
            if (!isSameDay) {
                if (TimeUtils.daysBetween(lastIntValue, currentTime) != 1) {
                    AppPrefs.getInstance().clearString(currentUserId)
                    AppPrefs.getInstance().setShareCount(0)
                } else {
                    if (checkTimestamps.size == 7) {
                        AppPrefs.getInstance().clearString(currentUserId)
                    }
                }
            }
        }
    }

    private fun initView() {

        // With swiping off, pages change only through the RadioGroup, and an offscreen limit equal
        // to the page count keeps every page alive.
        binding.mainViewPager.setUserInputEnabled(false)
        binding.mainViewPager.setOffscreenPageLimit(mPageAdapter.itemCount)
        binding.mainViewPager.setAdapter(mPageAdapter)

        (binding.radioGroup.getChildAt(0) as RadioButton).isChecked = true
        // The first tab is checked before this listener is attached, so that check moves no page.
        // Each button's tag must parse as an Int page index.
        binding.radioGroup.setOnCheckedChangeListener(object : RadioGroup.OnCheckedChangeListener {
            override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
                position = binding.radioGroup.findViewById<RadioButton>(checkedId)!!.tag.toString().toInt()
                binding.mainViewPager.setCurrentItem(position, false)

            }

        })

    }

    /**
     * Exits only on a second press within 2000 ms. Presses at 10000 and 11500 differ by 1500, so
     * the second one exits; a lone press only shows a toast. The time is stored either way.
     */
    override fun onBackPressed() {
        val nowClickBackTime = System.currentTimeMillis()
        val timeInterval = nowClickBackTime - lastClickBackTime
        if (timeInterval <= 2000) {
            super.onBackPressed()
        } else {
            StepApplication.getInstance().showToastText(getString(R.string.toast_back_pressed))
        }
        lastClickBackTime = nowClickBackTime
    }

    /**
     *退出
     */
    @Subscribe
    fun onExitLogin(event: LogoutEvent) {
        finish()
    }

    /**
     * 注销
     */
    @Subscribe
    fun onDestroyAccount(event: DestroyAccountEvent) {
        finish()
    }

    override fun onResume() {
        super.onResume()
        Logger.getInstance(applicationContext).flushIfDue()
        Logger.getInstance(applicationContext).flushStats()
    }

    /**
     * 显示等级
     */
    @Subscribe
    fun showLevelDialog(event: UserLevelEvent) {
        val delayTime: Long = 100
        // Runs 100 ms later on the root view and shows the dialog on the activity StepApplication
        // currently holds, only if it is a FragmentActivity. A timestamp tag makes each fragment
        // tag distinct.
        binding.getRoot().postDelayed(Runnable {
            val dialog = UserLevelTipsDialog.newInstance()
            dialog.commonRedPkgListener =
                LevelDialogAdCallback(this@MainActivity, event)
            val activity = StepApplication.currentActivity?.get()
            if (activity is FragmentActivity) {
                val supportFragmentManager =
                    (activity as FragmentActivity).supportFragmentManager
                dialog.show(supportFragmentManager, System.currentTimeMillis().toString())
            }
        }, delayTime)
    }
}
