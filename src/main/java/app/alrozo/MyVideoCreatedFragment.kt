/*
 * Shows the user's created videos from an activity-scoped view model, with a loading state, a
 * per-item popup menu and a contextual action mode for selecting several videos. The view model's
 * video and loading flows feed the adapter, and every selection change recomputes the action-mode
 * title and select-all icon from the adapter's selection. On Android 11 and above, deletes and
 * renames go through a MediaStore consent request started with request code 202 or 203.
 * onActivityResult then finishes the work using pendingDeleteList, pendingDeleteVideo and
 * newFileName. Older versions delete after a confirm dialog instead. myStudioAdapter is lateinit,
 * so setupRecyclerView must assign it before any collector or action-mode callback uses it.
 */
package app.alrozo

import android.app.Activity.RESULT_OK
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.content.IntentSender
import android.content.res.Resources
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.view.ActionMode
import android.view.Gravity
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.VideoStudioAdapter
import app.base.BaseFragment
import app.binding.ActionPopupBinding
import app.binding.FragmentMyVideoCreatedBinding
import app.dialog.ConfirmDialog
import app.extension.dpToPx
import app.extension.getDrawable
import app.extension.hide
import app.extension.showToastRes
import app.media.getMediaId
import app.media.setDebouncedClickListener
import com.dorvetor.videoslideshow.videomaker.R
import com.dorvetor.videoslideshow.videomaker.activity.VideoPlayerActivity
import com.dorvetor.videoslideshow.videomaker.model.Video
import com.dorvetor.videoslideshow.videomaker.viewmodel.MyStudioViewModel
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The fragment is itself the ActionMode.Callback handed to startActionMode, so the contextual
 * bar's lifecycle calls land on the methods below.
 */
