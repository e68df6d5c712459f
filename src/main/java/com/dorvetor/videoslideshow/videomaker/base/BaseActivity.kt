/*
 * Base activity that builds a subclass's view binding and runs its setup hooks in a fixed order
 * inside onCreate. It registers a back-press callback when ads are enabled. On every resume it
 * sends the user to PermissionActivity if media permissions are missing. It also copies zipped
 * frame assets into an Offline folder and extracts them. It loads an adaptive AdMob banner, and if
 * the ad fails it shows a local banner whose button opens a store link taken from configApp.
 */
package com.dorvetor.videoslideshow.videomaker.base

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.Display
import android.view.MenuItem
import android.view.View
import android.view.WindowInsets
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import android.webkit.URLUtil
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import ads.BannerAdListener
import callback.BackPressCallback
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.dorvetor.videoslideshow.videomaker.R
import com.dorvetor.videoslideshow.videomaker.activity.PermissionActivity
import com.dorvetor.videoslideshow.videomaker.activity.SplashActivity
import com.dorvetor.videoslideshow.videomaker.app.MyApp
import app.config.HomeViewModelHolder
import app.extension.ActivityNavigator
import app.extension.hasMediaPermissions
import app.util.FileUtils
import app.resources.StringIds
import app.media.MediaFileUtils
import app.media.setDebouncedClickListener
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.Locale
import java.util.zip.ZipFile

abstract class BaseActivity<B : ViewBinding> : AppCompatActivity() {

    abstract fun createBinding(): B
    /**
     * Must be assigned before openStore runs, which happens when the fallback banner's install
     * button is tapped; reading an unassigned lateinit throws.
     */
    lateinit var configApp: HomeViewModelHolder

    lateinit var binding: B

    /** The binding, or null before createBinding has run. */
    val _binding: B?
        get() = if (::binding.isInitialized) binding else null
    /**
     * Hooks are called from onCreate in this order: setupViewModel (before setContentView), then
     * setupUi, observer, setupToolbar and setupAds.
     */
    open fun setupViewModel() {}
    open fun setupToolbar() {}

    open fun setupUi() {}
    open fun setupAds() {}
    open fun observer() {}
    open fun isFullScreen(): Boolean = false

