package app.extension

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.ComponentActivity

/** Starts the app's screens and outside links. */
object ActivityNavigator {
    /** Opens the screen of [screen]'s class; the instance only names it. */
    @JvmStatic
    fun navigateToScreen(context: Context, screen: Activity) {
        context.startActivity(Intent(context, screen.javaClass))
    }

    @JvmStatic
    fun navigateBack(activity: ComponentActivity) {
        activity.onBackPressedDispatcher.onBackPressed()
    }

    @JvmStatic
    fun open(context: Context, url: String) {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
}
