/*
 * Runs the slideshow editor screen: it builds the view binding by hand, wires toolbar and preview
 * clicks, a tool list and a nine-page tool pager, and keeps the preview in step with
 * EditVideoViewModel. Most syncing runs in coroutines on lifecycleScope that collect view-model
 * flows into collector objects, while LiveData observers add, restyle or remove StickerView
 * children of frameFour. The ivBack button goes through onAdLoaded, which first slides away an
 * open bottom panel and only asks to exit when none is visible. The companion helpers and nested
 * collectors take the activity and read its binding and viewModel directly, so they can only run
 * after createBinding has produced the binding.
 */
package com.dorvetor.videoslideshow.videomaker.activity

import android.util.Log
import android.view.View
import androidx.core.view.children
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieListener
import com.dorvetor.videoslideshow.videomaker.model.AnimItem
import app.extension.hide
import app.extension.show
import app.extension.showRoot
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.adapter.ToolAdapter
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import android.os.Parcelable
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.Space
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.view.forEach
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.binding.LargeEditorBinding
import app.binding.PagerPanelBinding
import app.dialog.ChooseQualityDialog
import app.dialog.ConfirmDialog
import app.media.setDebouncedClickListener
import app.frame.loadFirstFrame
import com.airbnb.lottie.LottieAnimationView
import com.dorvetor.videoslideshow.videomaker.R
import com.dorvetor.videoslideshow.videomaker.model.MusicItem
import com.dorvetor.videoslideshow.videomaker.renderer.SlideSurfaceView
import com.dorvetor.videoslideshow.videomaker.ui.customview.StickerView
import com.dorvetor.videoslideshow.videomaker.ui.customview.frame.FrameCollagePuzzleView
import com.dorvetor.videoslideshow.videomaker.viewmodel.EditVideoViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.edit.transition.DurationToolFragment
import app.edit.transition.EditToolFragment
import app.edit.transition.EffectToolFragment
import app.edit.transition.FrameToolFragment
import app.edit.transition.MusicToolFragment
import app.edit.transition.RatioToolFragment
import app.edit.transition.StickerToolFragment
import app.edit.transition.TextToolFragment
import app.edit.transition.TransitionToolFragment
import kotlinx.coroutines.launch
import app.listeners.EditVideoNetworkCallback
import app.listeners.EditVideoSeekBarListener
import app.listeners.PageSelectedListener
import app.listeners.StickerViewCallback
import kotlin.math.roundToInt

@AndroidEntryPoint
class EditVideoActivity : Hilt_EditVideoActivity<LargeEditorBinding>() {

    val viewModel: EditVideoViewModel by viewModels()

    var isFlagSet = false
    var pendingValue = 0
    /**
     * Created in setupUi; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var toolAdapter: ToolAdapter
    private var isResumed: Boolean = false
    /**
     * Holds the exact callback instance registered in registerNetworkMonitor so onDestroy can
     * unregister that same object; null means nothing is registered.
     */
    private var registeredNetworkCallback: EditVideoNetworkCallback? = null
    /**
     * Copied into viewModel.maxSlideCount in onStop, the flow that setupAds hands to
     * ToolListScrollLauncher.
     */
    var lastSeekPosition = 0
    var selectedSticker: StickerView? = null
    /**
     * Registered in setupUi; the Activity Result API requires registration before the activity
     * reaches STARTED, so setupUi must run during creation.
     */
    lateinit var musicPickerLauncher: ActivityResultLauncher<Intent>

    /**
     * Its result callback is empty, so whatever the launched screen returns is discarded.
     */
    lateinit var exportLauncher: ActivityResultLauncher<Intent>

