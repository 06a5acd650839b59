@file:JvmName("AppUtils")

package app.ads

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Point
import android.media.AudioManager
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.os.Build
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import java.net.NetworkInterface
import java.net.SocketException
import java.util.Enumeration
import app.ads.StringDecoder.decode

@JvmField
val TAG: String = decode("")
const val DEBUG = false

fun Any.logVerbose(message: String, tag: String = this.javaClass.simpleName) {
    if (DEBUG) Log.v(tag, message)
}

fun Any.logDebug(message: String, tag: String = this.javaClass.simpleName) {
    if (DEBUG) Log.d(tag, message)
}

fun Any.logInfo(message: String, tag: String = this.javaClass.simpleName) {
    if (DEBUG) Log.i(tag, message)
}

fun Any.logWarning(message: String, tag: String = this.javaClass.simpleName) {
    if (DEBUG) Log.w(tag, message)
}

fun Any.logError(message: String, t: Throwable? = null, tag: String = this.javaClass.simpleName) {
    if (DEBUG) Log.e(tag, message, t)
}

fun Any.logTrace(message: String, tag: String = this.javaClass.simpleName) {
    if (DEBUG) Log.w(tag, message)
}

fun View.showKeyboardDelayed() {
    postDelayed({ showSoftInput2() }, 200)
}

private fun View.showSoftInput2() {
    val inputMethodManager =
        context.getSystemService(decode("")) as InputMethodManager
    inputMethodManager.showSoftInput(this, 0)
}

@JvmOverloads
fun Context.showToastRes(
    @StringRes stringResId: Int,
    duration: Int = Toast.LENGTH_SHORT
) {
    Toast.makeText(this, stringResId, duration).show()
}

@JvmOverloads
fun Context.showToastText(message: String, duration: Int = Toast.LENGTH_SHORT) {
    Toast.makeText(this, message, duration).show()
}

fun Context.hasSimCard(): Boolean {
    val tm = ContextCompat.getSystemService(this, TelephonyManager::class.java)!!
    return !TextUtils.isEmpty(tm.simOperator)
}

@SuppressLint("MissingPermission", "HardwareIds")
fun Context.getDeviceId3(): String {
    var deviceId = ""
    try {
        //获取电话服务
        deviceId = if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.Q) {
            //获取IMEI号
            ContextCompat.getSystemService(this, TelephonyManager::class.java)!!.deviceId
        } else {
            ""
        }
    } catch (e: Exception) {
    }
    return deviceId
}

fun formatPair(pair: String, value: String): String {
    return "[$pair${decode("")}$value"
}

//获取MAC地址
@SuppressLint("MissingPermission", "HardwareIds")
fun Context.getMacAddress2(): String {
    var macAddress = ""
    try {
        //获取MAC地址
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            macAddress = ContextCompat.getSystemService(this, WifiManager::class.java)!!
                .connectionInfo
                .macAddress
        } else {
            macAddress = ""
            var en: Enumeration<NetworkInterface>
            try {
                en = NetworkInterface.getNetworkInterfaces()
                while (en.hasMoreElements()) {
                    val nif: NetworkInterface = en.nextElement()
                    val mac = nif.hardwareAddress ?: continue
                    if (mac.isNotEmpty()) {
                        val sb = StringBuilder()
                        for (b in mac) {
                            sb.append(String.format(decode(""), b))
                        }
                        if (sb.isNotEmpty()) {
                            sb.deleteCharAt(sb.length - 1)
                        }
                        val wlan0Mac = sb.toString()
                        if (nif.name == decode("")) {
                            macAddress = wlan0Mac
                        }
                    }
                }
            } catch (e: SocketException) {
                e.printStackTrace()
            }
        }
    } catch (e: java.lang.Exception) {
        macAddress = ""
    }
    return macAddress
}

fun Context.getMaxVolume(): Int =
    ContextCompat.getSystemService(this, AudioManager::class.java)!!.getStreamMaxVolume(AudioManager.STREAM_MUSIC)

fun Context.getNetworkType(): String {
    val context = this
    return if (context.isNetworkActive()) decode("")
    else if (context.isNetworkConnected()) decode("") else decode("")
}


fun Context.getSimOperatorType(): String {

    val fallback = decode("")
    if (!hasSimCard()) return fallback
    val tm = ContextCompat.getSystemService(this, TelephonyManager::class.java)!!
    val imsi: String = tm.simOperator
    if (decode("") == imsi || decode("") == imsi || decode("") == imsi) {
        return decode("")
    } else if (decode("") == imsi || decode("") == imsi || decode("") == imsi || decode("") == imsi) {
        return decode("")
    } else if (decode("") == imsi || decode("") == imsi || decode("") == imsi) {
        return decode("")
    }
    return decode("")
}

fun Context.getPackageName(): String = this.packageName

fun Context.getScreenDpi(): Int {
    val wm = ContextCompat.getSystemService(this, WindowManager::class.java)!!
    val dm = DisplayMetrics()
    wm.defaultDisplay.getMetrics(dm)
    return dm.densityDpi
}

fun Context.getScreenHeight():Int{
    return (this.getSystemService(decode("")) as WindowManager).run{
        val point = Point()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            currentWindowMetrics.bounds.height()
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                this.defaultDisplay.getRealSize(point)
            } else {
                this.defaultDisplay.getSize(point)
            }
            point.y
        }
    }
}

fun Context.getScreenWidth():Int{
    return (this.getSystemService(decode("")) as WindowManager).run{
        val point = Point()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            currentWindowMetrics.bounds.width()
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                this.defaultDisplay.getRealSize(point)
            } else {
                this.defaultDisplay.getSize(point)
            }
            point.x
        }
    }
}

@Throws(PackageManager.NameNotFoundException::class)
fun Context.getVersionCode(): String {

    // 获取packagemanager的实例
    val packageManager = packageManager
    val packInfo = packageManager.getPackageInfo(packageName, 0)
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        packInfo.longVersionCode.toString()
    } else {
        packInfo.versionCode.toString()
    }
}

@Throws(PackageManager.NameNotFoundException::class)
fun Context.getVersionName(): String {

    // 获取packagemanager的实例
    val packageManager = packageManager
    val packInfo = packageManager.getPackageInfo(packageName, 0)
    return packInfo.versionName!!
}




fun View.hideKeyboardDelayed() {
    postDelayed({ hideSoftInput() }, 200)
}

private fun View.hideSoftInput() {
    val inputMethodManager =
        context.getSystemService(decode("")) as InputMethodManager
    inputMethodManager.hideSoftInputFromWindow(windowToken, 0)
}

fun Context.isNetworkConnected(): Boolean {
    return try {
        ContextCompat.getSystemService(this, ConnectivityManager::class.java)!!.activeNetworkInfo?.isConnectedOrConnecting
            ?: false
    } catch (e: Exception) {
        false
    }
}

// Compares the active network's type with the active network info itself
fun Context.isNetworkActive(): Boolean {
    val activeNetworkInfo =
        ContextCompat.getSystemService(this, ConnectivityManager::class.java)!!.activeNetworkInfo
    return activeNetworkInfo?.type == (activeNetworkInfo ?: false)
}
