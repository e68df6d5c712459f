/*
 * Exports a slideshow as soon as the view model is built. init starts three IO coroutines: one
 * logs an analytics event, one renders the video, and one runs ffmpeg over each audio track.
 * exportVideo fills the ExportVideoViewModel_Exporter kept in exporter with the encoder, EGL
 * surface, muxer, textures and animation, then steps through the timeline and draws each frame
 * into the encoder. Progress, the current image path and the status are published through the
 * MutableStateFlow fields. The cancelled flag and markFailed are shared by the video and audio
 * paths, so a failure in one keeps later steps of both from starting.
 */
package com.dorvetor.videoslideshow.videomaker.viewmodel

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.media.MediaCodec
import android.media.MediaFormat
import android.media.MediaMetadataRetriever
import android.media.MediaMuxer
import android.media.MediaScannerConnection
import android.net.Uri
import android.opengl.EGL14
import android.opengl.EGLExt
import android.opengl.GLES20
import android.os.Bundle
import android.util.Log
import android.util.Size
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.collage.CollageRenderer
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieDrawable
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.dorvetor.videoslideshow.videomaker.app.MyApp
import com.dorvetor.videoslideshow.videomaker.model.MusicItem
import com.dorvetor.videoslideshow.videomaker.model.StickerDrawerData
import app.config.HomeViewModelHolder
import command.CommandRunner
import com.airbnb.lottie.RenderMode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.frame.ExportOutcome as ExportStatus
import state.HandlerState
import app.media.BitmapLoader
import app.media.MediaScanListener
import app.media.StoragePaths
import videoexport.BitmapTexture
import app.project.ExportConfig2
import videoexport.ExportVideoViewModel_Exporter
import videoexport.FrameDrawCallback
import videoexport.FrameLoadCallback
import videoexport.InputSurface
import app.project.SlideList
import videoexport.SlideRenderer
import java.io.File
import java.io.IOException
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.CyclicBarrier
import kotlin.math.roundToInt

/**
 * slideShow supplies the slides, audio tracks and duration, dataSave supplies the export size,
 * speed, volume, stickers, filter, frame and animation settings, and configApp holds the export
 * counter.
 */
