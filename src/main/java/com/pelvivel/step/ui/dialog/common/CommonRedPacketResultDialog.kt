package com.pelvivel.step.ui.dialog.common

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.ad.FLAdLoader
import com.`fun`.ad.sdk.FunAdSdk
import com.pelvivel.step.R
import com.pelvivel.step.ad.view.CommonNativeAdView
import com.pelvivel.step.app.StepApplication
import com.pelvivel.step.common.core.base.BaseCommonDialog
import com.pelvivel.step.common.core.base.annotation.BindEventBus
import com.pelvivel.step.databinding.DialogCommonRedPkgResultBinding
import com.pelvivel.step.ui.SharkActivity
import sdk.io.SdkApi
import java.lang.ref.WeakReference
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import app.ads.AccountManager
import app.ads.AdCloseEvent
import app.ads.AdCodes
import app.ads.AdLoadListener
import app.ads.AdResult
import app.ads.AdRewardReporter
import app.ads.AdViewWrapper
import app.ads.AppPrefs
import app.ads.CashChangeEvent
import app.ads.CashUpdateEvent
import app.ads.CommonRedPkgListener
import app.ads.DialogShowEvent
import app.ads.DisplayUtils
import app.ads.EventBusWrapper
import app.ads.Logger
import app.ads.Logger2
import app.ads.LoginCallback
import app.ads.LoginError
import app.ads.LoginManager
import app.ads.LoginResult
import app.ads.RedPacketFlyEndEvent
import app.ads.RedPacketRefreshEvent
import app.ads.RedPkgChangeEvent
import app.ads.RedPkgUpdateEvent
import app.ads.StatusBarHelper
import app.ads.StringDecoder
import app.ads.showToastRes
import app.ads.ViewUtils

@BindEventBus
class CommonRedPacketResultDialog : BaseCommonDialog<DialogCommonRedPkgResultBinding>() {
    /**
     * 0：红包
     * 1：现金
     * 2：新手红包
     */
    private val redPkgType: Int by lazy {
        arguments?.getInt(StringDecoder.decode("")) ?: 0
    }
    private val pageType: String by lazy {
        arguments?.getString(StringDecoder.decode("")) ?: ""
    }

    private val redPkgNumber: Long by lazy {
        arguments?.getLong(StringDecoder.decode("")) ?: 0
    }

    //飞的红包需要对准顶部区域的红包图标
    lateinit var animFlyAnchor: Pair<View, View>

    private var listener: CommonRedPkgListener? = null

    private var tempCash = ""

    /**
     * 标志位：RED_PACKET_COMPLETE、GET_REWARDED_COMPLETE
     */
    private var mState = 0

    /**
     * 判断广告是否加载完，加载完成后才可以重新加载广告
     */
    private val hasLoadDoubleRewardFinished: AtomicBoolean = AtomicBoolean(true)

