/*
 * Shows the user's saved audio files in a vertical list, with a popup menu for each row and a
 * contextual selection mode for deleting several at once. Data flows from the view model shared
 * with the activity: loadAudio fills its audios flow, which observerViewModel pushes into the
 * adapter while also switching the empty-state view. Its loading flow hides the list and ends any
 * selection. A long click starts the action mode, which keeps the adapter in selection mode until
 * the mode is destroyed. On Android 11 and later, deletes and renames first go through MediaStore
 * consent requests with codes 202 and 203, and onActivityResult finishes them from pendingAudios,
 * pendingAudio and name.
 */
package app.alrozo

import android.app.Activity
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.content.IntentSender
import android.content.res.Resources
import android.os.Build
import android.provider.MediaStore
import android.view.ActionMode
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.widget.PopupWindow
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.AudioAdapter
import app.base.BaseFragment
import app.binding.ActionPopupBinding
import app.dialog.ConfirmDialog
import app.extension.getDrawable
import app.extension.dpToPx
import app.extension.showToastRes
import app.media.getMediaId
import com.dorvetor.videoslideshow.videomaker.R
import com.dorvetor.videoslideshow.videomaker.activity.AudioPlayerActivity
import com.dorvetor.videoslideshow.videomaker.databinding.FragmentMyMp3Binding
import com.dorvetor.videoslideshow.videomaker.model.Audio
import com.dorvetor.videoslideshow.videomaker.viewmodel.MyStudioViewModel
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MyAlroZoFragment :
    BaseFragment<FragmentMyMp3Binding>(FragmentMyMp3Binding::inflate), ActionMode.Callback {
    /**
     * Scoped to the host activity, so every fragment of that activity shares the same audio list
     * and loading state.
     */
    val viewModel: MyStudioViewModel by activityViewModels()
    lateinit var myAlroZoAdapter: AudioAdapter
    /**
     * Non-null only while the selection bar is shown; toggleSelection starts a mode when this is
     * null, and onDestroyActionMode resets it.
     */
    var actionMode: ActionMode? = null
    /**
     * Audio awaiting the rename consent result; onActivityResult reads it with !! for request 203,
     * so it must be set before that result arrives.
     */
    var pendingAudio: Audio? = null
    /**
     * New base name for the rename; onActivityResult appends .mp3 to it and then resets it to
     * empty.
     */
    var name = ""
    /**
     * Audios whose delete consent is pending under request 202; replaced on each Android 11+
     * deleteAudios call and cleared once approved.
     */
    private var pendingAudios = arrayListOf<Audio>()

    override fun initView() {
        lifecycleScope.launchWhenCreated {
            viewModel.loadAudio()
        }

        myAlroZoAdapter = AudioAdapter(
            onAudioClick = {
                AudioPlayerActivity.start(requireContext(), it, 0)
            },
            onMoreClick = { audio, index, view ->
                val window = PopupWindow()
                val popupBinding =
                    ActionPopupBinding.inflate(layoutInflater)
                popupBinding.rename.setOnClickListener(
                    AudioVideoMenuClickListener(
                        this,
                        audio,
                        index,
                        window
                    )
                )
                popupBinding.delete.setOnClickListener(AudioAddClickListener(this, audio, window))
                popupBinding.share.setOnClickListener(
                    AudioShareClickListener(
                        this,
                        audio,
                        window
                    )
                )
                popupBinding.details.setOnClickListener(
                    AudioPreviewClickListener(
                        this,
                        audio,
                        window
                    )
                )
                window.contentView = popupBinding.root
                window.width = 210.dpToPx(requireContext())
                window.height = -2
                window.isFocusable = true
                window.isOutsideTouchable = true
                viewModel.updateMenuState(true)
                window.setOnDismissListener(MenuDismissListener(this))
                var offsetX = 0
                var offsetY = 0
                val location = IntArray(2)
                view.getLocationOnScreen(location)
                // Near the bottom of the screen the popup is placed above the item
                if (location[1] + 350.dpToPx(requireContext()) >= Resources.getSystem().displayMetrics.heightPixels) {
                    // Example: at density 2 on a 2200 px screen, an item at y=2000 gives 2000+700
                    // >= 2200, so the popup is placed at the item's x and y=2000-384=1616.
                    offsetX = location[0]
                    offsetY = location[1] - 192.dpToPx(requireContext())
                }
                if (offsetX == 0 && offsetY == 0) {
                    // Both offsets stay zero unless the near-bottom test passed, so this branch
                    // hangs the popup directly below the item.
                    window.showAsDropDown(view)
                } else {
                    // Uses absolute screen coordinates, putting the popup's top 192 dp above the
                    // item's top.
                    window.showAtLocation(view, Gravity.TOP, offsetX, offsetY)
                }
            },
            toggleSelection = {
                updateActionModeTitle()
            },
            onLongClick = {
                toggleSelection(it)
            }
        )

        // The divider follows the layout's vertical orientation, so a line is drawn between rows.
        val layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        val dividerItemDecoration =
            DividerItemDecoration(requireContext(), layoutManager.orientation)
        binding.rvMyMp3.adapter = myAlroZoAdapter
        binding.rvMyMp3.layoutManager = layoutManager
        binding.rvMyMp3.addItemDecoration(dividerItemDecoration)
    }

    override fun observerViewModel() {
        lifecycleScope.launch {
            // Collection runs only while the fragment is at least started and restarts when it
            // comes back, so no update reaches a stopped view.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.audios.collect {
                    myAlroZoAdapter.submitList(it)
                    // The list and the empty message are shown one at a time;
                    // updateActionModeTitle then ends selection mode if the new list is empty.
                    binding.rvMyMp3.isVisible = it.isNotEmpty()
                    binding.tvEmptyAlroZo.isVisible = it.isEmpty()
                    updateActionModeTitle()
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.loading.collect {
                    // While loading, the list is hidden, any selection is ended, and the adapter
                    // is emptied so stale rows and selections are not shown.
                    binding.rvMyMp3.isVisible = !it
                    if (it) {
                        actionMode?.finish()
                        myAlroZoAdapter.submitList(arrayListOf())
                    }
                }
            }
        }
    }

    override fun initListener() {}

    /**
     * On Android 11 and later, finds the audio's MediaStore id from its absolute path and asks the
     * user for write access to that audio URI. The approved result comes back as request 203,
     * where the rename is done. On older versions this does nothing.
     */
    fun requestRenameAudio(audio: Audio) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val filePath = File(audio.path).absolutePath
            val mediaId = filePath.getMediaId(requireContext())
            val uri = ContentUris.withAppendedId(
                MediaStore.Audio.Media.getContentUri("external"),
                mediaId
            )
            MediaStore.createWriteRequest(requireContext().contentResolver, arrayListOf(uri)).intentSender
            val writeRequest =
                MediaStore.createWriteRequest(requireContext().contentResolver, arrayListOf(uri))
            try {
                startIntentSenderForResult(
                    writeRequest.intentSender,
                    203,
                    null,
                    0,
                    0,
                    0,
                    null
                )
            } catch (e: IntentSender.SendIntentException) {
                // A failed launch is only logged, so no rename takes place.
                e.printStackTrace()
            }
        }
    }

    fun deleteAudios(list: ArrayList<Audio>) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            //Build a list of Uris that the user will be asked to allow deleting
            pendingAudios = list
            // Each path is looked up in the Files collection by its DATA column. If several rows
            // match, the last id wins.
            val urisToModify = list.mapNotNull {
                val file = File(it.path)
                val filePath = file.absolutePath
                var videoId: Long = 0
                val cursor = requireContext().contentResolver.query(
                    MediaStore.Files.getContentUri("external"),
                    arrayOf(MediaStore.Video.Media._ID),
                    MediaStore.Video.Media.DATA + "=?",
                    arrayOf(filePath),
                    null
                )
                // With a null cursor or no matching row the id stays 0, so the URI built below
                // ends in 0.
                if (cursor != null) {
                    while (cursor.moveToNext()) {
                        val idColumnIndex = cursor.getColumnIndex(MediaStore.Video.Media._ID)
                        videoId = cursor.getString(idColumnIndex).toLong()
                    }
                    cursor.close()
                }

                ContentUris.withAppendedId(
                    MediaStore.Audio.Media.getContentUri("external"),
                    videoId
                )
            }

            //Create batch delete request
            MediaStore.createDeleteRequest(requireContext().contentResolver, urisToModify).intentSender
            // The system shows one confirmation covering every URI in the batch; the answer comes
            // back as request 202.
            val deleteRequest =
                MediaStore.createDeleteRequest(requireContext().contentResolver, urisToModify)

            try {
                startIntentSenderForResult(
                    deleteRequest.intentSender,
                    202,
                    null,
                    0,
                    0,
                    0,
                    null
                )
            } catch (e: IntentSender.SendIntentException) {
                // A failed launch is only logged; pendingAudios keeps the list until the next
                // call.
                e.printStackTrace()
            }
        } else {
            // Below Android 11 an in-app confirmation is shown instead, with wording chosen by the
            // list size. On confirm the view model deletes directly and selection ends.
            val noti = if (list.size == 1) R.string.noti_delete_file_audio
            else R.string.noti_delete_all_file
            ConfirmDialog(
                requireContext(),
                getString(R.string.tv_delete),
                getString(noti)
            ) {
                viewModel.deleteAudios(list)
                actionMode?.finish()
            }.show()
        }
    }

    /**
     * Starts the action mode on first use, then flips isSelected on the first adapter item whose
     * path matches exactly, case included, and redraws only that row. A null audio only starts the
     * mode.
     */
    fun toggleSelection(audio: Audio?) {
        if (actionMode == null) {
            actionMode = requireActivity().startActionMode(this)
        }
        audio?.let { selectedAudio ->
            val itemList = myAlroZoAdapter.itemList
            for (index in 0 until itemList.size) {
                val project = itemList[index]
                if (selectedAudio.path.equals(project.path, ignoreCase = false)) {
                    project.isSelected = !project.isSelected
                    myAlroZoAdapter.apply { notifyItemChanged(index) }
                    break
                }
            }
            updateActionModeTitle()
        }
    }

    /**
     * Delete passes the selected items to deleteAudios, or shows a toast if none are selected.
     * Select-all toggles between all and none: with 3 of 3 selected it clears, and with 2 of 3 it
     * selects every item.
     */
    override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean {
        when (item?.itemId) {
            R.id.action_delete -> {
                val selectedVideos = myAlroZoAdapter.getSelectedItems()
                if (selectedVideos.isEmpty()) {
                    requireActivity().showToastRes(R.string.noti_select_audio_to_delete)
                } else {
                    deleteAudios(selectedVideos)
                }
                return true
            }

            R.id.action_select_all -> {
                if (myAlroZoAdapter.getSelectedItems().size == myAlroZoAdapter.itemList.size) {
                    myAlroZoAdapter.clearSelection()
                } else {
                    myAlroZoAdapter.selectAll()
                }
                updateActionModeTitle()
                return true
            }

            else -> return false
        }
    }

    /**
     * Switches the adapter into selection mode and rebinds every row. The menu comes from
     * menu_mode, whose item at index 1 gets its icon from updateActionModeTitle.
     */
    override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean {
        myAlroZoAdapter.selectionMode = true
        myAlroZoAdapter.notifyDataSetChanged()
        mode?.menuInflater!!.inflate(R.menu.menu_mode, menu)
        return true
    }

    override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean {
        return true
    }

    /**
     * Runs whenever the mode finishes, whatever the cause. It clears actionMode so the next long
     * click starts a fresh mode, leaves selection mode and drops all selections.
     */
    override fun onDestroyActionMode(mode: ActionMode?) {
        actionMode = null
        myAlroZoAdapter.selectionMode = false
        myAlroZoAdapter.notifyDataSetChanged()
        myAlroZoAdapter.clearSelection()
    }

    /**
     * With an empty list the mode is finished, but the icon below is still set. Otherwise the
     * title shows the selected count, e.g. "(2)" after the selected label.
     */
    private fun updateActionModeTitle() {
        actionMode?.let { mode ->
            if (myAlroZoAdapter.itemList.isEmpty()) {
                mode.finish()
            } else {
                mode.title = getString(R.string.tv_selected) + " (${myAlroZoAdapter.getSelectedItems().size})"
            }
            // Equal counts pick the select-all icon: 3 of 3, and also 0 of 0.
            val icon = if (myAlroZoAdapter.getSelectedItems().size == myAlroZoAdapter.itemList.size) {
                requireContext().getDrawable(R.drawable.ic_menu_select_all)
            } else {
                requireContext().getDrawable(R.drawable.ic_menu_no_select)
            }
            mode.menu?.getItem(1)?.icon = icon
        }
    }

    override fun onResume() {
        // Reloads on each resume, on the IO dispatcher rather than the main thread.
        CoroutineScope(Dispatchers.IO).launch {
            viewModel.loadAudio()
        }
        super.onResume()
    }

    /**
     * Both requests act only on RESULT_OK. If consent is refused, pendingAudios, pendingAudio and
     * name are left as they were.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 202) {
            if (resultCode == Activity.RESULT_OK) {
                // The user approved the system delete, so the view model removes the same list
                // that was sent; selection then ends.
                viewModel.deleteAudios(pendingAudios)
                pendingAudios.clear()
                actionMode?.finish()
            }
        }
        if (requestCode == 203) {
            if (resultCode == Activity.RESULT_OK) {
                pendingAudio!!.let { audio ->
                    val filePath = File(audio.path).absolutePath
                    val mediaId = filePath.getMediaId(requireContext())
                    // Renames by setting DISPLAY_NAME on the audio row matched by its id, e.g. a
                    // name of song2 becomes song2.mp3. The pending state is then cleared and the
                    // list reloaded.
                    val selectionEditName =
                        MediaStore.Video.Media._ID + " = ?"
                    requireContext().contentResolver.update(
                        ContentUris.withAppendedId(
                            MediaStore.Audio.Media.getContentUri("external"),
                            mediaId
                        ),
                        ContentValues().apply {
                            put(MediaStore.Video.Media.DISPLAY_NAME, "$name.mp3")
                        },
                        selectionEditName,
                        arrayOf(mediaId.toString())
                    )
                    pendingAudio = null
                    name = ""
                    viewModel.loadAudio()
                }
            }
        }
    }

    companion object {
        const val placeholder = 0
    }
}