class MyVideoCreatedFragment :
    BaseFragment<FragmentMyVideoCreatedBinding>(FragmentMyVideoCreatedBinding::inflate),
    ActionMode.Callback {
    /**
     * activityViewModels scopes the view model to the host activity, so its video list, loading
     * flag and popup flag are shared with the activity's other fragments.
     */
    val viewModel: MyStudioViewModel by activityViewModels()
    lateinit var myStudioAdapter: VideoStudioAdapter
    /**
     * Read with !! when request 203 returns RESULT_OK, then reset to null.
     */
    var pendingDeleteVideo: Video? = null
    /**
     * Holds the new name without extension; ".mp4" is appended when the rename is written.
     */
    var newFileName: String = ""

    /**
     * Non-null only while the contextual bar is shown, so callers use it as the "in selection
     * mode" flag; onDestroyActionMode resets it.
     */
    var actionMode: ActionMode? = null
    /**
     * Holds the videos from the last consent request until request 202 comes back approved.
     */
    var pendingDeleteList: ArrayList<Video> = ArrayList()

    override fun observeViewModel() {
        // Each collector runs only while the fragment is at least STARTED and restarts when it
        // returns, so hidden views are not updated.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.videos.collect {
                    myStudioAdapter.submitList(it)
                    binding.rvVideoCreated.isVisible = it.isNotEmpty()
                    binding.tvEmptyVideoCreated.isVisible = it.isEmpty()
                    // A new list can leave the selection count stale or empty the list, which ends
                    // the action mode.
                    refreshActionModeTitle()
                }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.isLoading.collect {
                    binding.progressBar.isVisible = it
                    binding.rvVideoCreated.isGone = it
                    // While loading, the action mode is ended and the adapter emptied so
                    // selections on old items cannot carry into the reloaded list.
                    if (it) {
                        actionMode?.finish()
                        myStudioAdapter.submitList(arrayListOf())
                    }
                }
            }
        }
    }

    /**
     * Asks the user, through a MediaStore write request, for permission to modify one video's row;
     * the answer comes back as request 203. Below Android 11 nothing happens.
     */
    fun requestWriteAccess(video: Video) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // The absolute path is turned into a MediaStore id by the getMediaId extension, and
            // that id is appended to the external video collection URI.
            val mediaId = File(video.path).absolutePath.getMediaId(requireContext())

            val movieClipUri = ContentUris.withAppendedId(
                MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL),
                mediaId,
            )

            MediaStore.createWriteRequest(
                requireContext().contentResolver, arrayListOf(movieClipUri)
            ).intentSender

            val editIntent =
                MediaStore.createWriteRequest(
                    requireContext().contentResolver,
                    arrayListOf(movieClipUri)
                )
            // If the request cannot be launched, the error is only logged and no rename takes
            // place.
            try {
                startIntentSenderForResult(
                    editIntent.intentSender, 203, null, 0, 0, 0, null
                )
            } catch (e: IntentSender.SendIntentException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Deletes videos through a system consent dialog on Android 11 and above, or through a confirm
     * dialog on older versions.
     */
    fun deleteVideos(videos: ArrayList<Video>) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Kept so onActivityResult can delete exactly this list once the user approves.
            pendingDeleteList = videos
            val listUri: ArrayList<Uri> = ArrayList()

            // Each path is resolved to a MediaStore id by querying the Files collection on the
            // DATA column for an exact match.
            videos.forEach {
                val path = File(it.path).absolutePath
                val selectionArgs = arrayOf(path)
                val uri: Uri = MediaStore.Files.getContentUri("external")
                val cursor = requireContext().contentResolver.query(
                    uri,
                    arrayOf(MediaStore.Images.Media._ID),
                    MediaStore.MediaColumns.DATA + "=?",
                    selectionArgs,
                    null
                )
                // If no row matches, id stays 0; if several rows match, the last row's id is used.
                var id: Long = 0
                if (cursor != null) {
                    while (cursor.moveToNext()) {
                        id = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media._ID))
                            .toLong()
                    }
                    cursor.close()
                }
                val deleteUri = ContentUris.withAppendedId(
                    MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL), id
                )
                listUri.add(deleteUri)
            }

            MediaStore.createDeleteRequest(requireContext().contentResolver, listUri)
                .intentSender


            // One request covers every URI, so the user approves or refuses the whole batch at
            // once; the result returns as request 202.
            val deleteIntent =
                MediaStore.createDeleteRequest(requireContext().contentResolver, listUri)
            try {
                startIntentSenderForResult(
                    deleteIntent.intentSender, 202, null, 0, 0, 0, null
                )
            } catch (e: IntentSender.SendIntentException) {
                e.printStackTrace()
            }
        } else {
            // The message depends on the count: exactly one video uses the single-file text, any
            // other count uses the all-files text.
            val multipleSuffix = if (videos.size == 1) R.string.noti_delete_file
            else R.string.noti_delete_all_file
            ConfirmDialog(
                requireContext(),
                getString(R.string.tv_delete),
                getString(multipleSuffix),
            ) {
                // Deletion runs only from the dialog's confirm callback, and then selection mode
                // is closed.
                viewModel.deleteVideos(videos)
                actionMode?.finish()
            }.show()
        }
    }

    /**
     * Starts the action mode on the first call, then flips the selected flag of the first item
     * whose path matches exactly, case included. A null video only enters selection mode.
     */
    fun toggleVideoSelection(video: Video?) {
        if (actionMode == null) {
            actionMode = requireActivity().startActionMode(this)
        }

        if (video != null) {
            for ((index, item) in myStudioAdapter.itemList.withIndex()) {
                if (video.path.equals(item.path, ignoreCase = false)) {
                    item.isSelected = !item.isSelected
                    myStudioAdapter.notifyItemChanged(index)
                    break
                }
            }

            refreshActionModeTitle()
        }
    }

    /**
     * Handles the delete and select-all menu items and returns false for any other item so the
     * system can handle it.
     */
    override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean {
        when (item?.itemId) {
            R.id.action_delete -> {
                val selectedVideos = myStudioAdapter.selectedVideos
                if (selectedVideos.isNotEmpty()) {
                    deleteVideos(selectedVideos)
                } else {
                    requireActivity().showToastRes(R.string.noti_select_video_to_delete)
                }
            }

            R.id.action_select_all -> {
                // Select-all works as a toggle. With 3 of 5 selected, all 5 become selected; with
                // 5 of 5, the selection is cleared. An empty list gives 0 == 0 and takes the clear
                // branch.
                val isSelectedAll = myStudioAdapter.selectedVideos.size == myStudioAdapter.itemList.size
                if (isSelectedAll) {
                    myStudioAdapter.clearSelection()
                } else {
                    myStudioAdapter.itemList.forEachIndexed { _, item ->
                        item.isSelected = true
                    }
                    // Every row may change, so the whole list is rebound.
                    myStudioAdapter.notifyDataSetChanged()
                }
                refreshActionModeTitle()
            }

            else -> return false
        }
        return true
    }

    /**
     * Switches the adapter into selection mode and rebinds all rows, then inflates menu_mode;
     * returning true lets the mode start.
     */
    override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean {
        myStudioAdapter.selectionMode = true
        myStudioAdapter.notifyDataSetChanged()
        val inflater: MenuInflater = mode!!.menuInflater
        inflater.inflate(R.menu.menu_mode, menu)
        return true
    }

    override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean {
        return true
    }

    /**
     * Clearing actionMode lets the next long press start a fresh mode; the adapter then leaves
     * selection mode and drops all selections.
     */
    override fun onDestroyActionMode(mode: ActionMode?) {
        actionMode = null
        myStudioAdapter.selectionMode = false
        myStudioAdapter.notifyDataSetChanged()
        myStudioAdapter.clearSelection()
    }

    override fun onResume() {
        // Reloads the video list each time the fragment resumes, in a coroutine on the main
        // dispatcher.
        CoroutineScope(Dispatchers.Main).launch {
            viewModel.loadVideo()
        }
        super.onResume()
    }

    override fun initListener() {}

    /**
     * Builds the adapter with its callbacks: a click plays the video, the more button opens the
     * action popup, a check tap refreshes the title and a long press toggles selection.
     */
    override fun setupRecyclerView() {
        val mLayoutManager = LinearLayoutManager(requireContext())
        val dividerItemDecoration = DividerItemDecoration(
            requireContext(),
            mLayoutManager.orientation,
        )

        myStudioAdapter = VideoStudioAdapter(
            onItemClick = { item ->
                VideoPlayerActivity.Companion.start(requireContext(), item, true)
            },
            onItemMoreClick = { item, position, view ->
                val popupWindow = PopupWindow()
                val popupBinding = ActionPopupBinding.inflate(layoutInflater)
                popupBinding.editVideoGroup.hide()

                popupBinding.editVideo.setDebouncedClickListener(
                    ApplyEffectAction(
                        this,
                        item,
                        popupWindow,
                    ),
                )

                popupBinding.trimVideo.setDebouncedClickListener(
                    TrimVideoAction(
                        this,
                        item,
                        popupWindow,
                    ),
                )

                popupBinding.extractAudio.setDebouncedClickListener(
                    TrimVideoAltAction(
                        this,
                        item,
                        popupWindow,
                    ),
                )

                popupBinding.rename.setOnClickListener(
                    ShowVideoDialogClickListener(
                        this,
                        item,
                        position,
                        popupWindow,
                    ),
                )

                popupBinding.delete.setOnClickListener(
                    VideoAddClickListener(
                        this,
                        item,
                        popupWindow,
                    ),
                )

                popupBinding.share.setOnClickListener(
                    VideoShareClickListener(
                        this,
                        item,
                        popupWindow,
                    ),
                )

                popupBinding.details.setOnClickListener(
                    MultiActionClickListener(
                        this,
                        item,
                        popupWindow,
                        0,
                    ),
                )

                popupWindow.contentView = popupBinding.root
                popupWindow.width = 210.dpToPx(requireContext())
                popupWindow.height = ViewGroup.LayoutParams.WRAP_CONTENT
                popupWindow.isFocusable = true
                popupWindow.isOutsideTouchable = true
                viewModel.isShowingPopup.value = true
                popupWindow.setOnDismissListener(
                    PopupDismissListener(
                        this,
                    ),
                )

                // Show below the anchor when there is room, otherwise shift the popup up.
                var position = intArrayOf(0, 0)
                view.getLocationOnScreen(position)
                val canShowDown = Resources.getSystem().displayMetrics.heightPixels >
                    350.dpToPx(requireContext()) + position[1]
                if (canShowDown) position = intArrayOf(0, 0)
                else position[1] -= 192.dpToPx(requireContext())

                if (position[0] == 0 && position[1] == 0) {
                    // Example at density 3 on a 2000px screen: 350dp is 1050px. An anchor at y=800
                    // gives 1850, which is less than 2000, so the popup drops below the anchor.
                    popupWindow.showAsDropDown(view)
                } else {
                    // An anchor at y=1200 gives 2250, which exceeds 2000, so the popup is placed
                    // from the top at y = 1200 − 576 = 624.
                    popupWindow.showAtLocation(view, Gravity.TOP, position[0], position[1])
                }
            },
            onItemCheckClick = {
                refreshActionModeTitle()
            },
            onItemLongClick = { item ->
                toggleVideoSelection(item)
            },
        )
        // Attaches the adapter, the vertical layout and a divider that follows the layout's
        // orientation.
        with(binding.rvVideoCreated) {
            adapter = myStudioAdapter
            layoutManager = mLayoutManager
            addItemDecoration(dividerItemDecoration)
        }
    }

    /**
     * Pending work completes only on RESULT_OK; a refused or cancelled request leaves
     * pendingDeleteList filled and the action mode open.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 202 && resultCode == RESULT_OK) {
            // After the user approves, the view model deletes the stored videos, the list is
            // emptied and the action mode is closed.
            viewModel.deleteVideos(pendingDeleteList)
            pendingDeleteList.clear()
            actionMode?.finish()
        }
        if (requestCode == 203 && resultCode == RESULT_OK) {
            // For the rename, the media id is looked up again from the path and DISPLAY_NAME
            // becomes newFileName plus ".mp4", so "trip" becomes "trip.mp4". The _ID selection
            // repeats the id already in the URI.
            val path = File(pendingDeleteVideo!!.path).absolutePath
            val mediaId = path.getMediaId(requireContext())
            val updateUri = requireContext().contentResolver
            val selection = MediaStore.Video.Media._ID + " = ?"
            val selectionArguments = arrayOf(mediaId.toString())

            val values = ContentValues()
            values.put(MediaStore.Images.Media.DISPLAY_NAME, newFileName + ".mp4")

            val clipUri = ContentUris.withAppendedId(
                MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL), mediaId
            )
            updateUri.update(clipUri, values, selection, selectionArguments)

            // The rename state is reset, and the list is reloaded so the new name appears.
            pendingDeleteVideo = null
            newFileName = ""
            viewModel.loadVideo()
        }
    }

    /**
     * Does nothing when no action mode is active. An empty list ends the mode; otherwise the title
     * shows the count, for example "(2)".
     */
    fun refreshActionModeTitle() {
        actionMode?.run {
            if (myStudioAdapter.itemList.isEmpty()) {
                finish()
            } else {
                title =
                    getString(R.string.tv_selected) + " (${myStudioAdapter.selectedVideos.size})"
            }

            // With 4 of 4 selected, the item shows ic_menu_select_all; with fewer selected, it
            // shows ic_menu_no_select.
            val isSelectedAll = myStudioAdapter.selectedVideos.size == myStudioAdapter.itemList.size
            val icon =
                requireContext().getDrawable(
                    if (isSelectedAll) R.drawable.ic_menu_select_all else R.drawable.ic_menu_no_select
                )

            // Relies on the select-all item being at index 1 in menu_mode.
            menu?.getItem(1)?.icon = icon
        }
    }

    companion object {
        const val NO_OP_FLAG = 0
    }
}
