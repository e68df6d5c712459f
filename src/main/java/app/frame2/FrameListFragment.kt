/*
 * Shows the frames of one category in a horizontal list, taking them from the category object,
 * from a JSON array saved in preferences, or by asking the shared view model to load them.
 * loadFrameList finds the category from the "frameCategory" argument, builds the adapter and picks
 * the source. updateList then checks each frame's folder on disk to set its download state,
 * submits the list, and shows a retry label when the list is empty. selectedCategory, set in
 * loadFrameList, drives categoryId, which the retry button, the folder paths and reload requests
 * all read. The view model is scoped to the activity, so category data and any frame list cached
 * on it are shared beyond this fragment.
 */
package app.frame2

import android.util.Log
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.FrameDetailAdapter
import app.binding.FragmentListFrameBinding
import app.config.HomeViewModelHolder
import app.enums.DownloadState
import app.extension.getString
import app.extension.hide
import app.extension.show
import app.extension.isNetworkAvailable
import app.media.ViewExtensions
import app.util.FileUtils
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.dorvetor.videoslideshow.videomaker.R
import com.dorvetor.videoslideshow.videomaker.app.MyApp
import com.dorvetor.videoslideshow.videomaker.model.FrameCategory
import com.dorvetor.videoslideshow.videomaker.model.FrameItem
import com.dorvetor.videoslideshow.videomaker.viewmodel.EditVideoViewModel
import java.io.File
import javax.inject.Inject

class FrameListFragment : HiltBaseFragment<FragmentListFrameBinding>(FragmentListFrameBinding::inflate) {

    @Inject
    lateinit var configApp: HomeViewModelHolder

    val viewModel: EditVideoViewModel by activityViewModels()
    lateinit var frameDetailAdapter: FrameDetailAdapter

    private var selectedCategory: FrameCategory? = null
    /**
     * Stays empty until loadFrameList has set selectedCategory, so any retry or path built before
     * then uses an empty id.
     */
    val categoryId: String
        get() = selectedCategory?.id.orEmpty()

    override fun onResume() {
        super.onResume()
        Log.e("FrameTrace","ListFrameFragment_resum: ")
        // Removing earlier observers first keeps each resume from stacking another
        // FrameItemObserver, which would otherwise handle each event once per past resume.
        viewModel.frameItemEvent.removeObservers(this)
        viewModel.frameItemEvent.observe(this, FrameItemObserver(this))
    }


    override fun setupRetryButton() {
        ViewExtensions.setDebouncedClickListener(binding.tvRetry) {
            binding.progressBar.show()
            // The progress bar shown here is hidden again in updateList once a list arrives.
            viewModel.loadListFrame(categoryId)
        }
    }

