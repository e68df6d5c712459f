package com.dorvetor.videoslideshow.videomaker.app

import ads.AppOpenResumeAdManager
import ads.AppOpenResumeShowCallback
import android.app.Activity
import android.content.Context
import android.os.Bundle
import app.callback.AdCloseListener
import com.dorvetor.videoslideshow.videomaker.activity.SplashActivity
import dagger.hilt.android.HiltAndroidApp

/**
 * The application: keeps itself and its context for the many static callers, and the app-wide
 * flags they read. When the app comes back to the foreground it shows the resume app-open ad.
 */
@HiltAndroidApp
open class MyApp : Hilt_MyApp(), android.app.Application.ActivityLifecycleCallbacks {
    private var startedActivities = 0

    override fun onCreate() {
        super.onCreate()
        instance = this
        appContext = applicationContext
        isAppRunning = true
        registerActivityLifecycleCallbacks(this)
    }

    fun getContext(): Context = this

    /** Root of the app's own files: <external files>. */
    fun getStoragePath(): String = getExternalFilesDir(null)!!.absolutePath

    override fun onActivityStarted(activity: Activity) {
        // Only the first started activity brings the app back; the splash shows its own ad.
        if (startedActivities++ > 0 || activity.isChangingConfigurations || activity is SplashActivity) return
        val manager = AppOpenResumeAdManager.instance
        if (manager.isShowingAd) return
        if (!manager.isAdAvailable()) {
            manager.loadAd(activity)
            return
        }
        manager.appOpenAd.fullScreenContentCallback = AppOpenResumeShowCallback(AdCloseListener {}, activity)
        manager.isShowingAd = true
        manager.appOpenAd.show(activity)
    }

    override fun onActivityStopped(activity: Activity) {
        startedActivities--
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}

    companion object {
        @JvmField
        val COMPANION = this

        @JvmField
        val companion = this

        lateinit var instance: MyApp

        lateinit var appContext: Context

        @JvmField
        var isActive = false

        @JvmField
        var isAppRunning = false

        @JvmField
        var interstitialShown = false

        fun getContext(): Context = appContext

        fun getApplicationContext(): Context = appContext.applicationContext
    }
}
