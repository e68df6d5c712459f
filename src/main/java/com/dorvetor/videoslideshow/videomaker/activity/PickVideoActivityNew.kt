/*
 * A video picker screen that shows a vertical album list and a three-column video grid, both fed
 * by PickVideoViewModel. Album LiveData fills the album adapter, and the selected album's videos
 * are observed through a CallbackAdapter. Each onResume cancels the previous load job and starts a
 * new one on the IO dispatcher, which hands results to the view model through
 * PickVideoRefreshHandler. hideAlbumList slides the album list away and resets the toolbar arrow.
 * onAdLoaded either closes that list or leaves for HomeActivity.
 */
package com.dorvetor.videoslideshow.videomaker.activity

import app.adapter.AlbumAdapter2
import app.adapter.VideoAdapter
import android.content.Context
import android.content.Intent
import android.transition.Slide
import android.transition.TransitionManager
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import binding.ActivityPickVideoNewBinding
import com.gun0912.tedpermission.provider.TedPermissionProvider
import com.dorvetor.videoslideshow.videomaker.R
import com.dorvetor.videoslideshow.videomaker.app.MyApp
import com.dorvetor.videoslideshow.videomaker.base.BaseActivity
import com.dorvetor.videoslideshow.videomaker.viewmodel.PickVideoViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.extension.RunOnIoSuspend
import app.extension.hide
import app.extension.ActivityNavigator
import app.frame.PickVideoLoadVideoJob
import app.frame.PickVideoRefreshHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.listeners.AlbumToggleClickListener
import app.listeners.PickVideoItemAction
import app.listeners.VideoClickAction
import app.media.setDebouncedClickListener
import scheduling.CallbackAdapter

@AndroidEntryPoint
class PickVideoActivityNew : Hilt_PickVideoActivityNew<ActivityPickVideoNewBinding>() {

    val viewModel: PickVideoViewModel by viewModels()

    lateinit var albumAdapter: AlbumAdapter2
    lateinit var imageAdapter: VideoAdapter
    /**
     * Holds the "type_video_handle" extra, read in setupUi.
     */
    var videoType = 0

    override fun createBinding(): ActivityPickVideoNewBinding {
        return ActivityPickVideoNewBinding.inflate(layoutInflater)
    }

    override fun setupToolbar() {
        binding.toolBar.imgBack.setDebouncedClickListener {
            releaseAds()
        }

        binding.toolBar.album.setOnClickListener(AlbumToggleClickListener(this))
    }

    override fun setupUi() {
        applyStatusBarColor(R.color.black)
        // Falls back to 0 when the launching intent carries no type extra.
        videoType = intent.getIntExtra("type_video_handle", 0)

        //list album
        albumAdapter = AlbumAdapter2(PickVideoItemAction(this))
        binding.rvAlbum.apply {
            adapter = albumAdapter
            layoutManager = LinearLayoutManager(this@PickVideoActivityNew)
        }

        //list image
        imageAdapter = VideoAdapter(VideoClickAction(this))
        val gridLayoutManager = GridLayoutManager(this, 3)
        val itemDecoration = DividerItemDecoration(this, gridLayoutManager.orientation)
        binding.rvImages.apply {
            adapter = imageAdapter
            addItemDecoration(itemDecoration)
            layoutManager = gridLayoutManager
        }

        // Caps the album title width at the screen width minus 100 dp; for example, a 1080 px wide
        // screen at density 3.0 gives 1080 - 300 = 780 px.
        val wm = MyApp.instance.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val displayMetrics = DisplayMetrics()
        wm.defaultDisplay?.getMetrics(displayMetrics)
        val width = displayMetrics.widthPixels.toFloat()
        binding.toolBar.album.maxWidth =
            (width - (100 * MyApp.appContext!!.resources.displayMetrics.density)).toInt()

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
            }
        }

        loadBannerAd(_binding?.adContainerView)
    }

    override fun setupAds() {
        viewModel.albumList.observe(this) {
            albumAdapter.setItems(it)
        }

        // The selected album's videos are delivered to a CallbackAdapter built with this activity
        // and 0, not straight to imageAdapter.
        viewModel.selectedAlbumVideo.observe(this, CallbackAdapter(this, 0))
    }

    override fun onAdLoaded() {
        // With the album list open, a loaded ad only closes the list; otherwise the screen opens
        // HomeActivity and finishes so it is removed from the back stack.
        if (albumVisible) {
            hideAlbumList()
        } else {
            ActivityNavigator.navigateToScreen(this, HomeActivity())
            finish()
        }
    }

    /**
     * Set to false in hideAlbumList; onAdLoaded reads it to choose between closing the list and
     * leaving the screen.
     */
    var albumVisible = false

    fun hideAlbumList() {
        binding.toolBar.root.setBackgroundResource(R.color.black)
        albumVisible = false
        // The 200 ms slide toward the top targets only rvAlbum, so other views in groupAlbum
        // change without this animation.
        val slide = Slide(Gravity.TOP).apply {
            duration = 200
            addTarget(binding.rvAlbum.id)
        }
        // The transition has to begin before hide() so the visibility change is the one that gets
        // animated.
        TransitionManager.beginDelayedTransition(binding.groupAlbum, slide)
        binding.rvAlbum.hide()
        setArrowIcon(R.drawable.ic_baseline_arrow_drop_down_24)
    }

    fun setArrowIcon(iconRes: Int) {
        // The drawable is loaded through TedPermissionProvider's context, not through this
        // activity.
        val arrowIcon = TedPermissionProvider.context.getDrawable(iconRes)
        binding.toolBar.album.setCompoundDrawablesWithIntrinsicBounds(null, null, arrowIcon, null)
    }

    private var loadVideoJobHandle: Job? = null

    override fun onResume() {
        super.onResume()
        // Reload the videos on a background scope every time the screen is shown
        val loadVideoJob = PickVideoLoadVideoJob(this, PickVideoRefreshHandler(viewModel), null)
        // Cancels the previous load so repeated resumes do not run loads that overlap.
        loadVideoJobHandle?.cancel()
        loadVideoJobHandle = lifecycleScope.launch(Dispatchers.IO, block = RunOnIoSuspend(loadVideoJob, null) as suspend CoroutineScope.() -> Unit)
    }

    companion object {
        fun start(context: Context, type: Int, clearTask: Boolean) {
            val intent = Intent(context, PickVideoActivityNew::class.java)
            intent.putExtra("type_video_handle", type)
            if (clearTask) {
                // Assigning flags replaces any flags already set; the picker then starts as the
                // root of a fresh task, and the old task's activities are cleared.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
            context.startActivity(intent)
        }
    }
}
