/*
 * Abstract base fragment that ties EventBusUtils registration to onCreate and onDestroy for
 * classes marked with BindEventBus. On destroy it also releases the StatusBarHelper state for
 * classes marked with BindStatusBar. initData and initView are empty hooks; BaseLayFragment is the
 * caller shown that runs them.
 */
package com.pelvivel.step.common.core.base

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.ads.StatusBarHelper
import app.ads.StringDecoder
import app.ads.EventBusUtils
import com.pelvivel.step.common.core.base.annotation.BindEventBus
import com.pelvivel.step.common.core.base.annotation.BindStatusBar

abstract class BaseFragment : Fragment() {

  open val TAG = javaClass.simpleName

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // BindEventBus is marked Inherited, so a subclass of an annotated class passes this check too.
    if (javaClass.isAnnotationPresent(BindEventBus::class.java)) {
      EventBusUtils.register(this)
    }
    StringDecoder.decode("FRc5Hh8YDgk=")
  }

  override fun onDestroy() {
    super.onDestroy()
    StringDecoder.decode("FRc+CQkNCAMD")
    if (javaClass.isAnnotationPresent(BindEventBus::class.java)) {
      EventBusUtils.unregister(this)
    }
    // This cleanup runs in onDestroy rather than onDestroyView, so it happens once per fragment,
    // not once per view.
    if (javaClass.isAnnotationPresent(BindStatusBar::class.java)){
      StatusBarHelper.withFragment(this).destroy()
    }
  }

  override fun onDestroyView() {
    super.onDestroyView()
    StringDecoder.decode("FRc+CQkNCAMDLxMJDQ==")
  }

  override fun onPause() {
    super.onPause()
    StringDecoder.decode("FRcqDQ8KHw==")
  }

  override fun onResume() {
    super.onResume()
    StringDecoder.decode("FRcoCQkMFwk=")
  }

  override fun onStop() {
    super.onStop()
    StringDecoder.decode("FRcpGBUJ")
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    StringDecoder.decode("FRcsBR8OOR4fGA4JHg==")
  }

  open fun initData() {

  }

  open fun initView() {

  }
}