    override fun getViewBinding(): (LayoutInflater, ViewGroup?, Boolean) -> DialogCommonRedPkgResultBinding {
        return DialogCommonRedPkgResultBinding::inflate
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        listener?.onComplete()
        tempCash = AppPrefs.getInstance().getBalanceText()
        getTAG()
        StringDecoder.decode("") + tempCash
        mState = 0
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        animFlyAnchor = binding.include.ivRedPackets to binding.include.ivCash
        //设置不可取消
        dialog?.setCancelable(false)
        dialog?.setOnCancelListener {

        }
        EventBusWrapper.getDefault().post(DialogShowEvent())

        StringDecoder.decode("") + redPkgType
        getTAG()
        val ic_get = if (redPkgType == 1)
            R.drawable.common_result_get_double
        else
            R.drawable.common_result_get

        if (ic_get == R.drawable.common_result_get_double)
            reportShow(2)
        else
            reportShow(1)

        initIncludeVisible()
        try {
            val statusHeight = StatusBarHelper.getStatusBarHeight(requireActivity())
            binding.tabContainer.apply {
                val absoluteLayoutParams: ConstraintLayout.LayoutParams = layoutParams as ConstraintLayout.LayoutParams
                absoluteLayoutParams.topMargin = statusHeight + StepApplication.getInstance()
                    .resources.getDimension(R.dimen.dp_13).toInt()

                layoutParams = absoluteLayoutParams
            }
            if (activity is SharkActivity) {
                val actionBarHeight = (activity as SharkActivity).findViewById<FrameLayout>(R.id.toolbar)!!.height
                binding.topCardLayout.apply {
                    val relativeLayoutParams: ConstraintLayout.LayoutParams = layoutParams as ConstraintLayout.LayoutParams
                    relativeLayoutParams.topMargin = actionBarHeight
                    layoutParams = relativeLayoutParams
                }
            }

        } catch (e: Exception) {

        }
        with(binding) {
            getRedPacket.setImageResource(ic_get)
            getRedPacket.tag = ic_get

            ivCancel.setOnClickListener {
                //仅领取
                startRedPacketFlyAnim()

                freshUI()

                reportClick(2)
            }

            binding.getRedPacket.setOnClickListener {
                if (getRedPacket.tag as Int == R.drawable.common_result_get_double) {
                    // 翻倍领取
                    if (hasLoadDoubleRewardFinished.get()) {
                        hasLoadDoubleRewardFinished.set(false)
                        getDoubleCash()
                        StepApplication.getInstance().showToastRes(R.string.double_cash)
                        reportClick(3)
                    }
                } else {
                    //领取
                    startRedPacketFlyAnim()

                    freshUI()

                    reportClick(1)
                }
            }

            binding.redPacketFly.setAnimEnd {
                EventBusWrapper.getDefault().post(RedPacketFlyEndEvent())
                binding.getRedPacket.isEnabled = true
                binding.ivCancel.isEnabled = true
            }

            getRewarded()

            when (redPkgType) {
                0 -> {
                    redPacketNum.setTextFormat(StringDecoder.decode(""))
                    redPacketNum.setContent(redPkgNumber.toString())
                    topText.setImageResource(R.drawable.check_in_cash_top_bg)
                    tvUnit.text = StringDecoder.decode("")
                }

                1 -> {
                    redPacketNum.setTextFormat(StringDecoder.decode(""))
                    topText.setImageResource(R.drawable.check_in_result_text_cash)
                    tvUnit.text = StringDecoder.decode("")
                    val redPacketNumber = BigDecimal.valueOf(redPkgNumber).divide(BigDecimal.valueOf(100), 2, RoundingMode.FLOOR).toString()
                    redPacketNum.setContent(redPacketNumber)
                }

                // 新手红包，取整处理
                2 -> {
                    redPacketNum.setTextFormat(StringDecoder.decode(""))
                    topText.setImageResource(R.drawable.new_user_red_pkg_title)
                    tvUnit.text = StringDecoder.decode("")
                    val redPacketNumber = BigDecimal
                        .valueOf(redPkgNumber)
                        .divide(BigDecimal.valueOf(100), 0, RoundingMode.FLOOR)
                        .toString()
                    redPacketNum.setContent(redPacketNumber)
                }
            }
            showNativeAd()

            // 提前加载插屏广告，已经加载好的话就不再请求
            if (StringDecoder.decode("") != pageType &&
                !FunAdSdk.getAdFactory().isAdReady(StringDecoder.decode(""))
            ) {
                FLAdLoader.createLoader(StringDecoder.decode(""), pageType + StringDecoder.decode(""))
                    .loadAd2()
            }
        }

    }

    private fun adClose() {
        getRewarded()
        binding.getRedPacket.setImageResource(R.drawable.common_result_get)
        binding.getRedPacket.tag = R.drawable.common_result_get
        val redPacketNumber = redPkgNumber
        val temp = redPacketNumber * 2
        if (redPkgType == 1) {
            binding.redPacketNum.setTextFormat(StringDecoder.decode(""))
            binding.topText.setImageResource(R.drawable.check_in_result_text_cash)
            binding.tvUnit.text = StringDecoder.decode("")
            val allPackage = binding.redPacketNum.text.toString()
            val remainPackage =
                BigDecimal.valueOf(temp).divide(BigDecimal.valueOf(100), 2, RoundingMode.FLOOR).toString()
            binding.redPacketNum.setContent(allPackage, remainPackage)
        }

        reportShow(1)
        mState = 0
    }

    private fun freshUI() {
        EventBusWrapper.getDefault().post(RedPacketRefreshEvent())
        EventBusWrapper.getDefault().post(CashUpdateEvent())
        EventBusWrapper.getDefault().post(CashChangeEvent())
        if (redPkgType == 0) {
            EventBusWrapper.getDefault().post(RedPkgUpdateEvent())
            EventBusWrapper.getDefault().post(RedPkgChangeEvent())
        }
    }


    private fun getDoubleCash() {
        loadRewardAd()
    }

