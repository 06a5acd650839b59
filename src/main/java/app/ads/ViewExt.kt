package app.ads

import android.view.View
import androidx.fragment.app.Fragment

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
