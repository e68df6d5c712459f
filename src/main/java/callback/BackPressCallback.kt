package callback

import com.dorvetor.videoslideshow.videomaker.base.BaseActivity

/** Hands the system Back to the activity's back handler (onAdLoaded). */
class BackPressCallback(private val activity: BaseActivity<*>) : androidx.activity.OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        activity.onAdLoaded()
    }
}
