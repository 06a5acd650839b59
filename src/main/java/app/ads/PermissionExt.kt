package app.ads

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.pelvivel.step.common.core.ext.CustomRationaleDialogFragment
import com.pelvivel.step.common.core.ext.ForwardToSettingDialogFragment
import com.permissionx.guolindev.PermissionX

/**
 * True when every one of [permissions] is granted.
 */
fun hasPermissions(context: Context, vararg permissions: String): Boolean =
    permissions.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }

/**
 * Asks for [permissions] through PermissionX: the app's rationale dialog shows [title], the
 * dialog that leads to the settings screen shows [rationale].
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