    /**
     * 按页面类型和展示位置返回原生广告的标签
     */
    private fun getReportTag(showType: Int): String {
        return when(pageType) {
            StringDecoder.decode("") -> {
                when (showType) {
                    1 -> StringDecoder.decode("")
                    2 -> StringDecoder.decode("")
                    3 -> StringDecoder.decode("")
                    else -> ""
                }
            }
            StringDecoder.decode("") -> {
                when (showType) {
                    1 -> StringDecoder.decode("")
                    2 -> StringDecoder.decode("")
                    3 -> StringDecoder.decode("")
                    else -> ""
                }
            }
            StringDecoder.decode(""),
            StringDecoder.decode("") -> {
                when (showType) {
                    1 -> StringDecoder.decode("")
                    2 -> StringDecoder.decode("")
                    3 -> StringDecoder.decode("")
                    else -> ""
                }
            }
            StringDecoder.decode("") -> {
                when (showType) {
                    1 -> StringDecoder.decode("")
                    2 -> StringDecoder.decode("")
                    3 -> StringDecoder.decode("")
                    else -> ""
                }
            }
            StringDecoder.decode("") -> {
                when (showType) {
                    1 -> StringDecoder.decode("")
                    2 -> StringDecoder.decode("")
                    3 -> StringDecoder.decode("")
                    else -> ""
                }
            }
            StringDecoder.decode("") -> {
                when (showType) {
                    1 -> StringDecoder.decode("")
                    2 -> StringDecoder.decode("")
                    3 -> StringDecoder.decode("")
                    else -> ""
                }
            }
            StringDecoder.decode("") -> {
                when (showType) {
                    1 -> StringDecoder.decode("")
                    2 -> StringDecoder.decode("")
                    3 -> StringDecoder.decode("")
                    else -> ""
                }
            }
            StringDecoder.decode("") -> {
                when (showType) {
                    1 -> StringDecoder.decode("")
                    2 -> StringDecoder.decode("")
                    3 -> StringDecoder.decode("")
                    else -> ""
                }
            }
            StringDecoder.decode("") -> {
                when (showType) {
                    1 -> StringDecoder.decode("")
                    2 -> StringDecoder.decode("")
                    else -> ""
                }
            }
            StringDecoder.decode("") -> {
                when (showType) {
                    1 -> StringDecoder.decode("")
                    2 -> StringDecoder.decode("")
                    3 -> StringDecoder.decode("")
                    else -> ""
                }
            }
            StringDecoder.decode("") -> {
                when (showType) {
                    1 -> StringDecoder.decode("")
                    2 -> StringDecoder.decode("")
                    3 -> StringDecoder.decode("")
                    else -> ""
                }
            }
            StringDecoder.decode("") -> {
                when (showType) {
                    1 -> StringDecoder.decode("")
                    2 -> StringDecoder.decode("")
                    3 -> StringDecoder.decode("")
                    else -> ""
                }
            }
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode("") -> {
                when (showType) {
                    1 -> StringDecoder.decode("")
                    2 -> StringDecoder.decode("")
                    3 -> StringDecoder.decode("")
                    else -> ""
                }
            }
            StringDecoder.decode("") -> {
                when (showType) {
                    1 -> StringDecoder.decode("")
                    2 -> StringDecoder.decode("")
                    3 -> StringDecoder.decode("")
                    else -> ""
                }
            }
            StringDecoder.decode("") -> {
                when (showType) {
                    1 -> StringDecoder.decode("")
                    2 -> StringDecoder.decode("")
                    3 -> StringDecoder.decode("")
                    else -> ""
                }
            }
            StringDecoder.decode(""), StringDecoder.decode(""),
            StringDecoder.decode(""), StringDecoder.decode(""),
            StringDecoder.decode(""), StringDecoder.decode(""),
            StringDecoder.decode(""), StringDecoder.decode("") -> {
                when (showType) {
                    1 -> StringDecoder.decode("")
                    2 -> StringDecoder.decode("")
                    3 -> StringDecoder.decode("")
                    else -> ""
                }
            }
            else -> ""
        }
    }



