package app.ads

import android.content.Context
import android.content.pm.PackageManager
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.pelvivel.step.common.core.ext.CustomRationaleDialogFragment
import com.pelvivel.step.common.core.ext.ForwardToSettingDialogFragment
import com.permissionx.guolindev.PermissionX

fun gone(view: View) {
    view.visibility = View.GONE
}

fun visible(view: View) {
    view.visibility = View.VISIBLE
}

/** Shows the view, or takes it out of the layout. */
infix fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

/** The transparent status bar for this fragment (see [StatusBarHelper.applyStatusBar]). */
fun Fragment.applyStatusBar() {
    StatusBarHelper.applyStatusBar(this)
}

fun hasPermissions(context: Context, vararg permissions: String): Boolean =
    permissions.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }

/**
 * Asks for the permissions; a denied one is explained with [title], a permanently denied one
 * leads to the app's settings with [rationale].
 */
fun Fragment.requestPermissions(title: String, rationale: String, vararg permissions: String) {
    PermissionX.init(this)
        .permissions(*permissions)
        .onExplainRequestReason { scope, deniedList ->
            scope.showRequestReasonDialog(CustomRationaleDialogFragment(deniedList, title))
        }
        .onForwardToSettings { scope, deniedList ->
            scope.showForwardToSettingsDialog(ForwardToSettingDialogFragment(deniedList, rationale))
        }
        .request { _, _, _ -> }
}