    override fun loadFrameList() {
        val id = arguments?.getString("frameCategory").orEmpty()
        // With no matching category the method returns before the adapter exists; updateList and
        // scrollToPosition use frameDetailAdapter, so they depend on this lookup succeeding.
        val category =
            viewModel.getFrameCategories().find { it.id == id } ?: return

        selectedCategory = category

        val actionEvent = FrameItemClickHandler(this)
        frameDetailAdapter = FrameDetailAdapter(requireContext(), actionEvent as (Int, FrameItem) -> Unit)
        binding.detailFrameRV.apply {
            adapter = frameDetailAdapter
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        }
        binding.progressBar.visibility = if (frameDetailAdapter.items.isNullOrEmpty()) View.VISIBLE else View.GONE
        Log.d("devlog", "ListFrameFragment_loadFrameList_40: ")
        // The "Offline" category uses the frames already on its category object, with no
        // preferences or network lookup.
        if (categoryId == "Offline") {
            updateList(category.listFrameItem)
            _binding?.progressBar?.let { it.hide() }
        } else {
            // If no result matches categoryId, nothing further runs and the progress bar stays as
            // set above.
            viewModel.frameCategoryResult?.results?.find { it.id == categoryId }
                ?.let { cat ->
                    if (cat.listFrameItem.isNullOrEmpty()) {
                        // Lấy thông tin frame từ ShareReference theo id
                        val key = "FRAME_${cat.id}"
                        // Preferences hold a JSON array string under "FRAME_" plus the id, e.g.
                        // key FRAME_12 for id 12.
                        val data = configApp.prefs.getString(key, "").toString()
                        Log.d("devlog", "ConfigApp_getListFrame_66: ${cat.id} = $data")
                        if (data.isNotEmpty()) {
                            val list = arrayListOf<FrameItem>()
                            try {
                                val gson = Gson()
                                val jsonArray = JsonParser().parse(data).asJsonArray
                                jsonArray.forEach { json ->
                                    val frame = gson.fromJson(json, FrameItem::class.java)
                                    list.add(frame)
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            // Caching on the shared category lets a later call take the non-empty
                            // branch below without parsing again, as long as the list is
                            // non-empty.
                            cat.listFrameItem = list
                            Log.d("devlog", "da tai: size = ${list.size}")
                            updateList(cat.listFrameItem)
                        } else {
                            // Nothing is saved for this category, so the view model is asked to
                            // load it; the result comes back through the frameListResult observer
                            // set up in observeViewModel.
                            viewModel.loadListFrame(categoryId)
                        }
                    } else {
                        updateList(cat.listFrameItem)
                    }
                }
        }
    }

    override fun observeViewModel() {
        viewModel.frameListResult.observe(this, FrameListResultObserver(this))
    }

    fun scrollToPosition(position: Int) {
        val layoutManager = _binding?.detailFrameRV?.layoutManager as LinearLayoutManager
        val totalItemCount = frameDetailAdapter.itemCount
        val firstVisible = layoutManager.findFirstVisibleItemPosition()
        val lastVisible = layoutManager.findLastVisibleItemPosition()

        // Example with items 3 to 7 visible: position 6 meets 6 >= 6 and targets 7, position 4
        // meets 4 <= 4 and targets 3, and position 5 stays 5.
        val extraOffset = when {
            position >= lastVisible - 1 -> 1    // position nằm gần cuối -> cuộn thêm
            position <= firstVisible + 1 -> -1  // position nằm gần đầu -> cuộn lùi lại
            else -> 0                           // position nằm giữa -> không cần thêm offset
        }

        val targetPosition = position + extraOffset
        // Clamps to the adapter range, e.g. with 20 items a target of 20 becomes 19 and -1 becomes
        // 0.
        val safePosition = when {
            targetPosition < 0 -> 0
            targetPosition >= totalItemCount -> totalItemCount - 1
            else -> targetPosition
        }
        _binding?.detailFrameRV?.scrollToPosition(safePosition)
    }


    fun updateList(list: ArrayList<FrameItem>) {
        _binding?.progressBar?.let { it.hide() }
        if (list.isNotEmpty()) {
            list.forEach {
                // Every item starts as not downloaded, so only a frame whose folder still has
                // files after the cleanup below is marked downloaded.
                it.stateDownload = DownloadState.NOT_DOWNLOAD
                val frameRoot = File(FileUtils.buildPath(MyApp.instance, null, StringBuilder(), "/Frame"))
                if (!frameRoot.exists()) {
                    frameRoot.mkdirs()
                }
                // Each frame's folder is Frame/<categoryId>/<frame id> under the app's frame root.
                val path =
                    StringBuilder().append(frameRoot.absolutePath)
                        .append("/").append(categoryId).append("/").append(it.id)
                val file = File(path.toString())
                if (file.exists()) {
                    val listFile = file.listFiles()
                    if (listFile.isNotEmpty()) {
                        // Only frame.png and the eight POSITION_ images are kept; any other file
                        // in the folder is deleted.
                        listFile.forEach { frameFile ->
                            when (frameFile.name) {
                                "POSITION_RIGHT_TOP.png", "POSITION_LEFT_BOTTOM.png", "POSITION_CENTER_TOP.png", "POSITION_CENTER_RIGHT.png", "POSITION_CENTER_LEFT.png", "POSITION_RIGHT_BOTTOM.png", "frame.png", "POSITION_CENTER_BOTTOM.png", "POSITION_LEFT_TOP.png" -> {
                                }
                                else -> frameFile.delete()
                            }

                        }
                        // The folder is listed again after the deletions, so a frame counts as
                        // downloaded only if at least one kept file remains.
                        if (file.listFiles().isNotEmpty()) {
                            it.stateDownload = DownloadState.DOWNLOADED
                        } else {
                            it.stateDownload = DownloadState.NOT_DOWNLOAD
                            file.deleteOnExit()
                        }
                    }
                }
            }
        }
        Log.d("devlog", "ListFrameFragment_updateList_215: frameDetailAdapter set list = ${list.size}")
        // The list is submitted after the states are set, so the adapter binds rows with their
        // current download state.
        frameDetailAdapter.submitList(list)
        _binding?.tvRetry?.let { tvRetry ->
            tvRetry.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
            if (tvRetry.visibility == View.VISIBLE) {
                // For an empty list the label text depends on connectivity: a refresh prompt when
                // online, an internet check message otherwise.
                tvRetry.text = if (tvRetry.context.isNetworkAvailable()) tvRetry.getString(R.string.tap_to_refresh) else tvRetry.getString(R.string.please_check_internet_connection)
            }
        }
    }

    companion object {
        @JvmStatic
        fun updateFrameItem(lf: FrameListFragment, frame: FrameItem, position: Int, downloadState: DownloadState) {
            frame.stateDownload = downloadState
            lf.frameDetailAdapter.notifyItemChanged(position)
        }
    }
}