    private fun getRewarded() {
        if (StringDecoder.decode("") != pageType && AccountManager.getCount() != 5) {
            AccountManager.setCount(AccountManager.getCount() + 1)
        } else {
            AccountManager.setCount(0)
        }
        when (redPkgType) {
            0 -> {
                LoginManager.getInstance().addLoginCallback(object : LoginCallback<LoginResult> {
                    override fun onSuccess(result: LoginResult) {
                        AccountManager.saveUser(result)
                        mState = mState or RED_PACKET_COMPLETE
                    }

                    override fun onError(error: LoginError) {
                    }

                    override fun onCancel(message: String) {
                    }
                })
            }
            1 -> {
                val balance = AppPrefs.getInstance().balance
                if (balance >= 29980 && balance <= 29999) {
                    AppPrefs.getInstance().pendingSteps += 1
                }
                val pendingSteps = AppPrefs.getInstance().pendingSteps
                //隐藏逻辑不加钱
                val balanceInt = balance.toInt()
                val b = balanceInt in 29980..29999 && (
                        (balanceInt >= 29999 && pendingSteps < 10) ||
                                (balanceInt in 29996..29998 && pendingSteps in arrayOf(1, 3, 5)) ||
                                (balanceInt in 29982..29983 && pendingSteps == 1)
                        )
                if (!b) {
                    AppPrefs.getInstance().addBalance(redPkgNumber)
                    if (AppPrefs.getInstance().balance.toInt() in arrayOf(29982, 29984, 29988, 29996, 29999)) {
                        AppPrefs.getInstance().pendingSteps = 0
                    }
                }
            }
            2 -> {
                AppPrefs.getInstance().addBalance(redPkgNumber)
                AppPrefs.getInstance().recordRewardClaimed()
            }
        }
        mState = mState or GET_REWARDED_COMPLETE
    }

    private fun initIncludeVisible() {
        val activity = activity ?: return
        lifecycleScope.launch {
            UpdateViews(activity,this@CommonRedPacketResultDialog)
        }
    }

    fun initTabView() {
        binding.include.flRedPackets.background = ContextCompat.getDrawable(StepApplication.getInstance(), R.drawable.dialog_top_cash_bg)
        binding.include.flCash.background = ContextCompat.getDrawable(StepApplication.getInstance(), R.drawable.dialog_top_cash_bg)
        binding.include.tvRedPackets.setTextColor(ContextCompat.getColor(StepApplication.getInstance(), R.color.color_FE2020))
        binding.include.tvRedPacketUnit.setTextColor(ContextCompat.getColor(StepApplication.getInstance(), R.color.color_FE2020))
        binding.include.tvRedPacketsCash.setTextColor(ContextCompat.getColor(StepApplication.getInstance(), R.color.color_FE2020))
        binding.include.tvRedPacketUnit2.setTextColor(ContextCompat.getColor(StepApplication.getInstance(), R.color.color_FE2020))
        binding.include.tvCash.setTextColor(ContextCompat.getColor(StepApplication.getInstance(), R.color.color_FE2020))
        binding.include.tvCashUnit2.setTextColor(ContextCompat.getColor(StepApplication.getInstance(), R.color.color_FE2020))

        setTopBarRedPackets(false)
        setTopBarCash(false)
    }


    /**
     * 加载激励广告：已缓存时直接展示，否则先加载
     */
    private fun loadRewardAd() {
        StringDecoder.decode("")
        getTAG()
        if (FunAdSdk.getAdFactory().isAdReady(AdCodes.getAdCode(redPkgType))) {
            AdCodes.getAdCode(redPkgType) + StringDecoder.decode("")
            getTAG()
            binding.root.post {
                // 添加上activity判空
                activity ?: return@post
                FLAdLoader.createLoader(AdCodes.getAdCode(redPkgType), pageType + StringDecoder.decode(""))
                    .apply { setCallback(object : AdLoadListener() {
                        var rewarded = false

                        override fun onAdClosed() {
                            super.onAdClosed()
                            StringDecoder.decode("")
                            getTAG()

                            if (rewarded) {
                                adClose()
                            }
                        }

                        override fun onAdFailed(p0: AdResult?) {
                            super.onAdFailed(p0)

                            AdCodes.getAdCode(redPkgType) + StringDecoder.decode("")
                            getTAG()
                            if (StepApplication.refreshLoginState()) {
                                adClose()
                            } else {
                                hasLoadDoubleRewardFinished.set(true)
                                StepApplication.getInstance().showToastRes(R.string.reward_fail_tip)
                            }
                        }

                        override fun onAdRetry(canRetry: Boolean) {
                            super.onAdRetry(canRetry)

                            AdCodes.getAdCode(redPkgType) + StringDecoder.decode("")
                            getTAG()
                        }

                        override fun onAdDismissed() {
                            super.onAdDismissed()

                            hasLoadDoubleRewardFinished.set(true)
                        }

                        override fun onRewardVerified(
                            trans_id: String?,
                            reward_verify: Boolean,
                            reward_name: String?,
                            reward_amount: Int,
                            customData: String?,
                            stage: String?,
                            bidding_type: String?,
                            extra: String?
                        ) {
                            super.onRewardVerified(
                                trans_id,
                                reward_verify,
                                reward_name,
                                reward_amount,
                                customData,
                                stage,
                                bidding_type,
                                extra
                            )
                            rewarded = true
                            StringDecoder.decode("")
                            getTAG()
                            // 上报
                            AdRewardReporter.getInstance().report(SdkApi.getAndroidId(StepApplication.getInstance()), reward_name, customData, stage)

                        }

                        override fun onAdError(p0: AdResult?) {
                            super.onAdError(p0)

                            hasLoadDoubleRewardFinished.set(true)
                        }
                    }) }
                    .showAd2(activity)
            }
            return
        } else {
            StringDecoder.decode("")
            getTAG()
        }

        StringDecoder.decode("") + AdCodes.getAdCode(redPkgType) + StringDecoder.decode("")
        getTAG()

        val adLoader = FLAdLoader.createLoader(AdCodes.getAdCode(redPkgType),
            pageType + StringDecoder.decode(""))
        adLoader.setCallback(object : AdLoadListener() {

            override fun onAdFailed(p0: AdResult?) {
                super.onAdFailed(p0)

                AdCodes.getAdCode(redPkgType) + StringDecoder.decode("")
                getTAG()
                if (StepApplication.refreshLoginState()) {
                    adClose()
                } else {
                    hasLoadDoubleRewardFinished.set(true)
                    StepApplication.getInstance().showToastRes(R.string.reward_fail_tip)
                }
            }

            override fun onAdRetry(canRetry: Boolean) {
                super.onAdRetry(canRetry)

                AdCodes.getAdCode(redPkgType) + StringDecoder.decode("")
                getTAG()
                loadRewardAd()
            }
        })
        adLoader.loadAd2()
    }

