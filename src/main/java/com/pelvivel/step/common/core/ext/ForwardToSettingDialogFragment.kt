/*
 * Permission dialog that sends the user to another screen through an activity-result launcher and
 * continues once they return. Tapping tvSetting, labelled go_setting, calls forwardToSettings. The
 * launcher's callback then clicks the confirm view, which is the positive button given to
 * PermissionX, so the library's positive action runs after the user comes back. tvCancel serves as
 * the negative button.
 */
package com.pelvivel.step.common.core.ext

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import app.ads.StringDecoder
import com.pelvivel.step.R
import com.pelvivel.step.databinding.DialogCommonPermissionBinding
import com.permissionx.guolindev.dialog.RationaleDialogFragment

/**
 * 跳转设置页面
 */
class ForwardToSettingDialogFragment(
  val permissionList: List<String>,
  val title: CharSequence
) :
  RationaleDialogFragment() {

  private lateinit var binding: DialogCommonPermissionBinding

  /**
   * Registered as a field initializer, because registerForActivityResult must be called before the
   * fragment is created. The result code is ignored, so any return triggers the click. post queues
   * the click on the root view's message queue instead of running it inside the result callback.
   */
  private val forwardToSettingsLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
    binding.root.post {
      binding.confirm.performClick()
    }
  }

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
    return binding.confirm
  }

  /**
   * The return type allows null, but this always returns tvCancel.
   */
  override fun getNegativeButton(): View? {
    return binding.tvCancel
  }

  override fun getPermissionsToRequest(): List<String> {
    return permissionList
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding.tvSetting.setText(R.string.go_setting)
    binding.tvContent.setText(title)
    binding.tvSetting.setOnClickListener {
      // context is null once the fragment is detached, and then the launch is skipped.
      if (context != null) {
        forwardToSettings()
      }
    }
  }

  private fun forwardToSettings() {
    // The Intent action and the URI scheme and scheme-specific part come from decoded strings;
    // Uri.fromParts with a null fragment builds a URI of the form scheme:part.
    val intent = Intent(
      StringDecoder.decode("GxceHhUQHkIJHA4YExcdH1Q4Kjw2MDktLjA1IiU9Pzg7MDY/JSo/OC4wNCsp")
    )
    val uri = Uri.fromParts(
      StringDecoder.decode("ChgZBxseHw=="),
      StringDecoder.decode("GRYXQhsXHh4VEB5CGQ0JQgkNHxxUAwMWFg=="),
      null
    )
    intent.data = uri
    forwardToSettingsLauncher.launch(intent)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    binding = DialogCommonPermissionBinding.inflate(inflater, container, false)
    return binding.root
  }
}
