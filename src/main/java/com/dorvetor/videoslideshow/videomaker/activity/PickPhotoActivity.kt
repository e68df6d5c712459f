/*
 * Lets the user browse photo albums, pick images into a reorderable selected strip, and then
 * either return the picks to the caller or build a slideshow and open the editor. Images are
 * loaded by a job on the IO dispatcher, and LiveData observers on the shared view model feed the
 * adapters. The helper listener classes get this activity and drive the adapters, panels and flags
 * declared here. clickNextType, read from the launch bundle, decides what Next and onResume do.
 * onResume clears a slideshow built on an earlier visit and reloads the preloaded first and second
 * slides when their canvas is not square.
 */
package com.dorvetor.videoslideshow.videomaker.activity

import app.adapter.AlbumAdapter
import app.adapter.ImageAdapter
import app.adapter.ImageSelectedAdapter
import android.content.Context
import android.content.Intent
import android.transition.Slide
import android.transition.TransitionManager
import android.util.DisplayMetrics
import android.util.Log
import android.view.Gravity
import android.view.WindowManager
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.transition.ChangeBounds
import callbacks.AlbumListObserver
import com.gun0912.tedpermission.provider.TedPermissionProvider
import com.dorvetor.videoslideshow.videomaker.R
import com.dorvetor.videoslideshow.videomaker.app.MyApp
import com.dorvetor.videoslideshow.videomaker.base.BaseActivity
import com.dorvetor.videoslideshow.videomaker.model.ImageItem
import com.dorvetor.videoslideshow.videomaker.model.SlideData
import com.dorvetor.videoslideshow.videomaker.viewmodel.PickPhotoViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.binding.ActivityPickPhotoBinding
import androidx.core.content.ContextCompat
import app.extension.ActivityNavigator
import app.extension.hide
import app.extension.showToastRes
import app.frame.PickPhotoLoadImageJob
import app.frame.PickPhotoRefreshHandler
import java.util.ArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.listeners.ActivityClickListener
import app.listeners.MultiActionClickListener
import app.listeners.PhotoAdapterRefresh
import app.listeners.PhotoAlbumSelected
import app.listeners.PhotoDetailOpener
import app.listeners.PhotoMoveCallback
import app.listeners.PhotoSelectHandler
import app.listeners.PickPhotoRemoveAction
import app.media2.ActivityResultHandler
import app.media2.ListenerAdapter
import touch.PhotoTouchCallback
import app.media.setDebouncedClickListener