    /**
     * Works in two passes: copy each asset frame/N.zip to Frame/Offline/N/N.zip, then unzip
     * Offline/i/i.zip into Offline/i for i from 1 to count and delete the zip. For example, 3.zip
     * ends up as files in Offline/3 with no zip left.
     */
    fun copyFrameAssets() {
        val context = MyApp.appContext!!.applicationContext
        val assetsFolder = "frame"
        val outputFolder = FileUtils.buildPath(MyApp, null, StringBuilder(), "/Frame")
        // Kiểm tra thư mục đích đã tồn tại hay chưa, nếu chưa thì tạo mới
        val folder = File(outputFolder)
        if (!folder.exists()) {
            folder.mkdirs()
        }
        // Stays 0 when the asset listing fails or is empty, so the extraction pass is skipped.
        var count = 0
        val offlinePath= "${folder.absolutePath}${File.separator}"+"Offline"
        val offlineFolder = File(offlinePath)

        if (!offlineFolder.exists()) {
            offlineFolder.mkdirs()
        }

        val assets = context.assets
        var files: Array<String>? = null
        try {
            files = assets.list(assetsFolder) // files sẽ chứa tất cả các file trong thư mục assets/frame
        } catch (e: IOException) {
            Log.e("tag", "Failed to get asset file list. " + e.localizedMessage)
        }
        files?.forEach { filename ->
            count = files.size
            if (filename.contains(".zip")) {
                Log.e("ttt", "copy frame: $filename")
                var inputStream: InputStream? = null
                var outputStream: FileOutputStream? = null
                try {
                    inputStream = assets.open("$assetsFolder/$filename")
                    val outputFolder = offlinePath + File.separator + filename.replace(".zip","")
                    val outputFolderFile = File(outputFolder)
                    outputFolderFile.mkdirs()
                    // A folder that already holds files, usually extracted content from an earlier
                    // run, is not copied again. This works because extraction deletes only the zip
                    // and keeps its contents.
                    if(File(outputFolder).listFiles()?.isNotEmpty() == true){
                        return@forEach
                    }
                    val outputFile = File(outputFolder, filename)
                    // Kiểm tra xem file đích đã tồn tại hoặc có kích thước bằng 0 hay chưa
                    if (outputFile.length() == 0L) {
                        // A zero-length file, such as one left by an interrupted copy, is removed
                        // so the copy runs again. length() is also 0 when the file does not exist.
                        outputFile.delete()
                    }
                    if(outputFile.exists()){
                        return@forEach
                    }
                    outputStream = FileOutputStream(outputFile)
                    MediaFileUtils.copyStream(inputStream, outputStream)
                    Log.e("ttt", "copy Frame out: " + outputFile.absolutePath)
                } catch (e: IOException) {
                    Log.e("tag", "Failed to copy Frame file: $filename ; " + e.localizedMessage)
                    // Removes a partial zip so the folder stays empty and the next run retries the
                    // copy.
                    File(offlinePath + File.separator + filename.replace(".zip", ""), filename).delete()
                } finally {
                    MediaFileUtils.closeInputStream(inputStream)
                    MediaFileUtils.closeOutputStream(outputStream)
                }
            }
        }
        if(count != 0){
            // Giải nén tất cả các file zip đã sao chép vào thư mục Offline
            for (i in 1.. count) {
                val folderPath = "$offlinePath/$i"
                val folder = File(folderPath)
                folder.mkdirs()
                val zipFilePath = folderPath + File.separator + "$i" + ".zip"
                val zipFile = File(zipFilePath)

                // Numbers with no zip, or with an empty one, are skipped. This covers frames
                // already extracted on an earlier run.
                if (!zipFile.exists() || zipFile.length() == 0L) {
                    continue
                }

                ZipFile(zipFilePath).use { zip ->
                    zip.entries().asSequence().forEach { entry ->
                        val inputStream = zip.getInputStream(entry)

                        inputStream.use { input ->
                            val entryPath = folderPath + File.separator + entry.name
                            Log.d("devtag", "FileUtils_copyFrame_64: entryPath = $entryPath")
                            val outFile = File(entryPath)
                            outFile.outputStream().use { output ->
                                input.copyTo(output)
                            }
                        }
                    }
                }
                // Deleting the zip while keeping the extracted files is what makes the non-empty
                // check in the copy pass skip this frame later.
                zipFile.delete()
            }
        }
        MediaFileUtils.scanMedia(context)
    }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Re-applies the current default locale to the resources before the binding inflates, so
        // strings resolve with that locale.
        val locale = Locale.getDefault()
        Locale.setDefault(locale)
        resources.configuration.setLocale(locale)
        val configuration = resources.configuration
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            createConfigurationContext(configuration)
        }
        resources.updateConfiguration(configuration, resources.displayMetrics)
        // Must run before setupViewModel and setContentView; until this line _binding returns
        // null.
        binding = createBinding()
        setupViewModel()
        setContentView(binding.root)
        // Runs after setContentView so the window flags apply to the shown window.
        if (isFullScreen()) {
            hideStatusBar()
        }

        // Below API 23 the status bar is forced to black.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.M){
            window.apply { statusBarColor = Color.BLACK }
        }
        setupUi()
        observer()
        setupToolbar()
        setupAds()
        // adEnabled is always true here, but subclasses can override isAdEnabled to leave out the
        // callback.
        if(isAdEnabled()) {
            onBackPressedDispatcher.addCallback(this, BackPressCallback(this))
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId){
            android.R.id.home -> {
                // Routes the toolbar Up button through the dispatcher so that registered
                // callbacks, such as BackPressCallback, handle it as a back press.
                onBackPressedDispatcher.onBackPressed()
            }
            else -> {}
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    open fun isAdEnabled(): Boolean = adEnabled
    open fun onAdLoaded() {}

    override fun onResume() {
        super.onResume()

        // Splash and the permission screen are excluded; otherwise PermissionActivity would keep
        // opening itself. Because the check runs on every resume, revoking access while the app is
        // in the background sends the user back to the permission screen.
        if(this !is SplashActivity && this !is PermissionActivity){
            if(!this.hasMediaPermissions){
                ActivityNavigator.navigateToScreen(this, PermissionActivity())
            }
        }
    }
    fun hideKeyboard() {
        // Only hide the keyboard when a view has focus
        val view = this.currentFocus
        if (view != null) {
            val inputMethodManager =
                getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    fun hideStatusBar(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // On API 30 and above the insets controller also hides the bar; FLAG_FULLSCREEN is set
            // on every version.
            window.insetsController?.hide(WindowInsets.Type.statusBars())
        }

        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
    }
    /**
     * color is a color resource id, resolved through ContextCompat. The translucent flag is
     * cleared and bar backgrounds are drawn so that statusBarColor takes effect.
     */
    fun applyStatusBarColor(color: Int) {
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.statusBarColor = ContextCompat.getColor(this, color);
    }

    private fun openStore() {
        val adsLink: String? = configApp.value?._ads_link
        val token: String? = configApp.value?._ads_token
        adsLink?.let { link ->
            if (URLUtil.isValidUrl(link)) {
                // Adds the token as utm_source, using & when the link already has a query. For
                // example, "a?b=1" with token "t" becomes "a?b=1&utm_source=t", and "a" becomes
                // "a?utm_source=t".
                val url: String =
                    (if (link.contains("?")) (link + "&" + "utm_source" + "=" + token) else(link + "?" + "utm_source" +
                            "=" + token))

                ActivityNavigator.open(this, url)
            }
        }
    }

    fun releaseAds() {
        // Only triggers a back press, so any registered BackPressCallback runs.
        onBackPressedDispatcher.onBackPressed()
    }

    /**
     * On success the AdView is placed in container. On failure the local ad_banner_local layout is
     * shown instead. With a null container the ad still loads but nothing is shown.
     */
    fun loadBannerAd(container: FrameLayout?) {
        val adCompleteHandler: (View) -> Unit = { adView ->
            container?.let {
                it.showAdInLayout(adView)
            }
        }

        val adFailHandler: () -> Unit = {
            container?.let {
                val adView: View =
                    layoutInflater.inflate(R.layout.ad_banner_local, null)
                adView.findViewById<TextView?>(R.id.btnInstall)?.let { textView ->
                    textView.setDebouncedClickListener {
                        this.openStore()
                    }
                }
                it.showAdInLayout(adView)
            }
        }


        val adView: AdView =
            AdView(this@BaseActivity)
        val display: Display = (this@BaseActivity).windowManager.defaultDisplay
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)

        val widthPixels = outMetrics.widthPixels.toFloat()
        val density = outMetrics.density

        val adWidthPixels = widthPixels
        // Converts the screen width to dp. For example, 1080 px at density 2.75 gives 392.
        val adWidth: Int = (adWidthPixels / density).toInt()

        // Determine the ad size to use to load the ad.
        val adSize = getAdmobAdSize(adWidth)
        adSize.isAnchoredAdaptive = true
        adView.setAdSize(adSize)
        adView.setAdUnitId(this.getString(StringIds.ads_banner))
        val adRequest = AdRequest.Builder().build()
        adView.loadAd(adRequest)
        adView.setAdListener(BannerAdListener(adCompleteHandler, adView, adFailHandler))
    }

    val adEnabled: Boolean = true

    companion object {
        /**
         * Clears the container and frames the ad with a 1 dp padding converted to pixels. At
         * density 2.75 that is (2.75 + 0.5) truncated, which is 3 px.
         */
        fun FrameLayout.showAdInLayout(adView: View) {
            removeAllViews()
            setBackgroundColor(Color.GRAY)

            val DISPLAY_TEST_BANNER: Float = 1.0F
            val viewDensity = this.context.resources.displayMetrics.density
            val d = viewDensity * DISPLAY_TEST_BANNER
            val leftMarginPx = (d + 0.5f).toInt()
            setPadding(leftMarginPx, leftMarginPx, leftMarginPx, leftMarginPx)
            addView(adView)
            visibility = View.VISIBLE
            animation = AnimationUtils.loadAnimation(context, R.anim.left_to_right)
        }
    }
    /**
     * Picks the banner height from width bands that scale the standard 728x90, 468x60 and 320x50
     * sizes. Example: width 392 on an 800 dp tall screen gives a cap of min(90, 120) = 90 and a
     * band height of round(392/320*50) = 61, so the size is 392x61. A width of 700 gives
     * round(700/728*90) = 87.
     */
    fun getAdmobAdSize(width: Int): AdSize {
        val resources =
            (if (this@BaseActivity.applicationContext != null) this@BaseActivity.applicationContext else this@BaseActivity).resources
        var screenHeight: Int = -1
        if (resources != null) {
            val displayMetrics = resources.displayMetrics
            if (displayMetrics != null) {
                val configuration = resources.configuration
                if (configuration != null) {
                    screenHeight = Math.round(displayMetrics.heightPixels / displayMetrics.density)
                }
            }
        }

        if (screenHeight == -1) {
            // Returned when the resources, display metrics or configuration are null, so no screen
            // height could be measured.
            return AdSize.INVALID
        }

        // Banner height: at most 15% of the screen height and 90dp, at least 50dp
        val maxHeight: Int = Math.min(90, Math.round(screenHeight * 0.15f))
        val height_1 = Math.min(
            when {
                width > 655 -> Math.round(width / 728.0f * 90.0f)
                width > 632 -> {
                    81
                }
                width > 526 -> Math.round(width / 468.0f * 60.0f)
                width > 432 -> {
                    68
                }
                else -> Math.round(width / 320.0f * 50.0f)
            }, maxHeight
        )
        val height_2 = Math.max(height_1, 50)
        return AdSize(width, height_2)
    }
}