    private fun showAdDismiss(dialog: CommonRedPacketResultDialog) {
        dialog.showInterstitialAd()
        dialog.dismiss()
    }

    private fun reportClick(clickType: Int) {
        val s = when(pageType) {
            StringDecoder.decode("") -> {
                when (clickType) {
                    1 -> StringDecoder.decode("")
                    2 -> StringDecoder.decode("")
                    3 -> StringDecoder.decode("")
                    else -> null
                }
            }
            StringDecoder.decode("") -> {
                when (clickType) {
                    1 -> StringDecoder.decode("")
                    2 -> StringDecoder.decode("")
                    3 -> StringDecoder.decode("")
                    else -> null
                }
            }
            StringDecoder.decode(""),
            StringDecoder.decode("") -> {
                when (clickType) {
                    1 -> StringDecoder.decode("")
                    2 -> StringDecoder.decode("")
                    3 -> StringDecoder.decode("")
                    else -> null
                }
            }
            StringDecoder.decode("") -> {
                when (clickType) {
                    1 -> StringDecoder.decode("")
                    2 -> StringDecoder.decode("")
                    3 -> StringDecoder.decode("")
                    else -> null
                }
            }
            StringDecoder.decode("") -> {
                when (clickType) {
                    1 -> StringDecoder.decode("")
                    2 -> StringDecoder.decode("")
                    3 -> StringDecoder.decode("")
                    else -> null
                }
            }
            StringDecoder.decode("") -> {
                when (clickType) {
                    1 -> StringDecoder.decode("")
                    2 -> StringDecoder.decode("")
                    3 -> StringDecoder.decode("")
                    else -> null
                }
            }
            StringDecoder.decode("") -> {
                when (clickType) {
                    1 -> StringDecoder.decode("")
                    2 -> StringDecoder.decode("")
                    3 -> StringDecoder.decode("")
                    else -> null
                }
            }
            StringDecoder.decode("") -> {
                when (clickType) {
                    1 -> StringDecoder.decode("")
                    2 -> StringDecoder.decode("")
                    3 -> StringDecoder.decode("")
                    else -> null
                }
            }
            StringDecoder.decode("") -> {
                when (clickType) {
                    1 -> StringDecoder.decode("")
                    2 -> StringDecoder.decode("")
                    3 -> StringDecoder.decode("")
                    else -> null
                }
            }
            StringDecoder.decode("") -> {
                when (clickType) {
                    1 -> StringDecoder.decode("")
                    2 -> StringDecoder.decode("")
                    3 -> StringDecoder.decode("")
                    else -> null
                }
            }
            StringDecoder.decode("") -> {
                if (clickType == 3) StringDecoder.decode("") else null
            }
            StringDecoder.decode("") -> {
                when (clickType) {
                    1 -> StringDecoder.decode("")
                    2 -> StringDecoder.decode("")
                    3 -> StringDecoder.decode("")
                    else -> null
                }
            }
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode("") -> {
                when (clickType) {
                    3 -> StringDecoder.decode("")
                    4 -> StringDecoder.decode("")
                    else -> null
                }
            }
            StringDecoder.decode("") -> {
                when (clickType) {
                    1 -> StringDecoder.decode("")
                    2 -> StringDecoder.decode("")
                    3 -> StringDecoder.decode("")
                    else -> null
                }
            }
            StringDecoder.decode(""),
            StringDecoder.decode(""), StringDecoder.decode(""),
            StringDecoder.decode(""), StringDecoder.decode(""),
            StringDecoder.decode(""), StringDecoder.decode(""),
            StringDecoder.decode(""), StringDecoder.decode("") -> {
                if (clickType == 3) StringDecoder.decode("") else null
            }
            else -> {
                null
            }
        }
        if (s != null) {
            Logger.reportClick(s)
        }
    }