@AndroidEntryPoint
class PickPhotoActivity :
    Hilt_PickPhotoActivity<ActivityPickPhotoBinding>() {

    companion object;

    /**
     * Shared with the listener and handler classes, which get this activity or the view model and
     * work on the same album, selection and slideshow state.
     */
    val viewModel: PickPhotoViewModel by viewModels()


    /**
     * Null until setupUi creates it.
     */
    @JvmField
    var albumAdapter: AlbumAdapter? = null
    @JvmField
    var imageAdapter: ImageAdapter? = null
    /**
     * Created in setupToolbar, which must run before setupSelectedList can attach it. Next falls
     * back to an empty list when it is null.
     */
    @JvmField
    var selectedAdapter: ImageSelectedAdapter? = null

    /**
     * onAdLoaded checks this flag before isSelectedExpanded, so an open album list is closed
     * first.
     */
    var isAlbumExpanded = false
    var isSelectedExpanded = false

    /**
     * Read from the launch bundle, with 0 as the default. A value of 2 returns the selection as a
     * result, 1 makes Next do nothing, and any other value builds the slideshow. onResume skips
     * its cleanup for 2 and 3.
     */
    var clickNextType = 0

    /**
     * Read from the launch bundle and only logged in this class.
     */
    var numberImagesBeforeAdd = 0

    /**
     * Set back to false each time the activity reaches RESUMED.
     */
    var isAwaitingResume = false

    override
        fun createBinding(): ActivityPickPhotoBinding =
        ActivityPickPhotoBinding.inflate(layoutInflater)

    override fun setupToolbar() {
        val photoMoveCallback = PhotoMoveCallback(this)
        val photoTouchCallback = PhotoTouchCallback(
            photoMoveCallback,
            PhotoAdapterRefresh(this)
        )
        // The same helper is attached to rvSelected and passed to the selected adapter.
        val itemTouchHelper = ItemTouchHelper(photoTouchCallback)
        itemTouchHelper.attachToRecyclerView(binding.rvSelected)
        val onStartClickListener = PickPhotoRemoveAction(this)
        selectedAdapter = ImageSelectedAdapter(
            onStartClickListener,
            itemTouchHelper
        )
        setupSelectedList()
        binding.toolBar.imgBack.setDebouncedClickListener {
            releaseAds()
        }
        binding.toolBar.album.setOnClickListener(
            MultiActionClickListener(
                this,
                0
            )
        )
        binding.imgClear.setOnClickListener(ActivityClickListener(this, 0))
        binding.btnNext.setDebouncedClickListener {
            // Type 2 hands back the current selection unchanged and skips the slideshow build.
            val type = clickNextType
            if (type == 2) {
                val resultIntent = Intent()
                resultIntent.putParcelableArrayListExtra(
                    "extra_image_path_list",
                    viewModel.selectedImages
                )
                setResult(RESULT_OK, resultIntent)
                finish()
                return@setDebouncedClickListener
            }
            if (type == 1) {
                return@setDebouncedClickListener
            }
            val currentViewModel = viewModel
            val selectedImages = currentViewModel.selectedImages
            val selectedPaths = selectedImages.map { item: ImageItem -> item.path }
            val imagePaths = ArrayList<String>(selectedPaths)
            // Fewer than two paths skips the build and goes to the toast branch. For example, one
            // selected image gives size 1, so isPrepareSuccess is false.
            var isPrepareSuccess = imagePaths.size >= 2
            if (isPrepareSuccess) {
                // Reuse the preloaded first/second slides when they still match the chosen paths
                val slideDataList: MutableList<SlideData> = ArrayList()
                // Only indexes 0 and 1 can reuse a preloaded slide, and only when its bitmap is
                // valid and its path matches. For paths [a, b, c], c always gets a new SlideData,
                // and a gets one too if firstSlide was loaded for a different path.
                for ((index, imagePath) in imagePaths.withIndex()) {
                    val existingSlide = when (index) {
                        0 -> currentViewModel.firstSlide
                        1 -> currentViewModel.secondSlide
                        else -> null
                    }
                    if (existingSlide != null && existingSlide.isBitmapValid && existingSlide.imagePath == imagePath) {
                        // A reused slide is reset so that no state from an earlier show carries
                        // into this one.
                        existingSlide.reset()
                        slideDataList.add(existingSlide)
                    } else {
                        slideDataList.add(SlideData(imagePath))
                    }
                }
                val showData = currentViewModel.slideShow
                // The previous slides and current index are cleared before the new list is added,
                // so a show built on an earlier visit cannot leak into this one.
                showData.slides.clear()
                showData.currentIndex = 0
                showData.slides.addAll(slideDataList)
                isPrepareSuccess = true
            }
            if (isPrepareSuccess) {
                ActivityNavigator.navigateToScreen(this, EditVideoActivity())
            } else {
                // A null adapter gives an empty list, so the toast still shows.
                val imagesSelected =
                    selectedAdapter?.items ?: ArrayList()
                if (imagesSelected.size < 2) {
                    showToastRes(
                        R.string.please_select_two_image,
                        1
                    )
                }
            }
        }
    }

    override fun setupUi() {
        applyStatusBarColor(R.color.black)
        // A missing bundle leaves both values at 0, which makes Next build a slideshow.
        val bundle = intent.getBundleExtra("key_bundle")
        clickNextType = bundle?.getInt(
            "TYPE_CLICK_NEXT",
            0
        ) ?: 0
        numberImagesBeforeAdd =
            bundle?.getInt("NUMBER_IMAGE_BEFORE_ADD", 0) ?: 0
        Log.e("HNV123", "initView: $numberImagesBeforeAdd")
        // The load job runs as a child coroutine on the IO dispatcher, so image scanning does not
        // block the main thread. Results reach the view model through the refresh handler.
        lifecycleScope.launchWhenCreated {
            val currentViewModel = viewModel
            val refreshHandler = PickPhotoRefreshHandler(
                currentViewModel
            )
            val loadImageJob = PickPhotoLoadImageJob(
                this@PickPhotoActivity,
                refreshHandler,
                null
            )
            launch(Dispatchers.IO) { (loadImageJob as suspend () -> Unit).invoke() }
        }
        albumAdapter =
            AlbumAdapter(PhotoAlbumSelected(this))
        binding.rvAlbum.apply {
            setAdapter(albumAdapter)
            setLayoutManager(LinearLayoutManager(this@PickPhotoActivity))
        }
        imageAdapter =
            ImageAdapter(
                PhotoDetailOpener(
                    this
                ),
                PhotoSelectHandler(
                    this
                )
            )
        // Three columns. The divider uses the grid's vertical orientation, so it separates rows.
        val layoutManager = GridLayoutManager(this, 3)
        val gridSpacingItemDecoration =
            DividerItemDecoration(this, layoutManager.orientation)
        binding.rvImages.apply {
            setAdapter(imageAdapter)
            addItemDecoration(gridSpacingItemDecoration)
            setLayoutManager(layoutManager)
        }
        setupSelectedList()
        val textView = binding.toolBar.album
        val wm =
            MyApp.instance.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val displayMetrics = DisplayMetrics()
        wm.defaultDisplay?.getMetrics(displayMetrics)
        val width = displayMetrics.widthPixels.toFloat()
        val density = MyApp.appContext!!.resources.displayMetrics.density
        // The album title is capped at the screen width minus 100 dp. For example, with a 1080 px
        // width and a density of 2.75, the cap is 1080 - 275 = 805 px.
        val maxWidth = (width - 100 * density).toInt()
        textView.maxWidth = maxWidth
        lifecycleScope.launch {
            // The block runs again each time the activity comes back to RESUMED, not just once.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                isAwaitingResume = false
            }
        }
        loadBannerAd(_binding?.adContainerView)
    }

    /**
     * All three observers use this activity as the lifecycle owner, so they stop when it is
     * destroyed.
     */
    override fun setupAds() {
        viewModel.albumList.observe(this, AlbumListObserver(this))
        viewModel.selectedAlbum.observe(
            this, ActivityResultHandler(this)
        )
        viewModel.isLoading.observe(this, ListenerAdapter(this, 4))
    }

    /**
     * Steps back one level at a time: the album list first, then the expanded selected panel, and
     * only then leaves the screen. When the screen was opened for a result (type 2) it just
     * finishes. Otherwise it opens Home before finishing.
     */
    override fun onAdLoaded() {
        if (isAlbumExpanded) {
            hideAlbum()
        } else if (isSelectedExpanded) {
            collapseSelectedPanel()
        } else {
            if (clickNextType == 2) {
                finish()
            } else {
                ActivityNavigator.navigateToScreen(
                    this@PickPhotoActivity,
                    HomeActivity()
                )
                finish()
            }
        }
    }

    /**
     * The Slide transition begins before rvAlbum is hidden, so the hide is animated upward over
     * 200 ms. The toolbar background and the down arrow are restored, and the flag is cleared.
     */
    fun hideAlbum() {
        val binding = binding
        binding.toolBar.root.setBackgroundResource(R.color.black)
        isAlbumExpanded = false
        val transi = Slide(
            Gravity.TOP
        )
        transi.setDuration(200L)
        transi.addTarget(binding.rvAlbum.id)
        TransitionManager.beginDelayedTransition(
            binding.groupAlbum,
            transi
        )
        binding.rvAlbum.hide()
        setArrowIcon(R.drawable.ic_baseline_arrow_drop_down_24)
    }

    /**
     * Called from both setupToolbar and setupUi, and each call gives the list a new layout
     * manager. A layout manager cannot be shared between RecyclerViews, so one is never reused
     * here.
     */
    fun setupSelectedList() {
        val layoutManager =
            SpeedyLinearLayoutManager(this)
        binding.rvSelected.apply {
            setAdapter(selectedAdapter)
            setLayoutManager(layoutManager)
        }
    }

    /**
     * Puts the drawable in the end slot of the album title. Passing null for the other slots
     * clears any drawables there.
     */
    fun setArrowIcon(resId: Int) {
        val drawable = ContextCompat.getDrawable(TedPermissionProvider.context, resId)
        binding.toolBar.album
            .setCompoundDrawablesWithIntrinsicBounds(
                null, null, drawable, null
            )
    }

    /**
     * Clones the current constraints and moves the selected panel's top below guidelineBot.
     * beginDelayedTransition has to come before applyTo so that ChangeBounds animates the move
     * over 200 ms.
     */
    fun collapseSelectedPanel() {
        isSelectedExpanded = false
        val binding = binding
        val constraintSet = ConstraintSet()
        constraintSet.clone(binding.root)
        constraintSet.clear(binding.viewImageSelected.id, ConstraintSet.TOP)
        val viewId = binding.viewImageSelected.id
        val anchorId = binding.guidelineBot.id
        constraintSet.connect(viewId, ConstraintSet.TOP, anchorId, ConstraintSet.BOTTOM)
        val transform = ChangeBounds()
        transform.interpolator = AccelerateDecelerateInterpolator()
        transform.duration = 200L
        androidx.transition.TransitionManager.beginDelayedTransition(binding.root, transform)
        constraintSet.applyTo(binding.root)
    }

    override fun onResume() {
        super.onResume()
        val type = clickNextType
        // Skipped for types 2 and 3. Two or more slides means a show was built on an earlier Next,
        // so its bitmaps are recycled and the list is emptied.
        if (type != 2 && type != 3) {
            val slideShowData = viewModel
            if (slideShowData.slideShow.slideCount() >= 2) {
                val mutableList = slideShowData.slideShow.slides
                for (slide in mutableList) {
                    slide.recycleBitmap()
                }
                mutableList.clear()
                val firstBitmap = slideShowData.firstSlide
                val firstWidth = firstBitmap?.canvasInfo?.rw ?: 0
                val firstHeight =
                    firstBitmap?.canvasInfo?.rh ?: 0
                // A missing slide or canvas gives 0 for both sides, so 0 == 0 and nothing is
                // reloaded. A 1080 x 1920 canvas differs, so the slide is reset, recycled and
                // loaded again.
                if (firstWidth != firstHeight) {
                    firstBitmap?.reset()
                    firstBitmap?.recycleBitmap()
                    slideShowData.loadFirstBitmap()
                }
                val secondBitmap = slideShowData.secondSlide
                val secondWidth =
                    secondBitmap?.canvasInfo?.rw ?: 0
                val secondHeight =
                    secondBitmap?.canvasInfo?.rh ?: 0
                if (secondWidth != secondHeight) {
                    secondBitmap?.reset()
                    secondBitmap?.recycleBitmap()
                    slideShowData.loadSecondBitmap()
                }
            }
        }
    }

    /**
     * Frame assets are copied on every start, including each return to this screen.
     */
    override fun onStart() {
        super.onStart()
        copyFrameAssets()
    }
}
