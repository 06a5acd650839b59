package com.pelvivel.step.ui

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.ad.FLAdLoader
import com.pelvivel.step.databinding.ActivitySplashBinding
import com.pelvivel.step.ui.activity.ZYMainActivity
import com.pelvivel.step.ui.privacy.ConcealDialog
import app.ads.AdLoadListener
import app.ads.AdResult
import app.ads.AppPrefs
import app.ads.StatusBarHelper
import app.ads.StringDecoder

/**
 * 启动页: privacy consent on first start, then the splash ad, then the main screen. Started again
 * by BaseActivity.onResume with the extra set when the app comes back from the background; it then
 * only shows the ad and returns to the screen below. Not a BaseActivity, whose onResume would
 * start it again.
 */
open class SplashActivity : AppCompatActivity() {

    private val binding: ActivitySplashBinding by lazy { ActivitySplashBinding.inflate(layoutInflater) }

    private val fromBackground: Boolean by lazy {
        intent.getBooleanExtra(StringDecoder.decode(""), false)
    }

    private val TAG = javaClass.simpleName

    private var leaving = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        StatusBarHelper.setStatusBar(this, true, false)
        if (AppPrefs.getInstance().isWifiAlertShown()) {
            showSplashAd()
        } else {
            showConcealDialog()
        }
    }

    private fun showConcealDialog() {
        val dialog = ConcealDialog()
        dialog.setPositiveListener(DialogInterface.OnClickListener { _, _ -> showSplashAd() })
        dialog.setNegativeListener(DialogInterface.OnClickListener { _, _ -> finish() })
        dialog.show(supportFragmentManager, TAG)
    }

    private fun showSplashAd() {
        val loader = FLAdLoader.createLoader(StringDecoder.decode(""), TAG)
        loader.setCallback(object : AdLoadListener() {
            override fun onAdClose() {
                super.onAdClose()
                next()
            }

            override fun onError(result: AdResult?) {
                super.onError(result)
                next()
            }

            override fun onShowError(result: AdResult?) {
                super.onShowError(result)
                next()
            }
        })
        loader.showOrLoadAd(this, binding.adView)
    }

    private fun next() {
        if (leaving || isFinishing) {
            return
        }
        leaving = true
        if (!fromBackground) {
            startActivity(Intent(this, ZYMainActivity::class.java))
        }
        finish()
    }
}
