/*
 * Dialog base on BaseCommonDialog that applies the MyDialog theme in onCreate and turns off
 * background dimming once the view exists. Its subclasses inherit the BindStatusBar marker.
 */
package com.pelvivel.step.common.core.base

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.viewbinding.ViewBinding
import com.pelvivel.step.R
import com.pelvivel.step.common.core.base.annotation.BindStatusBar

/**
 * Dialog using the MyDialog style with no background dimming.
 */
@BindStatusBar
abstract class BaseStatusBarDialog<VB : ViewBinding> : BaseCommonDialog<VB>() {
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // setStyle only takes effect before the dialog is created, which happens after onCreate.
    setStyle(STYLE_NORMAL, R.style.MyDialog)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    val currentDialog: Dialog? = dialog
    // Writing the attributes back to the window is what applies the new dim amount; changing the
    // params object alone does not.
    if (currentDialog != null) {
      val params: WindowManager.LayoutParams? = currentDialog.window?.attributes
      params?.dimAmount = 0f
      currentDialog.window?.attributes = params
    }
  }
}