class ExportVideoViewModel(
    val slideShow: SlideList,
    val dataSave: ExportConfig2,
    val configApp: HomeViewModelHolder
) : ViewModel() {

    /**
     * Folder for the ffmpeg audio outputs; init creates it if it is missing.
     */
    val exportDir = File(StoragePaths.tempDir)
    /**
     * Holds the imagePath of the slide that the current progress value falls on.
     */
    val fileNameState = MutableStateFlow("")
    /**
     * Holds the progress scaled from 0 to 100 down to 0 to 95 by onProgress in exportVideo.
     */
    val progressState = MutableStateFlow(0)
    /**
     * Set to EXPORTING in init, and later to SUCCESS by moveTempVideoToFinalDir or to ERROR by
     * markFailed.
     */
    val statusState = MutableStateFlow(ExportStatus.READY)
    /**
     * Switched to HANDLER only after the video has been moved into the output folder.
     */
    val handlerState = MutableStateFlow(HandlerState.NOT_CHECK)
    /**
     * Assigned in exportVideo before the encoder is set up, so markFailed and the init catch block
     * can reach it even if setup throws.
     */
    var exporter: ExportVideoViewModel_Exporter? = null

    /**
     * Written by markFailed from ffmpeg and exporter callbacks and read by the IO coroutines, so
     * the volatile write has to be visible across threads.
     */
    @Volatile
    var cancelled = false
    /**
     * Stays null until moveTempVideoToFinalDir has renamed the file.
     */
    var finalPath: String? = null

    /**
     * Flags the cancel in three ways. cancelled makes later trimAudioSpeed, adjustAudioVolume and
     * exportVideo calls return early. Clearing the listener drops any further progress or success
     * callbacks. isCancelled makes the render loop break at its next frame, so its closing
     * onSuccess reaches a null listener and does nothing.
     */
    fun markFailed() {
        statusState.value = ExportStatus.ERROR
        cancelled = true
        exporter?.apply {
            listener = null
            isCancelled = true
        }
    }

    init {
        // Reports the start of the export
        viewModelScope.launch(Dispatchers.IO) {
            // runCatching keeps an analytics failure from reaching the coroutine.
            runCatching {
                logEvent("export_video_start", "slide: ${slideShow.items.size}")
            }
        }
        if (!exportDir.exists()) exportDir.mkdirs()
        // This runs before the render coroutine is launched, so an ERROR set by markFailed from
        // that coroutine cannot be overwritten with EXPORTING.
        statusState.value = ExportStatus.EXPORTING

        Log.d("ExportLog", "ExportVideoViewModel_saveVideo_23: slideShow = ${slideShow}")
        // Renders the video and moves it to the output folder
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // exportVideo runs synchronously on this IO thread, and its onSuccess hands the
                // temp output path to moveTempVideoToFinalDir.
                exportVideo { path -> moveTempVideoToFinalDir(path) }
            } catch (e: Exception) {
                // Catches exceptions thrown while the encoder and muxer are being set up, which
                // come before exportVideo's own try block.
                markFailed()
                runCatching { exporter?.release() }
            }
        }
        // Applies the speed and volume settings to the audio tracks
        viewModelScope.launch(Dispatchers.IO) {
            // The audio coroutine runs alongside the render coroutine. Each track goes through
            // speed first, then volume, and its path ends up pointing at the final ffmpeg output.
            for (item in slideShow.audios) {
                trimAudioSpeed(item) { speedItem ->
                    adjustAudioVolume(speedItem) { volumeItem ->
                        item.path = volumeItem.path
                    }
                }
            }
        }
    }

    /**
     * The event name is also used as the bundle key for the value.
     */
    fun logEvent(event: String, value: String) {
        val bundle = Bundle()
        bundle.putString(event, value)
        Firebase.analytics.logEvent(event, bundle)
    }

    /**
     * Moves the rendered file into StoragePaths.musicVideoDir with a timestamped name and
     * registers it with the media scanner.
     */
    fun moveTempVideoToFinalDir(path: String) {
        Log.d("ExportLog", "ExportVideoViewModel_moveTempVideoToFinalDes_101: ")
        val fVideo = File(path)
        val dir = StoragePaths.musicVideoDir
        // The output folder may not exist yet (first export, or deleted by the user).
        File(dir).mkdirs()
        val df: DateFormat = SimpleDateFormat("yyyyMMdd_HHmm", Locale.US)
        val baseName = "video_" + df.format(Calendar.getInstance().time)
        var idx = 0L
        var name = baseName
        var newVideo = File(dir, "$baseName.mp4")
        // Adds a counter until the file name is free
        while (newVideo.exists()) {
            idx++
            name = "$baseName ($idx)"
            newVideo = File(StoragePaths.musicVideoDir, "$name.mp4")
        }
        val f = File(dir, "$name.mp4")
        if (f.exists()) f.delete()
        fVideo.renameTo(f)

        val application = MyApp.appContext
        // The file is reported both through MediaScannerConnection and through the scan broadcast.
        MediaScannerConnection.scanFile(
            application, arrayOf(
                File(f, "").toString()
            ), arrayOf("video/*"), MediaScanListener()
        )
        val mediaScanIntent = Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE")
        mediaScanIntent.data = Uri.fromFile(f)
        application.sendBroadcast(mediaScanIntent)

        finalPath = f.absolutePath
        // The counter only grows while it is not negative, so a negative value stays as it is.
        if (configApp.exportCount >= 0) configApp.exportCount++
        handlerState.value = HandlerState.HANDLER
        statusState.value = ExportStatus.SUCCESS
    }

    /**
     * The cut is made on the tempo-changed output, so the source times are divided by speed. For
     * example, speed 2.0 with start 10000 and end 30000 gives -ss 5000ms and -to 15000ms.
     */
    fun trimAudioSpeed(item: MusicItem, callback: (MusicItem) -> Unit) {
        if (!cancelled) {
            val input = item.path
            val output =
                "${exportDir.absolutePath}${File.separator}trim_speed_${System.currentTimeMillis()}.aac"

            val speed = dataSave.speed

            val startTime = (item.audioStartTime / speed).toLong()
            val endTime = (item.audioEndTime / speed).toLong()

            val commands = arrayOf(
                "-i",
                input,
                "-filter_complex",
                "atempo=$speed",
                "-ss",
                "${startTime}ms",
                "-to",
                "${endTime}ms",
                output
            )

            Log.d("ExportLog", "ExportLog start ffmpeg -- $input")

            // On success, the real length of the output file is read back, and if the metadata is
            // missing the duration becomes 0.
            runFfmpeg(commands, {
                val data = MediaMetadataRetriever()
                data.setDataSource(output)

                val durationText =
                    data.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull()
                data.release()

                val trimmedDuration = durationText ?: 0L
                // The new item starts at 0 because the output file is already trimmed.
                val musicItem = MusicItem().apply {
                    audioStartTime = 0L
                    audioEndTime = trimmedDuration
                    duration = trimmedDuration
                    path = output
                    name = File(output).nameWithoutExtension
                }

                callback.invoke(musicItem)
            }, 0)
        }
    }

    /**
     * When it is fed the item built by trimAudioSpeed, start is 0 and end is the measured
     * duration, so the whole clip is kept and only the volume changes.
     */
    fun adjustAudioVolume(item: MusicItem, callback: (MusicItem) -> Unit) {
        if (!cancelled) {
            val input = item.path
            val output =
                "${exportDir.absolutePath}${File.separator}trim_speed_${System.currentTimeMillis()}.aac"

            val volume = dataSave.volume

            val commands = arrayOf(
                "-i",
                input,
                "-af",
                "volume=$volume",
                "-ss",
                "${item.audioStartTime}ms",
                "-to",
                "${item.audioEndTime}ms",
                output
            )

            // Same read-back as in trimAudioSpeed: the measured output length becomes both the end
            // time and the duration of the new item.
            runFfmpeg(commands, {
                val data = MediaMetadataRetriever()
                data.setDataSource(output)

                val durationText =
                    data.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull()
                data.release()

                val trimmedDuration = durationText ?: 0L
                val musicItem = MusicItem().apply {
                    audioStartTime = 0L
                    audioEndTime = trimmedDuration
                    duration = trimmedDuration
                    path = output
                    name = File(output).nameWithoutExtension
                }

                callback.invoke(musicItem)
            }, 0)
        }
    }

    /**
     * Runs one ffmpeg command with a timeout equal to the slideshow duration. attempt counts
     * retries and starts at 0, and ExportRetryCallback calls this method again with attempt + 1 on
     * failure.
     */
    fun runFfmpeg(commands: Array<String>, success: () -> Unit, attempt: Int) {
        val builder = CommandRunner.Builder()
        builder.timeoutMillis = slideShow.duration.toLong()
        builder.command = commands
        builder.listener = ExportRetryCallback(
            callback = success,
            attempt = attempt,
            model = this,
            args = commands
        )
        builder.build().execute()
    }

    /**
     * Sets up the encoder, EGL surface, muxer, textures and animation in order, then renders one
     * frame every 40 ms and reports the result through the exporter listener.
     */
    fun exportVideo(success: (String) -> Unit) {
        if (cancelled) return
        val videoExporter =
            ExportVideoViewModel_Exporter(slideShow, dataSave)
        val listener = object : ExportVideoViewModel_Exporter.Listener {
            override fun onProgress(progress: Int) {
                // Integer scaling: 100 becomes 95, and 50 becomes 4750 / 100 = 47.
                val p = (progress * 95) / 100
                Log.d("ExportLog", "ExportVideoViewModel_updateProgress_31: progress = $p")
                progressState.value = p
                if (!slideShow.items.isEmpty()) {
                    // For example, with 10 items, progress 35 gives 3.5, so item 3 is shown.
                    // Progress 100 gives 10, which the bound check rejects.
                    val idx = ((progress.toFloat() / 100.0f) * slideShow.items.size)
                    if (idx >= 0.0f && idx < slideShow.items.size)
                        fileNameState.value = slideShow.items[idx.toInt()].imagePath
                }
            }

            override fun onSuccess(path: String) {
                Log.d(
                    "ExportLog",
                    "ExportVideoViewModel_onSuccess_37: sucesss == ${this@ExportVideoViewModel.exporter?.outputPath}"
                )
                // The path passed to success is the exporter's outputPath, given by the render
                // loop.
                success.invoke(path)
            }

            override fun onFailed(s: String) {
                Log.d("ExportLog", "ExportVideoViewModel_onFaild_41: $s")
                // Reached from the render loop's catch block, so any throwable during rendering
                // ends in the ERROR status.
                markFailed()
            }
        }
        videoExporter.listener = listener
        this.exporter = videoExporter

        // Encoder, input surface and muxer
        videoExporter.slideShow.prepare()
        // Everything from here to the try block is not covered by onFailed. An exception here,
        // such as the muxer RuntimeException, is caught by the caller in init, which calls markFailed.
        videoExporter.encoder = MediaCodec.createEncoderByType("video/avc")
        videoExporter.bufferInfo = MediaCodec.BufferInfo()
        val config = videoExporter.dataSave
        // 10 Mbit/s at 25 frames per second with a key frame every second. The 25 fps matches the
        // 40 ms step of the render loop.
        val format = MediaFormat.createVideoFormat("video/avc", config.widthExport, config.heightExport)
        format.setInteger("color-format", 2130708361)
        format.setInteger("bitrate", 10000000)
        format.setInteger("frame-rate", 25)
        format.setInteger("i-frame-interval", 1)
        videoExporter.encoder?.configure(format, null, null, 1)
        // MediaCodec requires the input surface to be created after configure and before start.
        val surface = videoExporter.encoder?.createInputSurface()
        videoExporter.inputSurface = InputSurface(surface)
        videoExporter.encoder?.start()
        val muxer = try {
            MediaMuxer(videoExporter.outputPath, 0)
        } catch (e: IOException) {
            // Rethrown unchecked so that it reaches the catch block in init.
            throw RuntimeException("MediaMuxer creation failed", e)
        }
        videoExporter.muxer = muxer
        videoExporter.trackIndex = -1
        videoExporter.muxerStarted = false
        // The EGL context must be current before the renderer setup, the viewport and any texture
        // upload below.
        videoExporter.inputSurface?.let {
            EGL14.eglMakeCurrent(it.eglDisplay, it.eglSurface, it.eglSurface, it.eglContext)
            it.checkEglError("eglMakeCurrent")
        }

        val context = MyApp.appContext
        val renderer = SlideRenderer(context)
        renderer.setup()
        GLES20.glViewport(0, 0, videoExporter.dataSave.widthExport, videoExporter.dataSave.heightExport)
        videoExporter.renderer = renderer

        // Each sticker is rendered once at the layout size and kept with its time window, to be
        // drawn in the frames that fall within it.
        for (info in videoExporter.dataSave.stickers) {
            val texture = BitmapTexture()
            texture.setBitmap(
                info.render(videoExporter.dataSave.layoutWidth, videoExporter.dataSave.layoutHeight)
            )
            videoExporter.stickers.add(StickerDrawerData(info.startTime, info.endTime, texture))
        }

        // Filter overlay, stored per filter id and aspect ratio
        val filterId = videoExporter.dataSave.filterId
        if (filterId > 0) {
            val items = videoExporter.slideShow.items
            val ratio = "${if (!items.isEmpty()) items[0].canvasInfo.rw else 1}_" +
                    "${if (!items.isEmpty()) items[0].canvasInfo.rh else 1}"
            val file = File("${MyApp.appContext.getExternalFilesDir(null)}/Filter")
            if (!file.exists()) {
                file.mkdirs()
            }
            val separator = File.separator
            val filterPath = "${file.absolutePath}${separator}F_$filterId$separator$ratio${separator}F_$filterId.png"
            // If the file is missing, filterTexture stays null and the loop's
            // filterTexture?.draw() does nothing.
            if (File(filterPath).exists()) {
                val bitmap = BitmapLoader.applyAlpha(
                    BitmapLoader.loadBitmap(filterPath)!!,
                    (255 * videoExporter.dataSave.filterOpacity).roundToInt()
                )
                val scaled = Bitmap.createScaledBitmap(
                    bitmap,
                    videoExporter.dataSave.layoutWidth,
                    videoExporter.dataSave.layoutHeight,
                    false
                )
                val texture = BitmapTexture()
                texture.setBitmap(scaled)
                videoExporter.filterTexture = texture
            }
        }

        // Frame layout rendered at high quality
        val options = CollageRenderer.CollageState()
        options.puzzleData = videoExporter.dataSave.frameData
        options.cols = videoExporter.dataSave.layoutWidth
        options.rows = videoExporter.dataSave.layoutHeight
        val outputSize = Size(videoExporter.dataSave.widthExport, videoExporter.dataSave.heightExport)
        val appContext = MyApp.appContext
        val frameBitmap: Bitmap? = try {
            CollageRenderer.totalCount += 2
            val frameData = options.puzzleData
            if (frameData != null) {
                CollageRenderer.totalCount += frameData.pathDataList.size
            }
            CollageRenderer.totalCount++
            CollageRenderer.drawnCount = 0
            val layoutSize = Size(options.cols, options.rows)
            // The larger of the two ratios is kept so the layout covers the output. For a
            // 1000x1000 layout and 1920x1080 output, the scale is 1.92.
            var scale = outputSize.width.toFloat() / layoutSize.width
            val scaleY = outputSize.height.toFloat() / layoutSize.height
            if (scale < scaleY) {
                scale = scaleY
            }
            val scaledWidth = layoutSize.width * scale
            val scaledHeight = scale * layoutSize.height
            // The scale cancels out here: the width always rounds to 1920 and the height keeps the
            // layout's aspect ratio. The example above gives 1920x1920, and drawScale is then 1920
            // / 1000 = 1.92.
            val factor = 1920 / scaledWidth
            val size = Size((scaledWidth * factor).roundToInt(), (scaledHeight * factor).roundToInt())
            val manager = appContext.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val memoryInfo = ActivityManager.MemoryInfo()
            manager.getMemoryInfo(memoryInfo)
            // Available memory in GB decides the maximum image size
            val availGb = (memoryInfo.availMem.toFloat() / 1024f / 1024f / 1024f).toDouble()
            val maxSize = if (availGb > 1.0) 1920
            else if (availGb >= 0.75) 1600
            else if (availGb > 0.5) 1280
            else if (availGb > 0.25) 1080
            else 720
            val bitmap = Bitmap.createBitmap(size.width, size.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            val matrix = Matrix()
            CollageRenderer.drawnCount++
            val drawScale = size.width.toFloat() / options.cols
            Log.d(
                "ExportLog",
                "QualityBitmapForSavedUtils_getBitmapHighQuality_182: layoutSize = ${layoutSize.width} -- ${layoutSize.height}"
            )
            Log.d(
                "ExportLog",
                "QualityBitmapForSavedUtils_getBitmapHighQuality_182: outputSize = ${size.width} -- ${size.height}"
            )
            Log.d("ExportLog", "QualityBitmapForSavedUtils_getBitmapHighQuality_182: scale = $drawScale")
            CollageRenderer.INSTANCE.drawPuzzle(appContext, canvas, matrix, maxSize, drawScale, options)
            bitmap
        } catch (e: Exception) {
            // Any exception while drawing the frame leaves frameTexture unset, and rendering
            // carries on without it.
            null
        }
        if (frameBitmap != null) {
            val texture = BitmapTexture()
            texture.setBitmap(frameBitmap)
            videoExporter.frameTexture = texture
        }

        // Lottie animation drawer
        Log.e("ExportTrace", "initAnimDrawer: ${videoExporter.dataSave.animationJson}")
        val animationJson = videoExporter.dataSave.animationJson
        // A null or blank JSON means no animation, and drawAnimation then receives null.
        val drawable: LottieDrawable? = if (animationJson.isNullOrBlank()) {
            null
        } else {
            val result = LottieCompositionFactory.fromJsonStringSync(animationJson, null)
            val lottieDrawable = LottieDrawable()
            lottieDrawable.setComposition(result.value)
            lottieDrawable.setRenderMode(RenderMode.AUTOMATIC)
            val blackTexture = BitmapTexture()
            // A 10x10 bitmap is filled and kept as blackTexture alongside the animation.
            val bmBlack = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888)
            Canvas(bmBlack).drawColor(-16777216)
            blackTexture.setBitmap(bmBlack)
            videoExporter.blackTexture = blackTexture
            val composition = lottieDrawable.composition
            val startFrame = composition.startFrame
            videoExporter.animStartFrame = startFrame.toInt()
            // For example, a composition with start frame 0 and end frame 120 gives an
            // animFrameCount of 120.
            videoExporter.animFrameCount = (composition.endFrame - startFrame).toInt()
            lottieDrawable
        }
        // A barrier with one party, so await returns at once without waiting on another thread.
        videoExporter.barrier = CyclicBarrier(1)
        GLES20.glClearColor(0.0f, 0.0f, 0.0f, 1.0f)
        GLES20.glClear(16640)
        GLES20.glEnable(3042)
        GLES20.glBlendFunc(1, 771)

        try {
            videoExporter.slideShow.currentSlide = -1
            var lastTime = -1
            val loadedSlides = ArrayList<Int>()
            val duration = videoExporter.slideShow.duration
            Log.e("ExportTrace", "startRecord: $duration _____list = ${videoExporter.slideShow.items}")
            // One frame every 40 ms
            for (time in 0..duration step 40) {
                // Set by markFailed, so a failure elsewhere stops rendering at the next frame.
                if (videoExporter.isCancelled) break
                // Each step first drains the encoder's output so far; the final drain with true
                // comes after the loop.
                videoExporter.drainEncoder(false)
                videoExporter.slideShow.loadFrame(time, FrameLoadCallback(videoExporter, loadedSlides))
                if (time > lastTime) {
                    // Drawing order is slides, renderer, filter, frame, animation, then stickers,
                    // so each later layer is blended over the earlier ones.
                    videoExporter.slideShow.drawFrame(time, FrameDrawCallback(videoExporter))
                    videoExporter.renderer?.draw()
                    videoExporter.filterTexture?.draw()
                    videoExporter.frameTexture?.draw()
                    videoExporter.drawAnimation(time, drawable)
                    val timeMs = time.toLong()
                    for (data in videoExporter.stickers) {
                        // The sticker window includes both its start and end times.
                        if (data.startOffset <= timeMs && data.endOffset >= timeMs) {
                            data.stickerDrawer.draw()
                        }
                    }
                    videoExporter.bufferInfo.presentationTimeUs = timeMs
                    videoExporter.inputSurface?.let {
                        // The EGL presentation time is in nanoseconds, so 40 ms becomes
                        // 40,000,000.
                        EGLExt.eglPresentationTimeANDROID(it.eglDisplay, it.eglSurface, timeMs * 1000000L)
                        it.checkEglError("eglPresentationTimeANDROID")
                        EGL14.eglSwapBuffers(it.eglDisplay, it.eglSurface)
                        it.checkEglError("eglSwapBuffers")
                    }
                    // With a duration of 0, the loop runs once at time 0, and 0f / 0 gives NaN,
                    // which toInt turns into 0.
                    videoExporter.listener?.onProgress((time.toFloat() / duration * 100.0f).toInt())
                    lastTime = time
                }
            }
            // The final drain comes before the success callback. The finally block releases the
            // exporter again on every path, and an exception there is only printed.
            videoExporter.drainEncoder(true)
            videoExporter.release()
            videoExporter.listener?.onSuccess(videoExporter.outputPath)
        } catch (e: Throwable) {
            videoExporter.listener?.onFailed(e.message.toString())
        } finally {
            try {
                videoExporter.release()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Retries a failed ffmpeg command through runFfmpeg and marks the export failed once the
     * retries run out.
     */
    inner class ExportRetryCallback(
        private val callback: () -> Unit,
        private val attempt: Int,
        private val model: ExportVideoViewModel,
        private val args: Array<String>
    ) : CommandRunner.Listener {
        override fun onSuccess() {
            callback.invoke()
        }

        override fun onStart() {

        }

        /**
         * attempt 0 goes to 1, 1 goes to 2, and 2 goes to 3. A failure at attempt 3 calls
         * markFailed, so a command runs at most four times.
         */
        override fun onFailure() {
            when {
                attempt < 3 -> model.runFfmpeg(args, callback, attempt + 1)
                else -> model.markFailed()
            }
        }

        override fun onProgress(progress: Double) {
        }
    }
}
