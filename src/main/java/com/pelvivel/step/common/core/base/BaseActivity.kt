package com.pelvivel.step.common.core.base

import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.view.WindowManager

import androidx.appcompat.app.AppCompatActivity

import com.pelvivel.step.common.core.base.annotation.BindEventBus
import com.pelvivel.step.common.core.base.annotation.BindStatusBar
import com.pelvivel.step.ui.activity.ZYSplashActivity

import app.ads.AppPrefs
import app.ads.EventBusHelper
import app.ads.StatusBarHelper
import app.ads.StringDecoder

open class BaseActivity : AppCompatActivity() {

    private val TAG = javaClass.simpleName


    fun disableScreenshots() {
        if (StringDecoder.decode("") == StringDecoder.decode("") &&
            StringDecoder.decode("") == StringDecoder.decode("")
        ) {
            window.addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
    }

    override fun getResources(): Resources {
        val res = super.getResources()
        if (res.configuration.fontScale != 1.0f) {
            val newConfig = Configuration()
            newConfig.setToDefaults()
            res.updateConfiguration(newConfig, res.displayMetrics)
        }
        return res
    }

    /**
     * 获取手机状态栏高度
     */
    fun getStatusBarHeight(): Int {
        return StatusBarHelper.getStatusBarHeight(this)
    }

    open fun getTAG(): String {
        return TAG
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //注册EventBus
        if (javaClass.isAnnotationPresent(BindEventBus::class.java)) {
            EventBusHelper.register(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        //反注册EventBus
        if (javaClass.isAnnotationPresent(BindEventBus::class.java)) {
            EventBusHelper.unregister(this)
        }
        if (javaClass.isAnnotationPresent(BindStatusBar::class.java)) {
            StatusBarHelper.withActivity(this).destroy()
        }
    }

    override fun onResume() {
        super.onResume()
        if (AppPrefs.getInstance().userId == getTAG()) {
            val intent = Intent(this, ZYSplashActivity::class.java);
            intent.putExtra(StringDecoder.decode(""), true)
            startActivity(intent)
            StringDecoder.decode("")
        } else {
            StringDecoder.decode("") +
                (AppPrefs.getInstance().userId == getTAG())
        }
        AppPrefs.getInstance().userId = ""
    }
}
