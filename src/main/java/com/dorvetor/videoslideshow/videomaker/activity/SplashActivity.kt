/*
 * Shows a splash screen with a Lottie animation and a seek bar, waits up to about three seconds
 * for an app open ad, then opens the home or permission screen. setupUi starts two coroutines in
 * the activity's lifecycle scope. The first resets the Filter folder once, based on a stored setup
 * version. The second polls every 20 ms, and its local progress and isShownAds values decide
 * whether the loop itself or the ad's close listener calls launchNextScreen.
 */
package com.dorvetor.videoslideshow.videomaker.activity

import ads.AppOpenAdManager
import ads.AppOpenResumeAdManager
import ads.AppOpenShowCallback
import ads.InterstitialAdUtils
import ads.NativeAdBinder
import ads.NoVideoInterstitialAdManager
import android.content.Intent
import android.util.Log
import android.view.View
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import app.binding.LottieSeekBinding
import app.extension.hasMediaPermissions
import app.media.AppUtils
import app.media.MediaFileUtils
import com.dorvetor.videoslideshow.videomaker.app.MyApp
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.callback.AdCloseListener
import java.io.File

class SplashActivity :
    Hilt_SplashActivity<LottieSeekBinding>() {

    override fun setupViewModel() {
        installSplashScreen()
    }

    override fun createBinding(): LottieSeekBinding {
        return LottieSeekBinding.inflate(layoutInflater)
    }

    /**
     * Goes to HomeActivity with SHOW_ADS when media permissions are held, otherwise to
     * PermissionActivity with FROM_SPLASH; finish() then removes the splash from the back stack.
     */
    private fun launchNextScreen() {
        if (this@SplashActivity.hasMediaPermissions) {
            val intent = Intent(this@SplashActivity, HomeActivity::class.java)
            intent.putExtra("SHOW_ADS", true)
            startActivity(intent)
        } else {
            val intent = Intent(this@SplashActivity, PermissionActivity::class.java)
            intent.putExtra("FROM_SPLASH", true)
            startActivity(intent)
        }
        finish()
    }

    override fun setupUi() {
        // Counts simulated milliseconds, rising by 20 on each 20 ms tick, so the loop ends at
        // 3000.
        var progress = DEFAULT_PROGRESS
        // Set when the ad branch runs, so the code after the loop does not launch the next screen
        // a second time.
        var isShownAds = false
        // Hides the navigation bar while the splash is visible, with the sticky immersive
        // behavior.
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        AppUtils.getLifecycleScope(this@SplashActivity).launch {
            val configApp = this@SplashActivity.configApp
            // Reset the filter folder for setups older than version 11
            if (configApp.folderSetupVersion < 11) {
                val filterFolder = File("${MyApp.appContext.getExternalFilesDir(null)}/Filter")
                if (!filterFolder.exists()) {
                    filterFolder.mkdirs()
                }
                val filterFolderAbsolute = filterFolder.absolutePath
                File(filterFolderAbsolute).apply {
                    Log.d("devuser", "SplashActivity_initView_38: $absolutePath")
                    MediaFileUtils.deleteRecursively(this)
                }
                // Storing 23 makes the version check false on later launches, so the reset runs
                // only once.
                configApp.folderSetupVersion = 23
            }
        }
        // Starts loading early so an ad may already be ready by the time progress passes 2000.
        AppOpenAdManager.instance.loadAd(this@SplashActivity)
        AppUtils.getLifecycleScope(this@SplashActivity).launch {
            // Show the open ad once it is loaded after 2000 steps, else go on after 3000
            while (progress < 3000) {
                delay(20)
                val appOpenAdManager = AppOpenAdManager.instance
                // The first check past the threshold happens at 2020, so an ad that loaded at 800
                // still waits until then.
                if (appOpenAdManager.appOpenAd != null && progress > 2000) {
                    val callback = object : AdCloseListener {
                        override fun onAdClosed() {
                            launchNextScreen()
                        }
                    }
                    isShownAds = true

                    Log.d("devuser", "OpenAds_showAdIfAvailable_67: ")
                    Log.e("XYZ123", "showAdIfAvailable: ")

                    // retryCount is raised after each show below, so once it is positive the
                    // splash skips the ad and moves straight on.
                    if (appOpenAdManager.retryCount > 0) {
                        Log.d("devuser", "OpenAds_showAdIfAvailable_69: total show invalid")
                        callback.onAdClosed()
                    } else if (appOpenAdManager.isShowingAd) {
                        Log.e("XYZ123", "The app open ad is already showing.: ")
                        callback.onAdClosed()
                    } else if (!appOpenAdManager.isAdAvailable()) {
                        Log.e("XYZ123", "The app open ad is not ready yet. ")
                        callback.onAdClosed()
                        appOpenAdManager.loadAd(this@SplashActivity)
                    } else {
                        // The close listener is handed to AppOpenShowCallback before show(), so
                        // launchNextScreen is reached through that callback rather than from this
                        // loop.
                        appOpenAdManager.appOpenAd?.fullScreenContentCallback =
                            AppOpenShowCallback(callback, this@SplashActivity)
                        appOpenAdManager.isShowingAd = true
                        appOpenAdManager.appOpenAd?.show(this@SplashActivity)
                        appOpenAdManager.retryCount += 1
                    }

                    // Freezes the animation and preloads the other ad types for later screens;
                    // break then leaves the loop with isShownAds set.
                    binding.animation.pauseAnimation()
                    val appContext = applicationContext
                    NoVideoInterstitialAdManager.instance.loadAd(appContext)
                    InterstitialAdUtils.instance.loadAdIfNeeded(appContext)
                    appOpenAdManager.loadAd(appContext)
                    AppOpenResumeAdManager.instance.loadAd(appContext)
                    NativeAdBinder.instance.maybeLoadAd(appContext)
                    break
                }
                progress += 20
                // Integer division scales the 0 to 3000 range to 0 to 100, so 1500 shows as 50.
                binding.seekBar.progress = progress / 30
            }
            if (!isShownAds) {
                launchNextScreen()
            }
        }
    }

    companion object {
        const val DEFAULT_PROGRESS = 0
    }

}
