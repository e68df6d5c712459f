/*
 * Shows the progress and result of a video export held in ExportVideoViewModel, then lets the user
 * play the saved file or share it. observer() collects the view model's flows only while the
 * activity is STARTED: a file name drives the thumbnail, a percentage drives the progress text,
 * and a status switches the layout between its exporting, finished and failed states. The click
 * handlers set up in setupToolbar read the saved file through outputPath, which is the view
 * model's finalPath. Sharing first passes isNotReadyToShare. onResume attaches the shared native
 * ad to this screen and onPause detaches it.
 */
package com.dorvetor.videoslideshow.videomaker.activity

import ads.InterstitialAdUtils
import ads.NativeAdBinder
import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Build
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ShareCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.snackbar.Snackbar
import com.dorvetor.videoslideshow.videomaker.R
import com.dorvetor.videoslideshow.videomaker.base.BaseActivity
import com.dorvetor.videoslideshow.videomaker.model.Video
import com.dorvetor.videoslideshow.videomaker.viewmodel.ExportVideoViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.binding.BackPressPopupBinding
import app.binding.SaveVideoBinding
import app.dialog.ConfirmDialog
import app.frame.ExportOutcome as ExportStatus
import state.HandlerState
import app.extension.hide
import app.extension.ActivityNavigator
import app.extension.show
import app.extension.showToastText
import kotlinx.coroutines.launch
import app.listeners.ExportDialogClickListener
import app.listeners.ExportShareClickListener
import app.media.setDebouncedClickListener
import java.io.File

@AndroidEntryPoint
class ExportVideoActivity : Hilt_ExportVideoActivity<SaveVideoBinding>() {

    /**
     * Backed by viewModels(), so the export state, progress and final path outlive configuration
     * changes of this activity.
     */
    val viewModel: ExportVideoViewModel by viewModels()

    // Uri of the last shown thumbnail, used as the placeholder for the next one
    var outputUri: Uri? = null

    override fun createBinding(): SaveVideoBinding {
        return SaveVideoBinding.inflate(layoutInflater)
    }

    override fun setupUi() {
        applyStatusBarColor(R.color.eerie_black)
        NativeAdBinder.Holder.instance.maybeLoadAd(applicationContext)
    }

