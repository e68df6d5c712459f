/*
 * Loads one photo named by the "extra_image_path" extra through Glide, shows it with the filter
 * held in filterInputParam, and sizes a sticker overlay to match the rectangle the image fills on
 * screen. Sticker data comes from EditVideoViewModel: rendered bitmaps become StickerView children
 * of stickerContainer, and removal events take them out again. The selected-id and current-sticker
 * flows decide which child is in edit mode and which bottom panel slides in or out. previewWidth
 * and previewHeight are set on the first pre-draw after a load and are passed to every
 * StickerView. onAdLoaded closes at most one open layer per call and shows an exit dialog when
 * none is open.
 */
package com.dorvetor.videoslideshow.videomaker.activity

import android.animation.ObjectAnimator
import android.content.Intent
import android.graphics.Bitmap
import android.util.Log
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.children
import androidx.core.view.doOnLayout
import androidx.core.view.iterator
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import com.bumptech.glide.request.RequestOptions
import com.dorvetor.videoslideshow.videomaker.R
import com.dorvetor.videoslideshow.videomaker.model.StickerInfo
import com.dorvetor.videoslideshow.videomaker.ui.customview.StickerView
import com.dorvetor.videoslideshow.videomaker.viewmodel.EditVideoViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import app.binding.EditorBinding
import app.dialog.ConfirmDialog
import app.filter.ImageEditor
import app.filter.tabs.FilterFragment
import jp.co.cyberagent.android.gpuimage.GPUImage
import app.adapter.EditImageToolAdapter
import app.listeners.EditImageToastAction
import app.listeners.EditToolSelectedAction
import app.listeners.EditImageClickAction
import app.listeners.EditImageFinishAction
import app.listeners.StickerActionListener
import app.listeners.EditImageLayoutAction
import app.media2.ListenerAdapter
import scheduling.CallbackAdapter
import app.media.BitmapLoadListener
import app.media.BitmapRequestListener
import app.media.ClearViewsAction
import app.media.VisibilityAnimatorListener as HideAnimatorListener
import app.media.AnimatorEndListener as ShowAnimatorListener
import app.media.setDebouncedClickListener as setDebouncedClick
import app.extension.AnimationEndListener
import app.extension.show
import app.extension.showRoot as showLoading
import textedit.EditTextFragment

@AndroidEntryPoint
class EditImageActivity : Hilt_EditImageActivity<EditorBinding>() {
    companion object {
        const val DEFAULT_INDEX = 0
        const val DEFAULT_FLAGS = 0

        /**
         * Lets code outside the class read the activity's protected binding.
         */
        @JvmStatic
        fun bindingOf(activity: EditImageActivity): EditorBinding = activity.binding
    }

    @JvmField
    var slideInAnimation: Animation? = null
    /**
     * hideFunctionPanel uses this; while it is null, the panel is hidden at once with no
     * animation.
     */
    private var slideOutAnimation: Animation? = null
    private lateinit var toolAdapter: EditImageToolAdapter

    /**
     * Resolved on the first read of viewModel, from this activity's own ViewModelStore and its
     * default factory.
     */
    private val viewModelLazy = ViewModelLazy<EditVideoViewModel>(
        EditVideoViewModel::class,
        { viewModelStore },
        { defaultViewModelProviderFactory },
        ViewModelExtrasProvider(this)
    )
    val viewModel: EditVideoViewModel get() = viewModelLazy.value

    /**
     * Holds the source bitmap, its path and the chosen filter. The same object is handed to
     * FilterFragment, and applyFilterPreview reads its filter.
     */
    @JvmField
    val filterInputParam = ImageEditor()
    private var selectedSticker: StickerView? = null
    /**
     * On-screen size of the fitted image, in pixels. It is 0 until the first pre-draw after a
     * load, so a sticker added earlier gets setViewSize(0, 0) and is resized in that pre-draw
     * loop.
     */
    @JvmField
    var previewWidth = 0
    private var previewHeight = 0

    @JvmField
    var originalImagePath: String = ""
    @JvmField
    var currentImagePath: String = ""

    @JvmField
    var imagePicker: ActivityResultLauncher<Intent>? = null

    /**
     * Inflates with no parent, so the root's layout params come from the activity's content setup.
     */
    override fun createBinding(): EditorBinding =
        EditorBinding.bind(layoutInflater.inflate(R.layout.activity_edit_image, null, false))

    override fun setupToolbar() {
        // Tapping the image view itself goes through the back dispatcher, the same as ivBack.
        binding.imageEdit.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }

        val btnSave = binding.btnSave
        // Shows the loading view and closes the filter panel on the main thread, then runs
        // SaveImageCoroutine on the IO dispatcher.
        btnSave.setDebouncedClick {
            binding.iclProgressBar.showLoading()
            if (isFunctionPanelShowing()) {
                hideFunctionPanel()
            }
            lifecycleScope.launch(Dispatchers.IO) {
                SaveImageCoroutine(this@EditImageActivity, null).invoke(null)
            }
        }

