/*
 * Runs one media export job picked by the "type_video_handle" extra: an effect render (0), a trim
 * (1) or an audio extraction (2). It then shows progress and lets the user preview, share or start
 * another job. setupUi starts the job. Render and trim jobs build a VideoExporter from
 * viewModel.dataSave and park it in viewModel.worker, and their callbacks push progress and status
 * into the view model. observer collects those flows and switches the screen from its waiting
 * state to its result state. Share and play handlers read viewModel.outputPath and are gated by
 * isExportBusy, which depends on the overlay that observer hides.
 */
package com.dorvetor.videoslideshow.videomaker.activity

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.opengl.GLES20
import android.os.Build
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ShareCompat
import androidx.core.content.FileProvider
import androidx.core.view.isVisible
import ads.InterstitialAdUtils
import ads.NativeAdBinder
import codec.FillMode
import codec.VideoExporter
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.snackbar.Snackbar
import com.dorvetor.videoslideshow.videomaker.R
import com.dorvetor.videoslideshow.videomaker.app.MyApp
import com.dorvetor.videoslideshow.videomaker.base.BaseActivity
import com.dorvetor.videoslideshow.videomaker.model.Audio
import com.dorvetor.videoslideshow.videomaker.model.Video
import com.dorvetor.videoslideshow.videomaker.viewmodel.ExportVideoEditViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.binding.BackPressPopupBinding
import app.binding.SaveVideoBinding
import app.dialog.ConfirmDialog
import app.effects.EffectFactory
import app.frame.EditExportState
import app.frame.ExportProgressCallback
import app.frame.ExportVideoCallback
import app.extension.hide
import app.extension.show
import app.extension.toast
import app.listeners.ExportConfirmClickListener
import app.listeners.ExportDialogClickListener2
import app.media.StoragePaths
import app.media.launchAndCollectIn
import app.media.setDebouncedClickListener
import java.io.File
import java.io.InputStream

@AndroidEntryPoint
class ExportVideoEditorActivity : Hilt_ExportVideoEditorActivity<SaveVideoBinding>() {

    /**
     * Activity-scoped view model holding the job input (dataSave), the status and progress
     * streams, the output paths and the running worker, so all job state lives outside the
     * activity's views.
     */
    private val viewModel: ExportVideoEditViewModel by viewModels()

    // 0: render with effects, 1: trim, 2: extract audio
    private var typeVideoExport: Int = 0

    override fun createBinding(): SaveVideoBinding {
        return SaveVideoBinding.inflate(layoutInflater)
    }

    /**
     * Null until the view model sets outputPath; isExportBusy treats null as nothing to share, and
     * the play handler also ignores an empty string.
     */
    fun getVideoPath(): String? {
        return viewModel.outputPath
    }