    private fun reportShow(showType: Int) {
        val s = when(pageType) {
            StringDecoder.decode("") -> {
                when (showType) {
                    1 -> StringDecoder.decode("")
                    2 -> StringDecoder.decode("")
                    else -> null
                }
            }
            StringDecoder.decode("") -> {
                when (showType) {
                    1 -> StringDecoder.decode("")
                    2 -> StringDecoder.decode("")
                    else -> null
                }
            }
            StringDecoder.decode(""),
            StringDecoder.decode("") -> {
                when (showType) {
                    1 -> StringDecoder.decode("")
                    2 -> StringDecoder.decode("")
                    else -> null
                }
            }
            StringDecoder.decode("") -> {
                when (showType) {
                    1 -> StringDecoder.decode("")
                    2 -> StringDecoder.decode("")
                    else -> null
                }
            }
            StringDecoder.decode("") -> {
                when (showType) {
                    1 -> StringDecoder.decode("")
                    2 -> StringDecoder.decode("")
                    else -> null
                }
            }
            StringDecoder.decode("") -> {
                when (showType) {
                    1 -> StringDecoder.decode("")
                    2 -> StringDecoder.decode("")
                    else -> null
                }
            }
            StringDecoder.decode("") -> {
                when (showType) {
                    1 -> StringDecoder.decode("")
                    2 -> StringDecoder.decode("")
                    else -> null
                }
            }
            StringDecoder.decode("") -> {
                when (showType) {
                    1 -> StringDecoder.decode("")
                    2 -> StringDecoder.decode("")
                    else -> null
                }
            }
            StringDecoder.decode("") -> {
                when (showType) {
                    1 -> StringDecoder.decode("")
                    2 -> StringDecoder.decode("")
                    else -> null
                }
            }
            StringDecoder.decode("") -> {
                when (showType) {
                    1 -> StringDecoder.decode("")
                    2 -> StringDecoder.decode("")
                    else -> null
                }
            }
            StringDecoder.decode("") -> {
                when (showType) {
                    1 -> StringDecoder.decode("")
                    2 -> StringDecoder.decode("")
                    else -> null
                }
            }
            StringDecoder.decode("") -> {
                when (showType) {
                    1 -> StringDecoder.decode("")
                    2 -> StringDecoder.decode("")
                    else -> null
                }
            }
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode("") -> {
                when (showType) {
                    1 -> StringDecoder.decode("")
                    2 -> StringDecoder.decode("")
                    else -> null
                }
            }
            StringDecoder.decode("") -> {
                when (showType) {
                    1 -> StringDecoder.decode("")
                    2 -> StringDecoder.decode("")
                    else -> null
                }
            }
            StringDecoder.decode("") -> {
                when (showType) {
                    1 -> StringDecoder.decode("")
                    2 -> StringDecoder.decode("")
                    else -> null
                }
            }
            StringDecoder.decode(""), StringDecoder.decode(""),
            StringDecoder.decode(""), StringDecoder.decode(""),
            StringDecoder.decode(""), StringDecoder.decode(""),
            StringDecoder.decode(""), StringDecoder.decode("") -> {
                when (showType) {
                    1 -> StringDecoder.decode("")
                    2 -> StringDecoder.decode("")
                    else -> null
                }
            }
            else -> {
                null
            }
        }
        if (s != null) {
            Logger.reportPage(s)
        }
    }

