/*
 * Holds the home tab: two tiles start the shake and red-packet-rain activities, and the first
 * onResume of each fragment instance may offer the check-in dialog. The offer reads the current
 * user's stored check-in timestamps from AppPrefs. Completing the dialog appends a timestamp,
 * raises shareCount and posts CheckInEvent so other subscribers can refresh.
 */
package com.pelvivel.step.ui.main.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.pelvivel.step.common.core.base.BaseFragment
import com.pelvivel.step.databinding.FragmentHomeBinding
import com.pelvivel.step.ui.activity.ZYRedPkgRainActivity
import com.pelvivel.step.ui.activity.ZYSharkActivity
import com.pelvivel.step.ui.dialog.checkin.CheckInDialog
import app.ads.AccountManager
import app.ads.AppPrefs
import app.ads.CheckInEvent
import app.ads.EventBusWrapper
import app.ads.RedPkgListener
import app.ads.TimeUtils

/**
 * 首页: the shake and red-packet-rain entries; on its first resume of a day without a check-in it
 * offers the 7-day check-in dialog.
 */
class HomeFragment : BaseFragment() {

    private lateinit var binding: FragmentHomeBinding

    /**
     * This is set before the dialog is tried. Later resumes of this instance, such as returning
     * from the shake or rain screens, never offer it again, even when the same-day check or a
     * missing activity made the first try return early.
     */
    private var checkInOffered = false

    companion object {
        fun newInstance(): HomeFragment {
            return HomeFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentHomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.shakeLayout.setOnClickListener {
            startActivity(Intent(context, ZYSharkActivity::class.java))
        }
        binding.redPacketRainLayout.setOnClickListener {
            startActivity(Intent(context, ZYRedPkgRainActivity::class.java))
        }
    }

    override fun onResume() {
        super.onResume()
        if (!checkInOffered) {
            checkInOffered = true
            showCheckInDialog()
        }
    }

    private fun showCheckInDialog() {
        val key = AccountManager.getCurrent().userId.toString()
        val timestamps = AppPrefs.getInstance().getTimestamps(key)
        // Only the last stored timestamp is compared with now, on the same calendar day. An empty
        // list means no check-in yet, so the dialog is shown.
        if (timestamps.isNotEmpty() && TimeUtils.isSameDay(timestamps.last(), System.currentTimeMillis())) {
            return
        }
        // Without an attached activity there is no FragmentManager to show on, so nothing is
        // shown.
        val fragmentManager = activity?.supportFragmentManager ?: return
        val dialog = CheckInDialog.newInstance(true)
        dialog.setCommonRedPkgListener(object : RedPkgListener() {
            override fun onComplete() {
                super.onComplete()
                // The user id is read again here instead of reusing key, so the timestamp goes to
                // whoever is signed in when the dialog completes.
                AppPrefs.getInstance().appendTimestamp(AccountManager.getCurrent().userId.toString())
                AppPrefs.getInstance().shareCount = AppPrefs.getInstance().shareCount + 1
                EventBusWrapper.getDefault().post(CheckInEvent())
            }
        })
        dialog.show(fragmentManager, System.currentTimeMillis().toString())
    }
}