    override fun setupToolbar() {
        // Each social group passes a fixed package name to shareToApp, which checks the export
        // state and whether that package can be launched.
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

        // Generic share through the system chooser; the FileProvider authority
        // "$packageName.provider" must match a provider declared for this app or getUriForFile
        // throws.
        binding.groupMore.setDebouncedClickListener {
            if (isExportBusy()) return@setDebouncedClickListener

            val videoPath = getVideoPath()
            val fileUri = FileProvider.getUriForFile(this@ExportVideoEditorActivity, "$packageName.provider", File(videoPath))
            val shareIntent = ShareCompat.IntentBuilder(this)
            shareIntent.addStream(fileUri)
            shareIntent.setType("video/mp4")
            shareIntent.setChooserTitle(getString(R.string.txt_title_share_video))
            shareIntent.startChooser()
        }

        // Goes through the dispatcher so any registered back callbacks run instead of finishing
        // directly.
        binding.ivBack.setDebouncedClickListener {
            onBackPressedDispatcher.onBackPressed()
        }

        binding.ivPlay.setDebouncedClickListener {
            getVideoPath()?.takeIf { it.isNotEmpty() }?.let { outputPath ->
                val retriever = MediaMetadataRetriever()
                // The duration comes back as a string of milliseconds, or null when the file can't
                // be read; later it is parsed with 0 as the fallback.
                val videoDuration = try {
                    retriever.apply { setDataSource(outputPath) }.extractMetadata(
                        MediaMetadataRetriever.METADATA_KEY_DURATION
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                } finally {
                    // Released in finally, so the retriever is freed even when setDataSource
                    // throws.
                    retriever.release()
                }

                // An extracted MP3 (type 2) plays in the audio player.
                if (typeVideoExport == 2) {
                    // Audio results open in the audio player, and return@let skips the
                    // video-preview path below.
                    AudioPlayerActivity.start(this@ExportVideoEditorActivity, Audio(File(outputPath).nameWithoutExtension, outputPath, videoDuration?.toLong() ?: 0, outputPath, false, 0L), 2)
                    return@let
                }
                // Strips the last ".mp4" from the file name, e.g. "clip_01.mp4" gives "clip_01" as
                // the preview title.
                val fullName = File(outputPath).name
                val newName =
                    fullName.substring(0, fullName.lastIndexOf(".mp4"))
                val previewVideo =
                    Video(newName, outputPath, videoDuration?.toLong() ?: 0, 0L, 24)

                // The preview Video travels as the "extra_video_preview" extra, with
                // "extra_show_ads_full" set to true.
                startActivity(
                    Intent(this@ExportVideoEditorActivity, VideoPlayerActivity::class.java).apply {
                        putExtra("extra_video_preview", previewVideo)
                        putExtra("extra_show_ads_full", true)
                    }
                )
            }
        }

        binding.btnMakeAnother.setDebouncedClickListener {
            // Only types 0, 1 and 2 reopen the picker, passing the same type so the next job is
            // the same kind; other values do nothing.
            when (typeVideoExport) {
                0, 1, 2 -> {
                    PickVideoActivityNew.start(this, typeVideoExport, true)
                }
            }
        }
    }

    override fun setupUi() {
        applyStatusBarColor(R.color.eerie_black)

        // A missing extra defaults to 0 (render with effects); values outside 0 to 2 start no job
        // at all.
        typeVideoExport = intent.getIntExtra("type_video_handle", 0)

        // Preloads the native ad so onResume can fill the ad slot as soon as the ad exists.
        NativeAdBinder.instance.maybeLoadAd(applicationContext)

        when (typeVideoExport) {
            0 -> {
                loadThumbnail()
                createVideo()
            }
            1 -> {
                loadThumbnail()
                trimVideo()
            }
            2 -> {
                // Audio extraction shows no thumbnail and builds no exporter here; the view model
                // runs it on its own.
                viewModel.extractAudioFromVideo()
            }
        }
    }

    private fun trimVideo() {
        viewModel.apply {
            Log.e("AppLog", "trimVideo: ${dataSave.startTime}___${dataSave.endTime}")
            // Trim passes false to startCountDown, while createVideo passes true.
            startCountDown(false)
            // EXPORTING is set before the exporter starts, so onAdLoaded already sees a running
            // export and offers cancellation.
            status.value = EditExportState.EXPORTING

            videoPath = buildOutputPath(StoragePaths.trimVideoDir)
            val exporter = VideoExporter(dataSave.video.path, videoPath)
            exporter.apply {
                fillMode = FillMode.PRESERVE_ASPECT_CROP
                // The trim range comes straight from dataSave, the same values logged above.
                trimStart = dataSave.startTime
                trimEnd = dataSave.endTime
                // Progress goes through ExportProgressCallback into the view model, which feeds
                // the progress flow shown in tvProgress.
                callback = ExportProgressCallback(viewModel)
                start()
            }
            // Keeps the exporter reachable from the view model after this method returns.
            worker = exporter
        }
    }

    private fun createVideo() {
        viewModel.apply {
            startCountDown(true)
            status.value = EditExportState.EXPORTING

            // Rendered videos go to the effect directory, unlike trims, which go to the trim
            // directory.
            videoPath = buildOutputPath(StoragePaths.videoEffectDir)

            val dataVideo = dataSave

            val effect = EffectFactory.INSTANCE.createEffect(
                dataVideo.effectId, MyApp.appContext
            )

            // Stays null when no animation item is chosen, so the exporter then gets no effect
            // script.
            var script: String? = null
            val currentAnim = dataVideo.animItem

            if (currentAnim != null) {
                // Bundled animations are read from assets under "effect/"; others come from
                // filesDir/EffectAnim, which is created first when it is missing.
                if (currentAnim.isAssets) {
                    val fileName = "effect/${dataVideo.animItem?.name}"
                    val istr: InputStream = MyApp.appContext.assets.open(fileName)
                    script = istr.bufferedReader().use {
                        it.readText()
                    }
                } else {
                    val file = File("${MyApp.appContext.filesDir}/EffectAnim")
                    if (!file.exists()) {
                        file.mkdirs()
                    }
                    val packagePath = file.absolutePath
                    val fileAnim = File(packagePath, currentAnim.name)
                    script = fileAnim.readText()
                }
            }

            Log.e("AppLog", "saveEditVideo: ${dataVideo.width}${dataVideo.height}")

            // A fresh filter state from the effect source, with the saved intensity copied onto it
            // before it is handed to the exporter.
            val glEffectStates = dataVideo.effectSource.createFilter()
            val intensity = dataVideo.intensity
            glEffectStates.apply {
                glEffectStates.intensity = intensity
                GLES20.glUniform1f(getHandle("intensity"), intensity)
            }

            val exporter = VideoExporter(dataSave.video.path, videoPath)
            exporter.apply {
                fillMode = FillMode.PRESERVE_ASPECT_CROP
                this.glFilter = effect
                this.effectState = glEffectStates
                this.effectScript = script
                filterIndex = dataVideo.filterIndex
                this.filterStrength = dataVideo.filterStrength
                // Only the render path sets the output size; the trim exporter keeps its own
                // defaults.
                outputWidth = dataVideo.width
                outputHeight = dataVideo.height

                // Unlike trim, this callback also gets dataVideo along with the view model.
                this.callback = ExportVideoCallback(
                    viewModel,
                    dataVideo
                )
                start()
            }
            worker = exporter
        }
    }

    override fun observer() {
        // Each percent value becomes the label text, e.g. 42 shows "42%".
        viewModel.progress.launchAndCollectIn(this) { percent ->
            binding.tvProgress.text = "$percent%"
        }

        viewModel.status.launchAndCollectIn(this) {
            Log.e("AppLog", "observer____: $it")
            when (it) {
                EditExportState.SUCCESS -> {
                    binding.tvShareTo.show()
                    binding.tvProgress.hide()
                    binding.listButtonShare.show()
                    binding.ivPlay.show()
                    binding.btnMakeAnother.show()
                    // Hiding the overlay is what unlocks sharing, because isExportBusy reports
                    // busy while overlayThumb is visible.
                    binding.overlayThumb.hide()

                    binding.tvGuide.apply {
                        // Shows the saved file path; isSelected = true lets a marquee-style
                        // TextView scroll the long path.
                        text = getVideoPath()
                        isSelected = true
                    }

                    // The toast text depends on the job type: type 2 reports audio extraction, the
                    // others a saved video.
                    val successText = getString(
                        if (typeVideoExport == 2) R.string.extract_audio_complete else R.string.save_video_complete
                    )

                    toast(successText, Toast.LENGTH_SHORT)
                    InterstitialAdUtils.instance.showAd(this@ExportVideoEditorActivity, null)

                    // Resetting to READY keeps a later collection of status from replaying the
                    // toast and interstitial, and makes onAdLoaded take its popup branch instead
                    // of the cancel dialog.
                    viewModel.status.value = EditExportState.READY
                }
                EditExportState.ERROR -> {
                    // The error branch also hides the overlay, so later share taps are judged by
                    // the output path check alone.
                    binding.tvShareTo.hide()
                    binding.ivPlay.hide()
                    binding.listButtonShare.hide()
                    binding.overlayThumb.hide()

                    binding.tvGuide.text = getString(R.string.txt_error_generate_video_failed)

                    Snackbar.make(
                        binding.root,
                        getString(R.string.txt_error_generate_video_failed), Snackbar.LENGTH_SHORT
                    ).show()
                }
                else -> {

                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Clears the pending ad callback so an ad that finishes loading while paused doesn't touch
        // this activity's views.
        NativeAdBinder.instance.callback = null
    }

    override fun onResume() {
        super.onResume()
        // A ready ad is bound right away; otherwise a callback binds it when loading finishes.
        // Both go through the nullable _binding, in case the views are gone.
        val nativeAd = NativeAdBinder.instance.nativeAd
        if (nativeAd != null) {
            _binding?.nativeAds?.let { nativeLayout ->
                NativeAdBinder.instance.populateAdView(nativeLayout, null, true)
            }
        } else {
            // Show the ad once it has finished loading
            NativeAdBinder.instance.callback = {
                _binding?.nativeAds?.let { nativeLayout ->
                    NativeAdBinder.instance.populateAdView(nativeLayout, null, true)
                }
            }
        }
    }

    private fun loadThumbnail() {
        try {
            // centerCrop fills the thumbnail view, and any failure building the file URI is only
            // printed.
            val options = RequestOptions().centerCrop()
            val uri: Uri =
                Uri.fromFile(File(viewModel.dataSave.video.path.toString()))
            Glide.with(this).load(uri).apply(options).into(binding.ivVideoCreate)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onAdLoaded() {
        // While an export runs, this offers cancellation; otherwise it shows the back-press popup
        // with its two choices.
        when (viewModel.status.value) {
            EditExportState.EXPORTING -> {
                val dialog =
                    ConfirmDialog(
                        this,
                        getString(R.string.tv_confirm),
                        getString(R.string.mes_cancel_export_video)
                    ) {
                        // Cleans up the view model before finishing, so the job state is dropped
                        // along with the screen.
                        viewModel.cleanUp()
                        finishWithResult()
                    }
                dialog.show()
            }
            else -> {
                val bindingPopup =
                    BackPressPopupBinding.inflate(LayoutInflater.from(this), binding.rootView)
                val builder = AlertDialog.Builder(this)
                builder.setView(bindingPopup.root)

                val alertDialog = builder.create()
                val mDisplayRect = Rect()

                alertDialog.window?.apply {
                    val wlp = attributes
                    wlp.gravity = Gravity.START or Gravity.TOP
                    // Offsets the dialog 150 pixels from the top and sets its width to 210 dp
                    // rounded to pixels, e.g. density 2.0 gives 420.5 and then 420.
                    wlp.y = 150
                    wlp.width = resources.displayMetrics.density.times(210).plus(0.5f).toInt()
                    attributes = wlp
                    setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    decorView.getWindowVisibleDisplayFrame(mDisplayRect)

                    // setLayout overrides the earlier width with 55% of the visible frame, e.g. a
                    // 1080-pixel-wide frame gives 594.
                    setLayout(
                        (mDisplayRect.width() * 0.55f).toInt(),
                        WindowManager.LayoutParams.WRAP_CONTENT
                    )

                    // Both popup buttons get the dialog and this activity, so their listeners can
                    // act on both.
                    bindingPopup.backToEdit.setOnClickListener(
                        ExportConfirmClickListener(
                            alertDialog, this@ExportVideoEditorActivity
                        )
                    )

                    bindingPopup.backToHome.setOnClickListener(
                        ExportDialogClickListener2(this@ExportVideoEditorActivity, alertDialog)
                    )
                    alertDialog.show()
                }
            }
        }
    }

    fun finishWithResult() {
        // Reloads the native ad, then returns RESULT_OK with an empty Intent to the caller.
        NativeAdBinder.instance.reloadAd(applicationContext)
        setResult(RESULT_OK, Intent())
        finish()
    }

    // Shows a message and returns true while there is no finished video to share
    private fun isExportBusy(): Boolean {
        // The visible overlay means the export is still running; this is checked before the path,
        // so a running job shows the wait message.
        if (binding.overlayThumb.isVisible) {
            Snackbar.make(
                binding.root,
                getString(R.string.txt_error_please_wait_generate), Snackbar.LENGTH_SHORT
            ).show()
            return true
        }

        if (getVideoPath() == null) {
            Snackbar.make(
                binding.root,
                getString(R.string.txt_error_export_video_before), Snackbar.LENGTH_SHORT
            ).show()
            return true
        }

        return false
    }

    private fun shareToApp(appName: String) {
        if (isExportBusy()) return

        // Counts the app as installed only when it has a launch intent.
        val installed = packageManager.getLaunchIntentForPackage(appName) != null

        if (installed) {
            try {
                val shareIntent = Intent()
                shareIntent.action = Intent.ACTION_SEND
                shareIntent.setPackage(appName)

                shareIntent.type = "video/*"
                val uri: Uri = FileProvider.getUriForFile(
                    this, "$packageName.provider",
                    File(getVideoPath())
                )

                // For below android N
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    // Before Android N, a plain file URI is shared; from N on, the FileProvider
                    // URI is shared with a read grant.
                    shareIntent.putExtra(
                        Intent.EXTRA_STREAM, Uri.fromFile(
                            File(getVideoPath())
                        )
                    )
                } else {
                    // For android N and above
                    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    shareIntent.putExtra(Intent.EXTRA_STREAM, uri)
                }

                startActivity(
                    Intent.createChooser(
                        shareIntent, getString(R.string.txt_title_share_video)
                    )
                )
            } catch (e: Exception) {
                // Share failures are only logged, with no message to the user.
                Log.d("ShareLog", "ExportVideoActivity_shareToApp_96: $e")
            }
        } else {
            // When the target app can't be launched, this opens its store listing instead.
            val i = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=$appName")
            )
            startActivity(i)
        }
    }

    /**
     * Empty companion object.
     */
    companion object
}