    private fun setTopBarCash(isAnim: Boolean) {
        val cash = if (isAnim || (mState and GET_REWARDED_COMPLETE) == 0) {
            AppPrefs.getInstance().getBalanceText()
        } else {
            mState = mState and GET_REWARDED_COMPLETE.inv()
            tempCash
        }
        if (isAnim) {
            if (binding.tabContainer.visibility == View.VISIBLE) {
                val oldBalanceText = binding.include.tvCash.text.toString()

                StringDecoder.decode("") + cash + StringDecoder.decode("") + oldBalanceText
                getTAG()
                binding.include.tvCash.setContent(oldBalanceText, cash)
            } else if (AccountManager.isShark()) {
                val oldBalanceText = binding.tvCashShark.text.toString()
                StringDecoder.decode("") + cash + StringDecoder.decode("") + oldBalanceText
                getTAG()
                binding.tvCashShark.setContent(oldBalanceText, cash)
            } else {
                val oldBalanceText = binding.tvSharkCashNumber.text.toString()//跟顶部余额展示格式统一
                StringDecoder.decode("") + cash + StringDecoder.decode("") + oldBalanceText
                getTAG()
                binding.tvSharkCashNumber.setContent(oldBalanceText, cash)
            }
        } else {
            if (binding.tabContainer.visibility == View.VISIBLE) {
                binding.include.tvCash.text = cash
            } else if (AccountManager.isShark()) {
                binding.tvCashShark.text = cash
            } else {
                binding.tvSharkCashNumber.text = cash
            }
        }
    }

    private fun setTopBarRedPackets(isAnim: Boolean) {
        var balance = AccountManager.getWallet().balance
        if (isAnim && (mState and RED_PACKET_COMPLETE) == 0 && redPkgType == 0) {
            balance += redPkgNumber
        }
        // 换算金额时非零余额至少按100计算
        val minBalance = if (balance != 0L) {
            balance.coerceAtLeast(100)
        } else {
            balance
        }
        val rate = AccountManager.getRate()
        val redPkg = BigDecimal(minBalance)
            .divide(BigDecimal.valueOf(rate.times(100).toLong()), 2, RoundingMode.DOWN)
            .toString()

        if (isAnim) {
            if (binding.tabContainer.visibility == View.VISIBLE) {
                val oldBalanceText = binding.include.tvRedPackets.text.toString()
                StringDecoder.decode("") + balance + StringDecoder.decode("") + oldBalanceText
                getTAG()
                binding.include.tvRedPackets.setContent(oldBalanceText, balance.toString())
            } else {
                val oldBalanceText = binding.tvSharkRedPkgNumber.text.toString()
                StringDecoder.decode("") + balance + StringDecoder.decode("") + oldBalanceText
                getTAG()
                binding.tvSharkRedPkgNumber.setContent(oldBalanceText, balance.toString())
            }
        } else {
            if (binding.tabContainer.visibility == View.VISIBLE) {
                binding.include.tvRedPackets.text = balance.toString()
            } else {
                binding.tvSharkRedPkgNumber.text = balance.toString()
            }
        }
        if (isAnim) {
            val oldBalanceText = binding.include.tvRedPacketsCash.text.toString()
            binding.include.tvRedPacketsCash.setContent(oldBalanceText, redPkg)
        } else {
            binding.include.tvRedPacketsCash.text = redPkg
        }
    }

    fun setCommonRedPkgListener(listener: CommonRedPkgListener) {
        this.listener = listener
    }

    override fun onDestroy() {
        super.onDestroy()
        FunAdSdk.getAdFactory().destroyAd(StringDecoder.decode(""))
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        Logger2.logEvent(StringDecoder.decode(""), StringDecoder.decode(""))
        listener?.onDismiss()
    }

    private fun showInterstitialAd() {
        if (StringDecoder.decode("") == pageType) {
            return
        }

        if (FunAdSdk.getAdFactory().isAdReady(StringDecoder.decode(""))) {
            val adLoader = FLAdLoader.createLoader(StringDecoder.decode(""),
                pageType + StringDecoder.decode(""))
            adLoader.setCallback(object : AdLoadListener() {
                override fun onAdClosed() {
                    super.onAdClosed()
                    if (AccountManager.isRewardEnabled()) {
                        EventBusWrapper.getDefault().post(AdCloseEvent())
                    }
                    listener?.onFinish()
                }

                override fun onAdFailed(p0: AdResult?) {
                    super.onAdFailed(p0)
                    if (AccountManager.isRewardEnabled()) {
                        EventBusWrapper.getDefault().post(AdCloseEvent())
                    }
                    listener?.onFinish()
                }

                override fun onAdError(p0: AdResult?) {
                    super.onAdError(p0)
                    if (AccountManager.isRewardEnabled()) {
                        EventBusWrapper.getDefault().post(AdCloseEvent())
                    }
                    listener?.onFinish()

                }
            })
            adLoader.showAd2(activity)
        } else {
            if (AccountManager.isRewardEnabled()) {
                EventBusWrapper.getDefault().post(AdCloseEvent())
            }
            listener?.onFinish()
        }
    }