    override fun observer() {

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Empty names are skipped. Otherwise the new file is loaded with a one-second
                // cross-fade while the previous thumbnail (or the same file on the first emission)
                // serves as the low-resolution placeholder.
                viewModel.fileNameState
                    .collect {
                        if (it.isNotEmpty()) {
                            val options = RequestOptions().centerCrop()
                            val file = Uri.fromFile(File(it))
                            Glide.with(this@ExportVideoActivity)
                                .load(file)
                                .transition(DrawableTransitionOptions.withCrossFade(1000))
                                .thumbnail(
                                    Glide.with(this@ExportVideoActivity).load(outputUri ?: file)
                                        .apply(options)
                                )
                                .apply(options)
                                .into(binding.ivVideoCreate)
                            // Remembered only after the request is built, so the next emission
                            // uses this frame as its placeholder.
                            outputUri = file
                        }
                    }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.progressState
                    .collect {
                        // Shows the raw value with a percent sign, e.g. 42 becomes "42%".
                        binding.tvProgress.text = "$it%"
                    }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.statusState
                    .collect { status ->
                        when (status) {
                            // Success reveals the play, share and make-another controls and hides
                            // the progress overlay. Hiding the overlay is what isNotReadyToShare
                            // later checks.
                            ExportStatus.SUCCESS -> {
                                with(binding) {
                                    tvShareTo.show()
                                    tvProgress.hide()
                                    listButtonShare.show()
                                    ivPlay.show()
                                    btnMakeAnother.show()
                                    overlayThumb.hide()
                                    tvGuide.text = outputPath
                                    tvGuide.isSelected = true

                                    this@ExportVideoActivity.showToastText(
                                        getString(R.string.save_video_complete),
                                        0
                                    )

                                    InterstitialAdUtils.Holder.instance.showAd(this@ExportVideoActivity, null)

                                    // Setting the status back to READY means the toast and
                                    // interstitial run once per export, even if the collector
                                    // receives the current value again after the activity returns
                                    // to STARTED.
                                    viewModel.statusState.value = ExportStatus.READY
                                }
                            }
                            // On failure the share and play controls are hidden and the error text
                            // replaces the guide text.
                            ExportStatus.ERROR -> {
                                binding.tvShareTo.hide()
                                binding.ivPlay.hide()
                                binding.listButtonShare.hide()
                                binding.overlayThumb.hide()
                                binding.tvGuide.text = getString(R.string.txt_error_generate_video_failed)
                                Snackbar.make(
                                    binding.root,
                                    getString(R.string.txt_error_generate_video_failed), Snackbar.LENGTH_SHORT
                                )
                                    .show()
                            }
                            else -> {}
                        }
                    }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.handlerState
                    .collect {
                        when (it) {
                            HandlerState.INITIAL -> {
                            }

                            else -> {}
                        }
                    }

            }
        }
    }

    override fun setupToolbar() {

        // Each social button hands a fixed package to shareToApp. The readiness check and the
        // install check happen there.
        binding.groupFacebook.setDebouncedClickListener {
            shareToApp("com.facebook.katana")
        }

        binding.groupInstagram.setDebouncedClickListener {
            shareToApp("com.instagram.android")
        }


        binding.groupTwitter.setDebouncedClickListener {
            shareToApp("com.twitter.android")
        }


        binding.groupPinterest.setDebouncedClickListener {
            shareToApp("com.pinterest")
        }

        // Unlike shareToApp, this targets no package. It opens the system chooser for any app
        // accepting video/mp4, using a FileProvider uri under the app's own "<package>.provider"
        // authority.
        binding.groupMore.setDebouncedClickListener {
            if (isNotReadyToShare()) {
                return@setDebouncedClickListener
            }
            val outputFile = outputPath
            if (outputFile != null) {
                val uri = FileProvider.getUriForFile(this, "$packageName.provider", File(outputFile))
                ShareCompat.IntentBuilder(this)
                    .setStream(uri)
                    .setType("video/mp4")
                    .setChooserTitle(getString(R.string.txt_title_share_video))
                    .startChooser()
            }
        }

        binding.ivBack.setDebouncedClickListener {
            onBackPressedDispatcher.onBackPressed()
        }

        binding.ivPlay.setDebouncedClickListener {
            // Reads the saved file's metadata before opening the player. If reading fails, the
            // value falls back to null and then to 0. The retriever is released in finally on both
            // paths.
            if (outputPath != null && !outputPath.isNullOrEmpty()) {
                val mediaMetadataRetriever = MediaMetadataRetriever()
                val duration: String? = try {
                    mediaMetadataRetriever.setDataSource(outputPath)
                    mediaMetadataRetriever.extractMetadata(9)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                } finally {
                    mediaMetadataRetriever.release()
                }
                // The display name is the file name cut at its last ".mp4", e.g. "clip.mp4" gives
                // "clip". The remaining Video fields are fixed values.
                val name = File(outputPath).name
                val video = Video(
                    name.substring(
                        0,
                        name.lastIndexOf(".mp4")
                    ), outputPath, duration?.toLong() ?: 0L, 0L, 24
                )
                startActivity(
                    Intent(
                        this@ExportVideoActivity,
                        VideoPlayerActivity::class.java
                    ).putExtra(
                        "extra_video_preview",
                        video
                    ).putExtra("extra_show_ads_full", true)
                )
            }
        }

        binding.btnMakeAnother.setDebouncedClickListener {
            ActivityNavigator.navigateToScreen(this, PickPhotoActivity())
        }
    }

    // Asks to cancel a running export, otherwise shows the leave popup
    override fun onAdLoaded() {
        // While exporting, confirming the dialog stops the export before leaving. The exporter's
        // listener is cleared first so it sends no further callbacks to this screen, and then its
        // cancel flag is set.
        if (viewModel.statusState.value == ExportStatus.EXPORTING) {
            ConfirmDialog(
                this,
                getString(R.string.tv_confirm),
                getString(R.string.mes_cancel_export_video)
            ) {
                viewModel.cancelled = true
                viewModel.exporter?.let {
                    it.listener = null
                    it.isCancelled = true
                }
                closeWithResult()
            }.show()
        } else {
            val layoutInflater = LayoutInflater.from(this)
            val popupBinding = BackPressPopupBinding.inflate(layoutInflater, binding.rootView)

            val builder = AlertDialog.Builder(this)
            builder.setView(popupBinding.root)
            val dialog = builder.create()

            // The popup is pinned to the top-left corner, 150 pixels down. Its width is first set
            // from 210 dp, rounded (density 2.0 gives 420). setLayout then overrides it with 55%
            // of the visible frame width, e.g. 1080 px gives 594.
            val displayRect = Rect()
            dialog.window?.run {
                attributes.apply {
                    gravity = Gravity.START or Gravity.TOP
                    y = 150
                    width = (resources.displayMetrics.density * 210 + 0.5f).toInt()
                }.also {
                    attributes = it
                }
                setBackgroundDrawable(ColorDrawable(0))
                decorView.getWindowVisibleDisplayFrame(displayRect)
                setLayout((displayRect.width() * 0.55f).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)

                // Both popup buttons receive the dialog and this activity so their listeners can
                // dismiss it and act on the screen.
                popupBinding.backToEdit.setOnClickListener(
                    ExportDialogClickListener(dialog, this@ExportVideoActivity)
                )
                popupBinding.backToHome.setOnClickListener(
                    ExportShareClickListener(this@ExportVideoActivity, dialog)
                )

                dialog.show()
            }
        }
    }

    /**
     * Reloads the shared native ad for the next screen, then finishes with RESULT_OK and an empty
     * intent.
     */
    fun closeWithResult() {
        NativeAdBinder.Holder.instance.reloadAd(applicationContext)
        setResult(Activity.RESULT_OK, Intent())
        finish()
    }

    /**
     * Stays null until the view model has a final path. Every play and share action reads the file
     * through this property.
     */
    val outputPath: String?
        get() = viewModel.finalPath

    /**
     * Returns true and shows a snackbar when sharing must not proceed. The order of checks
     * matters: a visible overlay means the export has not reached SUCCESS or ERROR, and only then
     * is a missing path reported.
     */
    fun isNotReadyToShare(): Boolean {
        if (binding.overlayThumb.visibility == View.VISIBLE) {
            Snackbar.make(binding.root, this@ExportVideoActivity.getString(R.string.txt_error_please_wait_generate), Snackbar.LENGTH_SHORT).show()
            return true
        }
        if (outputPath == null) {
            Snackbar.make(
                binding.root,
                this@ExportVideoActivity.getString(R.string.txt_error_export_video_before), Snackbar.LENGTH_SHORT
            )
                .show()
            return true
        }
        return false
    }



    /**
     * The parameter shadows the activity's own packageName, so the provider authority below must
     * use this.packageName. Otherwise it would name the target app's authority.
     */
    private fun shareToApp(packageName: String) {
        if (isNotReadyToShare()) {
            return
        }
        // A launch intent exists only for installed apps. When there is none, the user is sent to
        // that package's Play Store page instead.
        if (this.packageManager.getLaunchIntentForPackage(packageName) != null) {
            try {
                val shareIntent = Intent()
                shareIntent.action = Intent.ACTION_SEND
                shareIntent.setPackage(packageName)
                shareIntent.type = "video/*"
                val uri = FileProvider.getUriForFile(this, "${this.packageName}.provider", File(outputPath))
                // Below API 24 a plain file uri is attached. From 24 on, the FileProvider uri is
                // sent with a read grant so the target app can open it.
                if (Build.VERSION.SDK_INT < 24) {
                    shareIntent.putExtra(
                        Intent.EXTRA_STREAM,
                        Uri.fromFile(File(outputPath))
                    )
                } else {
                    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    shareIntent.putExtra(Intent.EXTRA_STREAM, uri)
                }
                startActivity(
                    Intent.createChooser(
                        shareIntent,
                        this.getString(R.string.txt_title_share_video)
                    )
                )
            } catch (e: Exception) {
                // A failure to build or start the share intent is only logged, and the screen
                // stays as it is.
                Log.d("jdoe", "ExportVideoActivity_shareToApp_96: $e")
            }
        } else {
            this.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(
                        "https://play.google.com/store/apps/details?id=$packageName"
                    )
                )
            )
        }
    }

    override fun onPause() {
        super.onPause()
        // Dropping the callback stops a late ad load from writing into this screen's views while
        // it is not in the foreground.
        NativeAdBinder.Holder.instance.callback = null
    }

    override fun onResume() {
        super.onResume()
        // If an ad is already loaded it is bound now. Otherwise the callback binds it when loading
        // finishes. Both paths go through _binding, so nothing happens after the binding is gone.
        val nativeAdBinder = NativeAdBinder.Holder.instance
        if (nativeAdBinder.nativeAd != null) {
            _binding?.nativeAds?.let {
                nativeAdBinder.populateAdView(it, null, true)
            }
        } else {
            nativeAdBinder.callback = {
                _binding?.nativeAds?.let {
                    NativeAdBinder.Holder.instance.populateAdView(it, null, true)
                }
            }
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
