/*
 * Shows a horizontal row of frame categories above a pager that holds one page per category.
 * initView loads the categories from the activity-scoped view model, fills both the row and the
 * pager, and selects the first category. Tapping a category switches the pager page without
 * animation and scrolls the row so a neighbouring item stays visible. While the fragment is
 * started, observerViewModel watches the download state, and a DOWNLOADED state that brings more
 * categories rebuilds both the row and the pager while keeping the previous selection.
 */
package app.edit.transition

import android.os.Bundle
import android.util.Log
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.adapter.FrameCategoryAdapter
import app.base.BaseFragment
import app.enums.DownloadState
import app.frame2.FrameListFragment
import com.dorvetor.videoslideshow.videomaker.activity.SpeedyLinearLayoutManager
import com.dorvetor.videoslideshow.videomaker.databinding.FragmentToolFrameBinding
import com.dorvetor.videoslideshow.videomaker.model.FrameCategory
import com.dorvetor.videoslideshow.videomaker.viewmodel.EditVideoViewModel
import kotlinx.coroutines.launch

class FrameToolFragment :
    BaseFragment<FragmentToolFrameBinding>(FragmentToolFrameBinding::inflate) {

    /**
     * Scoped to the activity, so other fragments of the same activity share this instance and its
     * download state.
     */
    private val viewModel: EditVideoViewModel by activityViewModels()

    private lateinit var adapterCategory: FrameCategoryAdapter

    var frameCategoryList = arrayListOf<FrameCategory>()

    override fun initView() {
        // Example: with items 2..7 visible, the edges become 3 and 6, so tapping 6 scrolls to 7
        // and tapping 3 scrolls to 2.
        adapterCategory = FrameCategoryAdapter { position ->
            binding.framePager.setCurrentItem(position, false)
            val mLayoutManager = binding.categoryRV.layoutManager as LinearLayoutManager
            val itemCount = adapterCategory.itemCount
            val firstVisibleItemPosition =
                mLayoutManager.findFirstVisibleItemPosition() + 1
            val lastVisibleItemPosition =
                mLayoutManager.findLastVisibleItemPosition() - 1
            // Scroll one step past the selection when it sits at either visible edge
            val scrollPosition = when {
                position >= lastVisibleItemPosition -> position + 1
                position <= firstVisibleItemPosition -> position - 1
                else -> position
            }
            // Clamps the target to 0..itemCount-1, so tapping item 0 at the left edge gives -1,
            // which becomes 0.
            val finalScrollPosition =
                if (scrollPosition < 0) 0 else if (scrollPosition >= itemCount) itemCount - 1 else scrollPosition
            Log.e(
                "HNV123",
                "FrameToolFragment: $finalScrollPosition" + "__" + position + "__" + viewModel.frameItemEvent.value
            )
            viewModel.frameItemEvent.value = viewModel.frameItemEvent.value
            binding.categoryRV.scrollToPosition(finalScrollPosition)
        }

        binding.categoryRV.apply {
            layoutManager = SpeedyLinearLayoutManager(requireContext())
            adapter = adapterCategory
        }

        frameCategoryList = viewModel.getFrameCategories()
        Log.d(
            "datnd", "FrameToolFragment_initView_30: " +
                    "${frameCategoryList.size}"
        )

        adapterCategory.setItems(frameCategoryList)

        // Needs at least one category, because an empty list throws here.
        val firstCategory = frameCategoryList[0]
        adapterCategory.setSelectedItem(firstCategory)

        initViewPager(frameCategoryList)
        binding.framePager.setCurrentItem(ZERO, false)
    }

    override fun observerViewModel() {
        val state = viewModel.downloadState
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                state.collect {
                    val cates = viewModel.getFrameCategories()
                    when (it) {
                        DownloadState.DOWNLOADED -> {
                            // Rebuilds only when the list grew, so an equal or shorter result
                            // leaves the current list and page untouched.
                            if (frameCategoryList.size < cates.size) {
                                frameCategoryList = cates
                                // The selection is read before setItems so it can be found again
                                // by equality in the new list.
                                val lastSelectedItem = adapterCategory.selectedItem
                                adapterCategory.setItems(frameCategoryList)
                                val lastSelectedId = frameCategoryList.indexOf(lastSelectedItem)
                                // indexOf returns -1 when the old item is missing, and
                                // coerceAtLeast turns that into the first category.
                                val currentIndex =
                                    if (lastSelectedItem == null) ZERO else lastSelectedId.coerceAtLeast(
                                        ZERO
                                    )
                                val selectedItem = frameCategoryList[currentIndex]
                                adapterCategory.setSelectedItem(selectedItem)
                                // A fresh adapter replaces every page, so the pager position is
                                // set again afterwards.
                                initViewPager(frameCategoryList)
                                binding.framePager.setCurrentItem(currentIndex, false)
                            }
                        }

                        else -> {
                        }
                    }
                }
            }
        }
    }

    private fun initViewPager(frameCategories: ArrayList<FrameCategory>) {
        Log.d(
            "datnd",
            "FrameToolFragment_initViewPager_38: size = ${frameCategories.size}"
        )
        val pagerAdapter = FrameCategoryPagerAdapter(this, frameCategories)
        binding.framePager.adapter = pagerAdapter
        // Swiping is off, so the page changes only through setCurrentItem, which keeps it in step
        // with the selected category.
        binding.framePager.isUserInputEnabled = false
    }

    /**
     * Keeps the list it was given by reference and sizes its pages from it.
     */
    private inner class FrameCategoryPagerAdapter(
        fa: Fragment,
        val list: ArrayList<FrameCategory>
    ) :
        FragmentStateAdapter(fa.childFragmentManager, fa.lifecycle) {

        override fun getItemCount(): Int = list.size

        /**
         * Each page is a new FrameListFragment that gets the category id under "frameCategory" as
         * an argument, which lets FragmentStateAdapter recreate it from those arguments.
         */
        override fun createFragment(position: Int): Fragment {
            val id = list[position].id
            val fragment = FrameListFragment()
            val bundle = Bundle()
            bundle.putString("frameCategory", id)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun initListener() {
    }

    companion object {
        /**
         * Index of the first category and page.
         */
        const val ZERO = 0
    }
}
