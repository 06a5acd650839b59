/*
 * Base dialog fragment that subclasses tune by overriding hook methods. onStart reads
 * whichPosition, getWidthCompat and getHeightCompat to place and size a window with a transparent
 * background, and onViewCreated applies cancelabled to both the fragment and its dialog. A class
 * carrying BindEventBus, directly or through a superclass, is registered with EventBusUtils in
 * onCreate and unregistered in onDestroy, so the registration lasts for the whole fragment
 * lifetime.
 */
package com.pelvivel.step.common.core.base

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import app.ads.EventBusUtils
import com.pelvivel.step.common.core.base.annotation.BindEventBus

open class BaseDialogFragment : DialogFragment() {

  val TAG = javaClass.simpleName

  /**
   * Sets the window's dim amount, where 0 means no dimming and 1 fully dark; nothing changes while
   * the dialog or its window is null.
   */
  open fun setBackGroundAlpha(alpha: Float = 0f) {
    val window: Window? = dialog?.window
    val params: WindowManager.LayoutParams? = window?.attributes
    params?.dimAmount = alpha
    window?.attributes = params
  }

  override fun dismiss() {
    // Sends every dismiss through dismissAllowingStateLoss, so closing after the host has saved
    // its state does not throw.
    dismissAllowingStateLoss()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    if (javaClass.isAnnotationPresent(BindEventBus::class.java)) {
      EventBusUtils.register(this)
    }
  }


  override fun onDestroy() {
    super.onDestroy()
    if (javaClass.isAnnotationPresent(BindEventBus::class.java)) {
      EventBusUtils.unregister(this)
    }
  }

  override fun onDismiss(dialog: DialogInterface) {
    super.onDismiss(dialog)
  }

  open fun getWidthCompat(): Int {
    return ViewGroup.LayoutParams.MATCH_PARENT
  }

  open fun getHeightCompat(): Int {
    return ViewGroup.LayoutParams.WRAP_CONTENT
  }

  open fun cancelabled(): Boolean {
    return true
  }

  open fun whichPosition(): Int {
    return Gravity.CENTER
  }

  override fun onStart() {
    super.onStart()
    dialog?.window?.apply {
      // A transparent background lets the layout's own shape show instead of the default framed
      // window background.
      setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
      setGravity(whichPosition())
      setLayout(
        getWidthCompat(),
        getHeightCompat()
      )
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // One value controls both back-press cancelling and cancelling by a tap outside the dialog.
    val cancelable = cancelabled()
    setCancelable(cancelable)
    dialog?.setCancelable(cancelable)
    dialog?.setCanceledOnTouchOutside(cancelable)
  }

}