    /**
     * Applies a music item returned by the picker only when the result is RESULT_OK, an Intent is
     * present and the "extra_music" extra holds a MusicItem; any other case changes nothing.
     */
    private fun onMusicPicked(result: ActivityResult) {
        if (result.resultCode == RESULT_OK) {
            val data = result.data
            if (data != null) {
                // API 33 and up use the typed overload; older versions use the deprecated call
                // plus a safe cast, so an extra of another type yields null rather than a crash.
                val selectedMusic = if (Build.VERSION.SDK_INT >= 33) {
                    data.getParcelableExtra("extra_music", MusicItem::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    data.getParcelableExtra<Parcelable>("extra_music") as? MusicItem
                }
                selectedMusic?.let { viewModel.setMusic(it, true) }
            }
        }
    }

    companion object {

        const val DEFAULT_INDEX = 0

        /**
         * Casts every child of frameFour to StickerView, so any other child type there throws
         * ClassCastException. A view is enabled only when the view model has info for its id with
         * isSticker true; a missing entry (null) leaves it disabled.
         */
        fun enableStickersWithInfo(activity: EditVideoActivity) =
            with(activity.binding) {
                frameFour.forEach { view ->
                    val info = activity.viewModel.getStickerById(view.id)
                    (view as StickerView).isEnabled = info?.isSticker == true
                }
            }

        /**
         * Sets each StickerView's enabled flag to the opposite of enableStickersWithInfo: views
         * whose info is missing or not a sticker become enabled, true stickers become disabled.
         */
        fun disableStickersWithInfo(activity: EditVideoActivity) =
            with(activity.binding) {
                frameFour.forEach { view ->
                    val info = activity.viewModel.getStickerById(view.id)
                    (view as StickerView).isEnabled = info?.isSticker != true
                }
            }

        /**
         * Seeks the top Lottie view to the frame matching the current play position, returning
         * early when no composition is loaded. The position is taken modulo the composition
         * duration, which Lottie reports in milliseconds, so that duration must round to at least
         * 1.
         */
        fun syncVideoFrame(activity: EditVideoActivity) {
            val composition = activity.binding.animationTop.composition ?: return

            val frameRange = (composition.endFrame - composition.startFrame).roundToInt()
            val duration = composition.duration.roundToInt()

            val time = activity.viewModel.playPositionState.value % duration
            // Example: frames 0..60 and duration 2000 give frameRange 60 and 2000/60 = 33.3,
            // rounded to 33 ms per frame; position 4500 gives 4500 % 2000 = 500, then 500 / 33 =
            // 15.15, so frame 15.
            val progress = time.toFloat() / (duration.toFloat() / frameRange).roundToInt()

            activity.binding.animationTop.frame = progress.roundToInt()
            val time1 = activity.viewModel.playPositionState.value
            Log.d(
                "devtag",
                "EditVideoActivity_observer_395: time = $time1 : ${activity.binding.animationTop.frame}"
            )
        }
    }

    /**
     * Inflates the layout without a parent and checks every required view. A lookup whose result
     * is unused still throws, naming the missing resource, before any binding is built.
     */
    override fun createBinding(): LargeEditorBinding {
        // Looks up a required child view and fails with its resource name when it is missing.
        fun <T : View> View.requireView(id: Int): T =
            ViewBindings.findChildViewById<T>(this, id)
                ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

        val finalView = layoutInflater.inflate(R.layout.activity_edit_video, null, false)
        val animEffect = finalView.requireView<LottieAnimationView>(R.id.animEffect)
        val btnPausePlayCenter = finalView.requireView<ImageView>(R.id.btnPausePlayCenter)
        val btnPlayPause = finalView.requireView<ImageView>(R.id.btnPlayPause)
        // The root is passed twice to LargeEditorBinding, once as the root and once as a view
        // argument.
        val rootLayout = finalView as ConstraintLayout
        val frameAdsView = finalView.requireView<FrameLayout>(R.id.frameAdsView)
        val frameBottomOne = finalView.requireView<FrameLayout>(R.id.frameBottomOne)
        val frameBottomTwo = finalView.requireView<FrameLayout>(R.id.frameBottomTwo)
        finalView.requireView<ConstraintLayout>(R.id.groupEdit)
        finalView.requireView<ConstraintLayout>(R.id.groupPreview)
        finalView.requireView<ConstraintLayout>(R.id.groupSeekbarControl)
        finalView.requireView<Guideline>(R.id.guideCenter)
        finalView.requireView<Guideline>(R.id.guideTopSort)
        finalView.requireView<Guideline>(R.id.guideTransition)
        finalView.requireView<Space>(R.id.guidelineBottomSeekbar)
        val guidelineTopSeekbar = finalView.requireView<Space>(R.id.guidelineTopSeekbar)
        val imgEffect = finalView.requireView<ImageView>(R.id.imgEffect)
        val seekBarVideo = finalView.requireView<SeekBar>(R.id.seekBarVideo)
        val slideshow = finalView.requireView<SlideSurfaceView>(R.id.slideshow)
        val stickerContainer = finalView.requireView<FrameLayout>(R.id.stickerContainer)

        // The toolbar buttons are searched inside the toolBar view only, and they are wrapped in
        // their own PagerPanelBinding.
        val toolbarView = finalView.requireView<View>(R.id.toolBar)
        val btnChangeQuality = toolbarView.requireView<TextView>(R.id.btnChangeQuality)
        val btnSave = toolbarView.requireView<TextView>(R.id.btnSave)
        val ivBack = toolbarView.requireView<ImageView>(R.id.ivBack)
        val toolbarRoot = toolbarView as ConstraintLayout
        toolbarView.requireView<TextView>(R.id.tvNameScreen)

        val toolbarBinding = PagerPanelBinding(toolbarRoot, btnChangeQuality, btnSave, ivBack)

        val toolPager = finalView.requireView<ViewPager2>(R.id.toolPager)
        val toolRV = finalView.requireView<RecyclerView>(R.id.toolRV)
        val tvCurrentTime = finalView.requireView<TextView>(R.id.tvCurrentTime)
        val tvTotalTime = finalView.requireView<TextView>(R.id.tvTotalTime)
        val viewFrame = finalView.requireView<FrameCollagePuzzleView>(R.id.viewFrame)
        val viewLoading = finalView.requireView<LottieAnimationView>(R.id.viewLoading)

        return LargeEditorBinding(
            rootLayout,
            animEffect,
            btnPausePlayCenter,
            btnPlayPause,
            rootLayout,
            frameAdsView,
            frameBottomOne,
            frameBottomTwo,
            guidelineTopSeekbar,
            imgEffect,
            seekBarVideo,
            slideshow,
            stickerContainer,
            toolbarBinding,
            toolPager,
            toolRV,
            tvCurrentTime,
            tvTotalTime,
            viewFrame,
            viewLoading,
        )
    }

    private val editorBinding: LargeEditorBinding get() = binding

    @SuppressLint("ClickableViewAccessibility")
    override fun setupToolbar() = with(editorBinding) {
        // The back arrow shares onAdLoaded's logic: close the open panel first, otherwise ask for
        // confirmation to exit.
        pagerPanel.ivBack.setOnClickListener { onAdLoaded() }
        imageSide.setOnClickListener { viewModel.changeStatePlaying() }
        previewView.setOnClickListener { viewModel.changeStatePlaying() }

        // Playback is paused before the quality dialog opens, so the preview is not left running
        // behind it; the debounced listener stops rapid taps from opening several dialogs.
        pagerPanel.btnSave.setDebouncedClickListener {
            viewModel.pausePlayback()
            ChooseQualityDialog(context = this@EditVideoActivity, onQualitySelected = (QualityChangeHandler(this@EditVideoActivity))).show()
        }
    }

    /**
     * Sets up the screen in a fixed order: view-model state (default music, frame categories,
     * first frame, slide 0), then the tool list and pager, the play-state collectors, both result
     * launchers, the memory check, network monitoring and the banner.
     */
    override fun setupUi() {
        applyStatusBarColor(R.color.eerie_black)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        viewModel.run {
            setMusic(musicItem = MusicItem.createDefaultMusic(), isLoad = true)
            downloadFrameCategories()
            // Launched in viewModelScope, this load is not cancelled when the activity is
            // destroyed, only when the view model is cleared.
            viewModelScope.launch {
                loadFirstFrame()
            }
            setCurrentSlide(DEFAULT_INDEX)
        }
        toolAdapter = ToolAdapter(context = this, onToolClick = PageSelectedListener(this))
        editorBinding.recyclerView.layoutManager =
            SpeedyLinearLayoutManager(this@EditVideoActivity)
        editorBinding.recyclerView.adapter = toolAdapter
        val size = toolAdapter.itemCount
        // Scrolls to the last tool, using the adapter's item count right after creation.
        editorBinding.recyclerView.scrollToPosition(size - 1)
        editorBinding.viewPager.adapter = ToolPagerAdapter(this)
        // Swiping is turned off, so the pager changes pages only from code.
        editorBinding.viewPager.isUserInputEnabled = false
        // With nine pages, a limit of 9 keeps every tool fragment alive once created instead of
        // recreating it when the user switches tools.
        editorBinding.viewPager.offscreenPageLimit = 9
        editorBinding.seekBar.setOnSeekBarChangeListener(EditVideoSeekBarListener(this@EditVideoActivity))
        lifecycleScope.launch {
            // Collection runs only while the activity is resumed, so play state changes arriving
            // while paused do not start the animation.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                PausePlayCollectJob(viewModel.isPlaying, this@EditVideoActivity).collect()
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // Starts playback once the first frame is loaded; readyPlay marks the view model
                // paused, so a single request starts playback once.
                initViewModelCoroutine()
            }
        }

        // Both launchers are registered on every setupUi call; the music launcher passes its
        // result to onMusicPicked.
        musicPickerLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onMusicPicked(result)
        }
        exportLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }

        val activityManager = getSystemService(ACTIVITY_SERVICE) as ActivityManager
        val memoryClass = activityManager.memoryClass

        Log.d("devtag", "memoryClass:$memoryClass")

        // memoryClass is the per-app heap limit in megabytes. For example, a 192 MB device with 60
        // slides gets setReady(false), while a 256 MB device, or 40 slides on any device, gets
        // setReady(true).
        if (memoryClass < 200 && viewModel.slideShow.size > 50) {
            viewModel.setReady(value = false)
        } else {
            viewModel.setReady(value = true)
        }
        registerNetworkMonitor()
        loadBannerAd(binding.frameOne)
    }

    /**
     * Registers a network callback bound to this activity. API 24 and up track the system default
     * network; older versions get callbacks for any network with internet capability. The instance
     * is stored for unregistering in onDestroy.
     */
    private fun registerNetworkMonitor() {
        val networkCallback = EditVideoNetworkCallback(this@EditVideoActivity).also { registeredNetworkCallback = it }
        val connectivityManager = applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            connectivityManager.registerDefaultNetworkCallback(networkCallback)
        } else {
            // Cho API < 24, sử dụng registerNetworkCallback
            val networkRequest = NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).build()
            connectivityManager.registerNetworkCallback(networkRequest, networkCallback)
        }
    }

    /**
     * Starts one coroutine per view-model stream that drives the preview: playback progress, total
     * duration, slide data, speed, resolution, aspect ratio, effects, frames, seek boundary and
     * stickers. Launchers and helpers given Lifecycle.State.STARTED collect only while the
     * activity is started and restart on each start; every job ends when lifecycleScope is
     * cancelled on destroy.
     */
    override fun setupAds() {
        lifecycleScope.launch {
            ToolListScrollLauncher(this@EditVideoActivity, Lifecycle.State.STARTED, viewModel.maxSlideCount, this@EditVideoActivity).run()
        }
        lifecycleScope.launch {
            ProgressCollectJob(viewModel.playPositionState, this@EditVideoActivity).collect()
        }
        lifecycleScope.launch {
            MaxProgressCollectJob(viewModel.totalDurationState, this@EditVideoActivity).collect()
        }
        lifecycleScope.launch {
            viewModel.currentSlideLive.frameDataCollectorCoroutine(this@EditVideoActivity)
        }
        lifecycleScope.launch {
            SlideSpeedCollectJob(viewModel.playProgress, this@EditVideoActivity).collect()
        }
        lifecycleScope.launch {
            ResolutionLabelLauncher(this@EditVideoActivity, Lifecycle.State.STARTED, viewModel.scaleMode, this@EditVideoActivity).run()
        }
        lifecycleScope.launch {
            LayoutBiasCollectRunner(viewModel.aspectRatio, this@EditVideoActivity).run()
        }
        lifecycleScope.launch {
            EffectImageCollectJob(viewModel.stickerIndex, this@EditVideoActivity).collect()
        }
        lifecycleScope.launch {
            AlphaCollectJob(viewModel.scaleFactor, this@EditVideoActivity).collect()
        }
        lifecycleScope.launch {
            observeAnimationItem(this@EditVideoActivity, Lifecycle.State.STARTED, viewModel.selectedSlide)
        }
        lifecycleScope.launch {
            viewModel.pendingSlideData.frameCollageCollectorCoroutine(this@EditVideoActivity)
        }
        lifecycleScope.launch {
            FrameAnimationCollectJob(viewModel.isRequestUpdateFrame, this@EditVideoActivity).collect()
        }
        lifecycleScope.launch {
            observePlaybackFlag(this@EditVideoActivity, Lifecycle.State.STARTED, viewModel.isSeekBoundary)
        }
        lifecycleScope.launch {
            observeStickerVisibility(this@EditVideoActivity, Lifecycle.State.STARTED, viewModel.selectedStickerTime)
        }
        lifecycleScope.launch {
            StickerSelectionLauncher(this@EditVideoActivity, Lifecycle.State.STARTED, viewModel.selectedStickerId, this@EditVideoActivity).run()
        }
        lifecycleScope.launch {
            FlowCollectJob(viewModel.currentSticker, this@EditVideoActivity).collect()
        }
        lifecycleScope.launch {
            viewModel.stickerToRemove.stickerInfoCollectorCoroutine(this@EditVideoActivity)
        }
        // A rendered sticker (image or text) goes on the preview as a StickerView with the
        // sticker's id; a removed one leaves it.
        viewModel.stickerBitmapResult.observe(this) {
            val stickerView = StickerView(this, null)
            stickerView.id = it.first.id
            stickerView.setOperationListener(StickerViewCallback(this, it))
            binding.frameFour.addView(stickerView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
            // Sized from frameFour's current width and height, which are 0 if frameFour has not
            // been laid out yet.
            stickerView.setViewSize(binding.frameFour.width, binding.frameFour.height)
            stickerView.showBitmap(it.second, false)
        }
        // A text sticker rendered again in its edited style (or template) replaces its view's bitmap.
        viewModel.previewStickerBitmap.observe(this@EditVideoActivity) {
            // A bitmap for a sticker with no matching view is ignored because the lookup returns
            // null.
            binding.frameFour.findViewById<StickerView>(it.first.id)?.showBitmap(it.second, true)
        }
        viewModel.stickerBitmapCache.observe(this@EditVideoActivity) {
            binding.frameFour.findViewById<StickerView>(it.first.id)?.showBitmap(it.second, true)
        }
        // Removes the view whose id matches the removed sticker; an unknown id removes nothing.
        viewModel.stickerRemoved.observe(this) {
            binding.frameFour.findViewById<View>(it.id)?.let { view -> binding.frameFour.removeView(view) }
        }
    }

    /**
     * Checks frameThree before frameTwo, so only the first visible panel closes on each press. A
     * third press with both hidden opens the exit dialog.
     */
    override fun onAdLoaded() {
        if (binding.frameThree.isVisible) {
            val actionView: View = binding.frameThree
            val targetY = actionView.height.toFloat()

            // Slides the panel down by its own height over 200 ms and makes it GONE when the
            // animation ends; translationY stays at that height, so showing it again needs
            // translationY reset.
            val animator = ObjectAnimator.ofFloat(actionView, View.TRANSLATION_Y, 0f, targetY).apply {
                duration = 200
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        actionView.visibility = View.GONE
                    }
                })
            }
            animator.start()
            viewModel.clearStickerToRemove()
        } else if (binding.frameTwo.isVisible) {
            val actionView: View = binding.frameTwo
            val targetY = actionView.height.toFloat()

            val animator = ObjectAnimator.ofFloat(actionView, View.TRANSLATION_Y, 0f, targetY).apply {
                duration = 200
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        actionView.visibility = View.GONE
                    }
                })
            }
            animator.start()
            // The top bar and play button come back here too: clearCurrentSticker emits nothing
            // when no sticker is selected (the Custom transitions panel).
            binding.pagerPanel.showRoot()
            binding.imageTop.show()
            // -1 stands for "no sticker selected".
            viewModel.setSelectedStickerId(selectedStickerView = -1)
            viewModel.clearCurrentSticker()
            hideKeyboard()
        } else {
            showExitDialog()
        }
    }

    /**
     * The temp folder is cleared and the activity finished only when the user confirms; cancelling
     * leaves everything as it was.
     */
    fun showExitDialog() {
        ConfirmDialog(
            context = this@EditVideoActivity,
            title = getString(R.string.tv_confirm),
            message = getString(R.string.are_you_sure_to_exit),
            onConfirm = {
                viewModel.clearTempFolder()
                finish()
            }
        ).show()
    }

    /**
     * Stops both the slideshow and the Lottie overlay so neither runs while the activity is not in
     * the foreground.
     */
    override fun onPause() {
        super.onPause()
        viewModel.pausePlayback()
        isResumed = false
        binding.animationTop.pauseAnimation()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, not only the first, including each return from the background.
        copyFrameAssets()
    }

    override fun onStop() {
        super.onStop()
        viewModel.pausePlayback()
        // Saves the last seek position into maxSlideCount on every stop.
        viewModel.maxSlideCount.value = lastSeekPosition
    }

    override fun onDestroy() {
        // Unregisters before super.onDestroy using the stored instance, then clears the reference
        // so the callback is not unregistered twice.
        registeredNetworkCallback?.let {
            (applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).unregisterNetworkCallback(it)
        }
        registeredNetworkCallback = null
        super.onDestroy()
    }

    /**
     * Maps pager positions to tool fragments; position 8 and any other position outside 0..7 give
     * EditToolFragment. Changing the page count means updating getItemCount, this mapping and
     * offscreenPageLimit together.
     */
    inner class ToolPagerAdapter(
        activity: FragmentActivity
    ) : FragmentStateAdapter(activity.supportFragmentManager, activity.lifecycle) {
        override fun createFragment(position: Int): Fragment {
            return when (position) {
                0 -> MusicToolFragment()
                1 -> TransitionToolFragment()
                2 -> EffectToolFragment()
                3 -> DurationToolFragment()
                4 -> FrameToolFragment()
                5 -> RatioToolFragment()
                6 -> StickerToolFragment()
                7 -> TextToolFragment()
                else -> EditToolFragment()
            }
        }

        override fun getItemCount(): Int = 9
    }


    /**
     * Collects sticker-time changes into StickerVisibilityCollector only while the owner is in the
     * given state, restarting each time that state is reached again.
     */
    private suspend fun observeStickerVisibility(
        owner: LifecycleOwner,
        state: Lifecycle.State,
        flow: Flow<Int>,
    ) {
        owner.repeatOnLifecycle(state) {
            flow.collect(StickerVisibilityCollector(this, this@EditVideoActivity))
        }
    }

    private suspend fun observePlaybackFlag(
        owner: LifecycleOwner,
        state: Lifecycle.State,
        flow: Flow<Boolean>,
    ) {
        owner.repeatOnLifecycle(state) {
            flow.collect(PlaybackFlagCollector(this, this@EditVideoActivity))
        }
    }

    private suspend fun observeAnimationItem(
        owner: LifecycleOwner,
        state: Lifecycle.State,
        flow: Flow<AnimItem?>,
    ) {
        owner.repeatOnLifecycle(state) {
            flow.collect(AnimationItemCollector(this, this@EditVideoActivity))
        }
    }

    /**
     * Ignores the emitted value and rebuilds visibility from the current play position. Each
     * frameFour child stays visible only if a sticker with the same id covers that position.
     * Bounds are inclusive: a sticker spanning 1000..3000 shows at 1000, 2000 and 3000 but hides
     * at 3500.
     */
    class StickerVisibilityCollector(
        private val scope: CoroutineScope,
        private val activity: EditVideoActivity
    ) : FlowCollector<Int> {
        override suspend fun emit(value: Int) {
            val viewModel = activity.viewModel
            val activeStickers = viewModel.stickerList.filter {
                // The play position is read again for every sticker inside the filter, not once
                // per emission.
                val playPosition = viewModel.getPlayPosition()
                it.startTime <= playPosition && playPosition <= it.endTime
            }

            // Only stickers whose time range covers the current position stay visible
            for (item in activity.binding.frameFour.children) {
                item.visibility = if (activeStickers.any { it.id == item.id }) View.VISIBLE else View.GONE
            }
        }
    }

    class PlaybackFlagCollector(
        private val scope: CoroutineScope,
        private val activity: EditVideoActivity
    ) : FlowCollector<Boolean> {
        /**
         * While the flag is true the renderer's controller is disabled; a missing renderer or
         * controller skips the update.
         */
        override suspend fun emit(value: Boolean) {
            activity.binding.previewView.renderer?.controller?.enabled = !value
        }
    }

    /**
     * Applies the selected effect to the top Lottie view. Work is posted to the view's message
     * queue, so it runs after pending view work. A null item hides the view and drops its
     * listeners; otherwise the view is shown and the effect loads either from bundled assets or
     * from a JSON stream.
     */
    class AnimationItemCollector(
        private val scope: CoroutineScope,
        private val activity: EditVideoActivity
    ) : FlowCollector<AnimItem?> {
        override suspend fun emit(value: AnimItem?): Unit = with(activity) {
            Log.e("HNV123", "observer: ${value}")
            val lottieAnimationView = binding.animationTop

            lottieAnimationView.post AnimationUpdateRunnable@{
                if (value == null) {
                    lottieAnimationView.removeAllAnimatorListeners()
                    lottieAnimationView.clearAnimation()
                    lottieAnimationView.hide()
                } else {
                    lottieAnimationView.show()

                    // Used only for stream-loaded effects: the composition is applied when parsing
                    // finishes, and playback starts only if the preview is playing at that moment.
                    val listener = LottieListener<LottieComposition> { composition ->
                        lottieAnimationView.setComposition(composition)
                        if (viewModel.isPlaying.value) {
                            syncVideoFrame(this)
                            lottieAnimationView.playAnimation()
                        }
                    }
                    if (value.isAssets()) {
                        // Bundled effects are loaded from the "effect" assets folder
                        lottieAnimationView.imageAssetsFolder = "effect"
                        lottieAnimationView.setAnimation("effect/${value.name}")
                        // syncVideoFrame returns without seeking when setAnimation has not yet
                        // produced a composition, so playback may start from frame 0.
                        if (viewModel.isPlaying.value) {
                            syncVideoFrame(this)
                            lottieAnimationView.playAnimation()
                        }
                    } else {
                        LottieCompositionFactory.fromJsonInputStream(
                            value.openEffectStream(),
                            value.name
                        ).addListener(listener)
                    }

                    lottieAnimationView.invalidate()
                }
            }
        }
    }
}
