/*
 * PermissionX rationale dialog built on DialogCommonPermissionBinding. onCreateView inflates the
 * binding and onViewCreated fills in the text. The overrides give the library the tvSetting view,
 * labelled confirm, as the positive button, tvCancel as the negative button, and permissionList as
 * the permissions to request. onStart stretches the window to fill the screen on a transparent
 * background.
 */
package com.pelvivel.step.common.core.ext

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.pelvivel.step.R
import com.pelvivel.step.databinding.DialogCommonPermissionBinding
import com.permissionx.guolindev.dialog.RationaleDialogFragment

class CustomRationaleDialogFragment(
  val permissionList: List<String>,
  val title: CharSequence
) :
  RationaleDialogFragment() {

  /**
   * Assigned in onCreateView; any read of this field before then throws.
   */
  private lateinit var binding: DialogCommonPermissionBinding

  override fun onStart() {
    super.onStart()
    dialog?.window?.apply {
      setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
      setLayout(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT
      )
    }
  }


  override fun getPositiveButton(): View {
    return binding.tvSetting
  }

  override fun getNegativeButton(): View {
    return binding.tvCancel
  }

  override fun getPermissionsToRequest(): List<String> {
    return permissionList
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    initView()
  }

  private fun initView() {
    binding.tvSetting.setText(R.string.confirm)
    // The title argument appears as the body text in tvContent, not as a heading.
    binding.tvContent.setText(title)
  }

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    binding = DialogCommonPermissionBinding.inflate(inflater, container, false)
    return binding.root
  }
}
