/*
 * Builds and posts the app's custom-layout notifications from the application context. Each public
 * method picks its remote views and a target screen, then hands them to show. The views are either
 * a layout or the shared text layout filled with a string. Show ensures the channel exists, wraps
 * the target in a pending intent and posts under that kind's fixed id. Posting the same kind again
 * replaces its earlier notification instead of adding a second one.
 */
package app.ads

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import com.pelvivel.step.R
import com.pelvivel.step.app.StepApplication
import com.pelvivel.step.ui.activity.ZYRedPkgRainActivity
import com.pelvivel.step.ui.activity.ZYSharkActivity
import com.pelvivel.step.ui.activity.ZYSplashActivity
import com.pelvivel.step.ui.activity.ZYUserAccountBalanceActivity

/**
 * The app's notifications, drawn with the notify_* / step_notification_layout layouts; a tap
 * opens the screen the notification is about.
 */
object StepNotificationHelper {
    /**
     * One channel serves every notification; on Android 8 and later show registers it before each
     * post.
     */
    private const val CHANNEL_ID = "step_notify"
    /**
     * Each kind has its own id, used both as the notification id and as the pending intent request
     * code, so the kinds never replace one another.
     */
    private const val ID_NEW_USER = 1001
    private const val ID_CHECK_IN = 1002
    private const val ID_WECHAT_PKG = 1003
    private const val ID_WITHDRAW = 1004
    private const val ID_RED_PKG_RAIN = 1005
    private const val ID_SHARK = 1006

    fun notifyNewUser() {
        show(ID_NEW_USER, textViews(R.string.notify_new_user), null, ZYSplashActivity::class.java)
    }

    fun notifyCheckIn() {
        show(ID_CHECK_IN, textViews(R.string.notify_check_in), null, ZYSplashActivity::class.java)
    }

    fun notifyWechatPkg() {
        show(ID_WECHAT_PKG, layoutViews(R.layout.notify_wechat_pkg), layoutViews(R.layout.notify_wechat_pkg_small),
            ZYSplashActivity::class.java)
    }

    /**
     * Shows how far the cash balance has come toward the smallest withdraw amount.
     */
    fun notifyWithdraw() {
        val prefs = AppPrefs.getInstance()
        val target = prefs.withdrawRecords.minOf { it.amount }
        // Progress is the balance over the smallest withdraw amount in percent, capped at 100;
        // e.g. a balance of 30 against a target of 50 gives 3000 / 50 = 60. A target of zero or
        // below counts as complete, which also keeps the division away from zero.
        val percent = if (target <= 0) 100 else (prefs.balance * 100 / target).coerceAtMost(100).toInt()
        val views = layoutViews(R.layout.notify_withdraw_pkg).apply {
            setProgressBar(R.id.progress, 100, percent, false)
            setTextViewText(R.id.progress_text, "$percent%")
        }
        show(ID_WITHDRAW, views, layoutViews(R.layout.notify_withdraw_pkg_small), ZYUserAccountBalanceActivity::class.java)
    }

    fun notifyRedPkgRain() {
        show(ID_RED_PKG_RAIN, textViews(R.string.notify_red_pkg_rain), null, ZYRedPkgRainActivity::class.java)
    }

    fun notifySharkCheck() {
        show(ID_SHARK, layoutViews(R.layout.notify_shark), layoutViews(R.layout.notify_shark_small),
            ZYSharkActivity::class.java)
    }

    private fun context(): Context = StepApplication.getInstance()

    private fun layoutViews(layout: Int) = RemoteViews(context().packageName, layout)

    /**
     * Text-only kinds share one layout and differ only in the string put into step_text.
     */
    private fun textViews(text: Int) = layoutViews(R.layout.step_notification_layout).apply {
        setTextViewText(R.id.step_text, context().getString(text))
    }

    private fun show(id: Int, big: RemoteViews, small: RemoteViews?, target: Class<*>) {
        val context = context()
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT)
            )
        }
        val intent = Intent(context, target).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val pendingIntent = PendingIntent.getActivity(context, id, intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.mipmap.ic_app_icon)
            .setCustomContentView(small ?: big)
            .setCustomBigContentView(big)
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
            .build()
        manager.notify(id, notification)
    }
}