    @Subscribe
    fun onRedPacketFlyAnimEndEvent(event: RedPacketFlyEndEvent) {
        StringDecoder.decode("")
        getTAG()
        if (binding.tabContainer.visibility != View.VISIBLE
            && binding.topCardLayout.visibility != View.VISIBLE
        ) {
            showAdDismiss(this)
            return
        }
        if (binding.topCardLayout.visibility == View.VISIBLE) {
            if (AccountManager.isShark()) {
                ViewUtils.startAnim(binding.iv1, R.anim.view_scale)
            } else {
                if (redPkgType == 0) {
                    ViewUtils.startAnim(binding.tvSharkRedPkgIcon, R.anim.view_scale)
                } else {
                    ViewUtils.startAnim(binding.tvSharkCashIcon, R.anim.view_scale)
                }
            }
        } else {
            if (redPkgType == 0) {
                ViewUtils.startAnim(binding.include.ivRedPackets, R.anim.view_scale)
                ViewUtils.startAnim(binding.include.flRedPackets, R.anim.view_scale)
            } else {
                ViewUtils.startAnim(binding.include.ivCash, R.anim.view_scale)
                ViewUtils.startAnim(binding.include.flCash, R.anim.view_scale)
            }
        }
        binding.root.apply {
            postDelayed({
                showAdDismiss(this@CommonRedPacketResultDialog)
            }, 300)
        }
    }

    @Subscribe
    fun onAppCashUpdateEvent(event: CashUpdateEvent) {
        StringDecoder.decode("")
        getTAG()
        setTopBarCash(true)
    }

    @Subscribe
    fun onRedPkgUpdateEvent(event: RedPkgUpdateEvent) {
        StringDecoder.decode("")
        getTAG()
        if (!AccountManager.isShark()) {
            setTopBarRedPackets(true)
        }
    }

    private fun startRedPacketFlyAnim() {
        val na2 = if (redPkgType == 0) {
            animFlyAnchor.first to ContextCompat.getDrawable(StepApplication.getInstance(), R.drawable.ic_red_packet)
        } else {
            animFlyAnchor.second to ContextCompat.getDrawable(StepApplication.getInstance(), R.drawable.ic_home_top_bar_cash_home)
        }
        binding.redPacketFly.setImageSrc(na2.second!!)
        binding.redPacketFly.setAnimEndAnchor(na2.first)
        binding.redPacketFly.start()
        binding.getRedPacket.isEnabled = false
        binding.ivCancel.isEnabled = false
    }

    private fun showNativeAd() {
        val loader = FLAdLoader.Builder(StepApplication.getInstance())
            .setExpressWidth(DisplayUtils.dp2px(StepApplication.getInstance(),250))
            .setSid(StringDecoder.decode(""))
            .setTag(getReportTag(1))
            .build()
        if (FunAdSdk.getAdFactory().isAdReady(StringDecoder.decode("")) ) {
            ViewUtils.setVisible(binding.adContainer,true)
            loader.setCallback(DialogAdListener(this@CommonRedPacketResultDialog))
            activity?.let { activity ->
                loader.showLoadedAd(activity, binding.adContainer,
                    AdViewWrapper(CommonNativeAdView(activity))
                )
            }
        } else {
            loader.setCallback(DialogAdListener(this@CommonRedPacketResultDialog))
            if (activity != null) {
                loader.loadAd2()
            }
        }
    }

    class DialogAdListener(dialog: CommonRedPacketResultDialog) : AdLoadListener() {
        private var dialogRef: WeakReference<CommonRedPacketResultDialog> = WeakReference(dialog)
        override fun onAdRetry(canRetry:Boolean) {
            super.onAdRetry(canRetry)
            val dialog = dialogRef.get()
            val localDialog = dialog?.dialog
            if (dialog != null && localDialog?.isShowing == true) {
                ViewUtils.setVisible(dialog.binding.adContainer,true)
                dialog.showNativeAd()
            }
        }
    }

    companion object {
        private const val RED_PACKET_COMPLETE = 1
        private const val GET_REWARDED_COMPLETE = 2

        fun newInstance(redPkgType:Int,redPkgNumber: Long, pageType: String): CommonRedPacketResultDialog {
            val dialog = CommonRedPacketResultDialog()
            dialog.arguments = bundleOf(
                StringDecoder.decode("") to redPkgType,
                StringDecoder.decode("") to redPkgNumber,
                StringDecoder.decode("") to pageType
            )
            return dialog
        }
    }
}
