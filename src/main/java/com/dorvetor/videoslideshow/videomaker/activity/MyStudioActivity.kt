/*
 * Hosts a two-page studio screen: page 0 lists created videos in MyVideoCreatedFragment and page 1
 * shows MyAlroZoFragment, with tabs linked to the ViewPager. The Select button forwards to
 * whichever page is current, and switching pages closes any open action mode on both pages before
 * deciding whether Select is visible. MyStudioViewModel flows also toggle Select and show or hide
 * an empty-state overlay. adapterPager is assigned in setupUi, and the click and page listeners
 * read it, so those listeners must not fire before setupUi has run.
 */
package com.dorvetor.videoslideshow.videomaker.activity

import android.content.Intent
import android.util.Log
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.dorvetor.videoslideshow.videomaker.R
import app.binding.ActivityMyStudioBinding
import com.dorvetor.videoslideshow.videomaker.model.Video
import com.dorvetor.videoslideshow.videomaker.viewmodel.MyStudioViewModel
import com.dorvetor.videoslideshow.videomaker.base.BaseActivity
import app.alrozo.MyAlroZoFragment
import app.alrozo.MyVideoCreatedFragment
import app.adapter.FragmentTitleCheckAdapter
import app.extension.hideView
import app.media.launchAndCollectIn
import app.extension.showIf
import app.extension.show
import app.media.setDebouncedClickListener
import ads.InterstitialAdUtils
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class MyStudioActivity : Hilt_MyStudioActivity<ActivityMyStudioBinding>() {
    /**
     * Scoped to this activity through the viewModels delegate, so the same instance survives
     * configuration changes.
     */
    private val viewModelProvider: MyStudioViewModel by viewModels()
    private var mediaPath = ""
    private var selectedVideos: ArrayList<Video> = ArrayList()
    /**
     * The casts below assume index 0 is MyVideoCreatedFragment and index 1 is MyAlroZoFragment,
     * matching the order addFragment is called in setupUi.
     */
    private lateinit var adapterPager: FragmentTitleCheckAdapter

    override fun createBinding() = ActivityMyStudioBinding.inflate(layoutInflater)

    override fun setupToolbar() {
        binding.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        binding.tvSelect.setDebouncedClickListener {
            // Passes null to the current page's toggle so that page handles selection itself; any
            // page other than 0 is treated as page 1.
            if (binding.viewPager.currentItem == 0) {
                (adapterPager.instantiateItem(binding.viewPager, 0) as MyVideoCreatedFragment).toggleVideoSelection(null)
            } else {
                (adapterPager.instantiateItem(binding.viewPager, 1) as MyAlroZoFragment).toggleSelection(null)
            }
        }

        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Both pages' action modes are finished on every page change, so a selection started
            // on the page being left does not stay open; Select is then shown only if the newly
            // shown page's adapter has at least one item.
            override fun onPageSelected(position: Int) {
                Log.e("HNV123", "onPageSelected: $position")
                val frag =
                    adapterPager.instantiateItem(binding.viewPager, 0) as MyVideoCreatedFragment
                frag.actionMode?.finish()
                if (position == 0) {
                    binding.tvSelect.showIf(frag.myStudioAdapter.itemCount > 0, false)
                }
                val fragMusic = adapterPager.instantiateItem(binding.viewPager, 1) as MyAlroZoFragment
                fragMusic.actionMode?.finish()
                if (position == 1) {
                    binding.tvSelect.showIf(fragMusic.myAlroZoAdapter.itemCount > 0, false)
                }
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    override fun setupUi() {
        applyStatusBarColor(R.color.eerie_black)
        val mViewPagerAdapter = FragmentTitleCheckAdapter(supportFragmentManager)
        val frag = MyVideoCreatedFragment()
        mViewPagerAdapter.addFragment(frag, getString(R.string.video))
        val fragExtract = MyAlroZoFragment()
        mViewPagerAdapter.addFragment(fragExtract, getString(R.string.mp3))
        adapterPager = mViewPagerAdapter
        binding.viewPager.adapter = adapterPager
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        val viewGroup: TabLayout = binding.tabLayout
        // Give every tab an equal share of the width
        for (i in 0 until viewGroup.tabCount) {
            val tab: TabLayout.Tab? = viewGroup.getTabAt(i)
            if (tab != null) {
                // Setting weight 1 on each tab view gives both tabs the same width.
                val layoutParams = tab.view.layoutParams as LinearLayout.LayoutParams
                layoutParams.weight = 1f
                tab.view.layoutParams = layoutParams
            }
        }
        // Uses the nullable _binding, so a missing container view is passed as null instead of
        // throwing.
        loadBannerAd(_binding?.adContainerView)
    }

    /**
     * Three sources set Select visibility, so the last one to emit decides what is shown.
     */
    override fun observer() {
        viewModelProvider.selected.launchAndCollectIn(this) {
            binding.tvSelect.showIf(it, false)
        }
        viewModelProvider.videos.launchAndCollectIn(this) {
            binding.tvSelect.showIf(it.isNotEmpty(), false)
        }
        lifecycleScope.launch {
            viewModelProvider.hasItems.collect {
                // The overlay is hidden when there are items and shown when there are none; both
                // branches set the same status bar color.
                if (it) {
                    binding.viewOverlay.hideView()
                    applyStatusBarColor(R.color.eerie_black)
                } else {
                    // The safe call skips the overlay if the binding has already been cleared when
                    // a value arrives.
                    _binding?.viewOverlay?.show()
                    applyStatusBarColor(R.color.eerie_black)
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Deletion runs only for request 202 with RESULT_OK; clearing the list afterward stops a
        // later result from deleting the same videos again.
        if (requestCode == 202 && resultCode == RESULT_OK) {
            viewModelProvider.deleteVideos(selectedVideos)
            selectedVideos.clear()
        }
        if (requestCode == 203 && resultCode == RESULT_OK) {
            throw NullPointerException()
        }
    }

    /**
     * The activity finishes inside the interstitial callback rather than right away.
     */
    override fun onAdLoaded() {
        Log.e("HNV123", "pressBack: studio")
        InterstitialAdUtils.instance.showAd(this) {
            finish()
        }
    }

    override fun isFullScreen(): Boolean = false
}
