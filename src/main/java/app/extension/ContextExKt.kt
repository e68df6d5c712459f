/*
 * Extension helpers on Context for colors, dimensions and drawables, opening a store listing,
 * permission and connectivity checks, and toasts. Every toast helper ends in toast(String, Int),
 * which shows the Toast from a new main-dispatcher coroutine, so callers may be on any thread.
 * showNetworkError picks its message from isNetworkAvailable.
 */
@file:JvmName("ContextExKt")

package app.extension

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.widget.Toast
import androidx.annotation.DimenRes
import androidx.core.content.res.ResourcesCompat
import com.dorvetor.videoslideshow.videomaker.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Passing a null theme resolves the color without any theme attributes.
 */
fun Context.getPrimaryColor() = resources.getColor(R.color.primaryColor, null)

/**
 * Returns a Float pixel value scaled by display metrics, not rounded to an Int.
 */
fun Context.getDimensionPixel(@DimenRes id: Int) = resources.getDimension(id)

fun Context.getDrawable(drawableId: Int) = ResourcesCompat.getDrawable(this.resources, drawableId, null)

/**
 * Tries the market: scheme first; if startActivity throws, for example because no activity handles
 * it, the https listing URL is tried, and a second failure is only printed.
 */
fun Context.openPlayStore(appPackageName: String) {
    val uri = Uri.parse("market://details?id=$appPackageName")
    val goToMarket = Intent(Intent.ACTION_VIEW, uri)
    goToMarket.addFlags(
        Intent.FLAG_ACTIVITY_NO_HISTORY
                or Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET or Intent.FLAG_ACTIVITY_MULTIPLE_TASK
    )
    try {
        startActivity(goToMarket)
    } catch (e: Exception) {
        try {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")
                )
            )
        } catch (e1: Exception) {
            e1.printStackTrace()
        }
    }
}

/**
 * SDK 33+ checks READ_MEDIA_AUDIO and SDK 23 to 32 the storage read permission; below 23
 * permissions are granted at install, so true.
 */
val Context.hasAudioPermission: Boolean
    get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        checkSelfPermission(Manifest.permission.READ_MEDIA_AUDIO) == PackageManager.PERMISSION_GRANTED
    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
    } else true

/**
 * Same version split as hasAudioPermission, but on SDK 33+ both the image and video permissions
 * must be granted.
 */
val Context.hasMediaPermissions: Boolean
    get() {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            checkSelfPermission(Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED &&
                checkSelfPermission(Manifest.permission.READ_MEDIA_VIDEO) == PackageManager.PERMISSION_GRANTED
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
        } else {
            true
        }
    }

/**
 * On SDK 29+ the active network counts only if it uses cellular, Wi-Fi or Ethernet, and no active
 * network means null capabilities and so false. Older versions use NetworkInfo, where an exception
 * reads as false.
 */
fun Context.isNetworkAvailable() =
    (getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).run {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            getNetworkCapabilities(activeNetwork)?.run {
                when {
                    hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
                    hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
                    hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
                    else -> false
                }
            } ?: false
        } else {
            try {
                this.activeNetworkInfo?.isConnected == true
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
        }
    }

/**
 * Resolves the string inside a main-dispatcher coroutine, then hands it to the String overload,
 * which launches a second main coroutine.
 */
fun Context.toast(strId: Int, duration: Int) {
    CoroutineScope(Dispatchers.Main).launch {
        toast(getString(strId), duration)
    }
}

fun Context.showToastRes(strId: Int, duration: Int = Toast.LENGTH_SHORT) = toast(strId, duration)

fun Context.showToastText(str: String, duration: Int) = toast(str, duration)

fun Context.toast(str: String, duration: Int) {
    CoroutineScope(Dispatchers.Main).launch {
        android.widget.Toast.makeText(this@toast, str, duration).show()
    }
}

/**
 * When a network is present, the failure is reported as a download error; otherwise it is reported
 * as no network.
 */
fun Context.showNetworkError() {
    if (isNetworkAvailable())
        toast(R.string.cannot_download_file, Toast.LENGTH_SHORT)
    else
        toast(R.string.network_unavaible, Toast.LENGTH_SHORT)
}