        val ivBack = binding.ivBack
        ivBack.setDebouncedClick {
            onBackPressedDispatcher.onBackPressed()
        }
    }

    override fun setupUi() {
        applyStatusBarColor(R.color.eerie_black)
        // Without the extra, nothing below runs: toolAdapter stays uninitialised, both animations
        // and imagePicker stay null, and no banner is requested.
        val imagePath = intent.getStringExtra("extra_image_path") ?: return

        originalImagePath = imagePath
        currentImagePath = imagePath

        loadImage(imagePath)
        toolAdapter = EditImageToolAdapter(
            this,
            EditToolSelectedAction(this)
        )
        binding.toolRV.apply {
            layoutManager = SpeedyLinearLayoutManager(this@EditImageActivity)
            adapter = toolAdapter
        }

        slideInAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_in_up)
        slideOutAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_out_up)

        // The launcher is kept for later launches. It stays null if setupUi returned early.
        imagePicker = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ListenerAdapter(this, 3))

        loadBannerAd(_binding?.adContainerView)
    }

    override fun observer() {
        /* dataNotice, eventState, callBack and event exist nowhere in EditVideoViewModel and
           nothing posts to them, so these observers stand here as they were, not compiled.
        viewModel.dataNotice.observe(this@EditImageActivity) {
            it.send(this@EditImageActivity)
        }

        viewModel.eventState.observe(this@EditImageActivity) {
            it.send(this@EditImageActivity)
        }

        viewModel.callBack.observe(this@EditImageActivity) {
            it.send(this@EditImageActivity)
        }

        viewModel.event.observe(this@EditImageActivity) {
            it.send(this@EditImageActivity)
        }
        */

        // A rendered sticker (text or image) is placed on the image as a StickerView with the
        // sticker's id; a removed one leaves the container.
        viewModel.stickerBitmapResult.observe(this@EditImageActivity) {
            val stickerView = StickerView(this@EditImageActivity, null)
            // The view takes the sticker's id so that stickerRemoved and the selection loops can
            // find it by id.
            stickerView.id = it.first.id
            // setBitmap places the sticker at random inside the view's size, so it waits for the layout.
            stickerView.doOnLayout { _ -> stickerView.setBitmap(it.second) }
            stickerView.setOperationListener(StickerActionListener(this@EditImageActivity, it))
            binding.stickerContainer.addView(stickerView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
            // previewWidth and previewHeight may still be 0 here if the image has not had its
            // pre-draw pass yet.
            stickerView.setViewSize(previewWidth, previewHeight)
        }
        viewModel.previewStickerBitmap.observe(this@EditImageActivity, CallbackAdapter(this@EditImageActivity, 3))
        // A text template's rendering (TextStickerFragment) replaces the sticker's picture the same way.
        viewModel.stickerBitmapCache.observe(this@EditImageActivity, CallbackAdapter(this@EditImageActivity, 3))
        viewModel.stickerRemoved.observe(this@EditImageActivity) {
            // findViewById returns null when the view is already gone, so a repeated removal does
            // nothing.
            binding.stickerContainer.findViewById<View>(it.id)?.let { view -> binding.stickerContainer.removeView(view) }
        }

        val selectedStickerId = viewModel.selectedStickerId
        lifecycleScope.launch {
            // Collection stops when the activity drops below STARTED and starts again when it
            // returns to STARTED.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                selectedStickerId.collect { id ->
                    selectedSticker?.setInEdit(false)
                    for (child in binding.stickerContainer) {
                        if (child.id == id) {
                            // The cast holds because this activity adds only StickerView children
                            // to stickerContainer.
                            val stickerView = child as StickerView
                            stickerView.show()
                            selectedSticker = stickerView
                            stickerView.setInEdit(true)
                            stickerView.bringToFront()

                            val sticker = viewModel.getStickerById(stickerView.id)
                            // The edit action is enabled only when the view model knows the id and
                            // that entry's isSticker is false.
                            stickerView.editEnabled = sticker != null && !sticker.isSticker
                            stickerView.invalidate()
                        }
                    }
                }
            }
        }

        val selectedStickerInfo = viewModel.currentSticker
        lifecycleScope.launch {
            // This collector is not tied to repeatOnLifecycle, so it runs until lifecycleScope is
            // cancelled on destroy.
            selectedStickerInfo.collect { info: StickerInfo? ->
                if (info != null) {
                    for (child in binding.stickerContainer) {
                        // Only the view whose id matches the current sticker stays enabled, so
                        // touches reach that sticker alone.
                        child.isEnabled = child.id == info.id
                    }
                    // -1 means no selection, as set by setSelectedStickerId(-1).
                    if (viewModel.selectedStickerId.value != -1) {
                        // A new EditTextFragment replaces whatever frameBottomTwo held before.
                        val fragment = EditTextFragment(false, true)
                        supportFragmentManager.beginTransaction()
                            .replace(binding.frameBottomTwo.id, fragment)
                            .commit()
                        binding.frameBottomTwo.show()
                        val frameBottomTwo = binding.frameBottomTwo
                        // Going from 0 to 0 resets translationY, which a hide animation had set to
                        // the panel's height. ShowAnimatorListener runs after 200 ms.
                        ObjectAnimator.ofFloat(frameBottomTwo, View.TRANSLATION_Y, 0f, 0f).apply {
                            duration = 200L
                            addListener(ShowAnimatorListener(frameBottomTwo, null))
                            start()
                        }
                    }
                } else {
                    // A null sticker re-enables every child and drops the local selection.
                    for (child in binding.stickerContainer) {
                        child.isEnabled = true
                    }
                    selectedSticker?.setInEdit(false)
                    selectedSticker = null
                    if (binding.frameBottomOne.visibility == View.VISIBLE) {
                        val frameBottomOne = binding.frameBottomOne
                        // Slides the panel down by its own height, then ClearViewsAction runs from
                        // HideAnimatorListener.
                        val targetY = frameBottomOne.height.toFloat()
                        val onHidden = ClearViewsAction(frameBottomOne)
                        ObjectAnimator.ofFloat(frameBottomOne, View.TRANSLATION_Y, 0f, targetY).apply {
                            duration = 200L
                            addListener(HideAnimatorListener(frameBottomOne, onHidden))
                            start()
                        }
                    }
                }
            }
        }
    }

    /**
     * True only when the container is visible and a FilterFragment with its tag exists and is
     * visible.
     */
    fun isFunctionPanelShowing(): Boolean {
        if (binding.flAllFunctionEditor.visibility != View.VISIBLE) return false
        val fragment =
            supportFragmentManager.findFragmentByTag(FilterFragment.TAG) ?: return false
        return fragment.isVisible
    }

    fun hideFunctionPanel() {
        // Hides the FilterFragment only when passed true.
        fun removeFragmentFromViewHolder(isTruePivot: Boolean) {
            if (isTruePivot) {
                val manager = supportFragmentManager
                val fragment = manager.findFragmentByTag(FilterFragment.TAG)
                fragment?.let {
                    manager.beginTransaction()
                        .hide(it)
                        .commit()
                }
            }
        }

        if (binding.flAllFunctionEditor.visibility == View.VISIBLE) {
            val frameTop = binding.flAllFunctionEditor
            slideOutAnimation?.let {
                frameTop.startAnimation(it)
                // Called with false, so the fragment is not hidden here. The function itself goes
                // to AnimationEndListener as a callback.
                removeFragmentFromViewHolder(false)
                it.setAnimationListener(AnimationEndListener(frameTop, ::removeFragmentFromViewHolder))
            } ?: run {
                // Without an animation, the container is set to GONE and the fragment is not
                // hidden.
                frameTop.visibility = View.GONE
            }
        }
    }

    fun showFilterFragment() {
        FilterFragment.show(
            supportFragmentManager,
            binding.flAllFunctionEditor.id,
            filterInputParam,
            EditImageToastAction(this@EditImageActivity),
            EditImageLayoutAction(this@EditImageActivity)
        )
    }

    /**
     * Builds a new GPUImage each call and renders the filter off-screen. If that returns null, the
     * view keeps its current bitmap.
     */
    fun applyFilterPreview(bitmap: Bitmap) {
        val renderer = GPUImage(this)
        renderer.setImage(bitmap)
        renderer.setFilter(filterInputParam.filter)
        val filtered = renderer.bitmapWithFilterApplied
        if (filtered != null) {
            binding.imageEdit.setImageBitmap(filtered)
        }
    }

    fun loadImage(parh: String) {
        val listener = object : BitmapLoadListener {
            override fun onLoadFailed(pathSource: String?) {
                Toast.makeText(this@EditImageActivity, getString(R.string.msg_photo_has_problem), Toast.LENGTH_SHORT).show()
                // A failed load shows a message and closes the screen, since there is nothing to
                // edit.
                finish()
            }

            override fun onBitmapLoaded(bitmap: Bitmap?, pathSource: String?) {
                bitmap?.let { bitmap ->
                    filterInputParam.sourceBitmap = bitmap
                    filterInputParam.pathSource = currentImagePath
                    applyFilterPreview(bitmap)

                    val observer = binding.imageEdit.viewTreeObserver
                    observer.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                        override fun onPreDraw(): Boolean {
                            // The listener removes itself on its first call, so the sizing runs
                            // once per load.
                            binding.imageEdit.viewTreeObserver.removeOnPreDrawListener(this)
                            val imgWidth = bitmap.width
                            val imgHeight = bitmap.height
                            val viewWidth = binding.imageEdit.measuredWidth
                            val viewHeight = binding.imageEdit.measuredHeight

                            val params = binding.stickerContainer.layoutParams
                            // Example: a 1080x1920 view and a 4000x3000 image give imageRatio
                            // 1.333 > canvasRatio 0.5625, so previewWidth = 1080 and previewHeight
                            // = 3000*1080/4000 = 810. Multiplying before the integer division
                            // keeps precision. If the view measured zero height, every branch ends
                            // with both sizes at 0.
                            val canvasRatio = viewWidth / viewHeight.toFloat()
                            val imageRatio = imgWidth.toFloat() / imgHeight.toFloat()
                            if (imageRatio > canvasRatio) {
                                previewWidth = viewWidth
                                previewHeight = imgHeight * viewWidth / imgWidth
                            } else if (imageRatio < canvasRatio) {
                                previewHeight = viewHeight
                                previewWidth = imgWidth * viewHeight / imgHeight
                            } else {
                                previewWidth = viewWidth
                                previewHeight = viewHeight
                            }
                            params.width = previewWidth
                            params.height = previewHeight
                            binding.stickerContainer.layoutParams = params
                            binding.stickerContainer.requestLayout()
                            Log.e(
                                "HNV123",
                                "onPreDraw: previewWidth = " + previewWidth + " ---- previewHeight = " + previewHeight
                            )

                            // Stickers that already exist get the new size and keepInBounds with
                            // the same values, matching what new stickers get in the observer.
                            for (child in binding.stickerContainer.children) {
                                if (child is StickerView) {
                                    child.setViewSize(previewWidth, previewHeight)
                                    child.keepInBounds(previewWidth, previewHeight)
                                }
                            }
                            // Returning true lets this frame draw.
                            return true
                        }
                    })
                }
            }

            override fun onLoadStarted(pathSource: String?) { }
        }
        Glide.with(this)
            .asBitmap()
            .load(parh)
            .apply(RequestOptions().downsample(DownsampleStrategy.NONE).disallowHardwareConfig().diskCacheStrategy(DiskCacheStrategy.NONE).override(1080))
            .listener(BitmapRequestListener(this, listener, parh))
            .submit()
    }

    override fun onDestroy() {
        // Clears the static instance before the activity goes, so it does not keep this screen's
        // fragment.
        FilterFragment.instance = null
        super.onDestroy()
    }

    /**
     * Clears the sticker selection first. After that, each call closes only the topmost open
     * layer, in this order: filter panel, frameBottomTwo, frameBottomOne, then the dialog.
     */
    override fun onAdLoaded() {
        viewModel.setSelectedStickerId(-1)

        if (isFunctionPanelShowing()) {
            hideFunctionPanel()
            return
        }

        if (binding.frameBottomTwo.visibility == View.VISIBLE) {
            val frameBottomTwo = binding.frameBottomTwo
            val targetY = binding.frameBottomTwo.height.toFloat()
            // Once the slide-out ends, the panel's views are removed so the next show starts
            // empty.
            val onHidden = { binding.frameBottomTwo.removeAllViews() }
            ObjectAnimator.ofFloat(frameBottomTwo, View.TRANSLATION_Y, 0f, targetY).apply {
                duration = 200L
                addListener(HideAnimatorListener(frameBottomTwo, onHidden))
                start()
            }
            // Only the text panel clears the current sticker; closing frameBottomOne leaves it
            // set.
            viewModel.clearCurrentSticker()
            return
        }

        if (binding.frameBottomOne.visibility == View.VISIBLE) {
            val frameBottomOne = binding.frameBottomOne
            val targetY = binding.frameBottomOne.height.toFloat()
            val onHidden = { binding.frameBottomOne.removeAllViews() }
            ObjectAnimator.ofFloat(frameBottomOne, View.TRANSLATION_Y, 0f, targetY).apply {
                duration = 200L
                addListener(HideAnimatorListener(frameBottomOne, onHidden))
                start()
            }
            return
        }

        // Shown only when no panel was open. The two outcomes go to EditImageClickAction and
        // EditImageFinishAction.
        ConfirmDialog(
            context = this@EditImageActivity,
            message = getString(R.string.noti_warning),
            title = getString(R.string.noti_save_exit),
            onConfirm = EditImageClickAction(this),
            onCancel = EditImageFinishAction(this)
        ).apply {
            // The labels are set after construction, overriding whatever defaults the dialog has.
            setButtonLabels(getString(R.string.tv_exit), getString(R.string.tv_save))
        }.show()
    }
}
