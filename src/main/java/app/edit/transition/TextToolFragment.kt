/*
 * Shows the text stickers held by the activity-scoped EditVideoViewModel in a horizontal
 * RecyclerView, highlights the one whose id the view model reports as selected, and opens
 * EnterTextDialog when the empty label or the add area is tapped. The adapter is created in
 * setupRecyclerView, and both updateStickerList and the selection collector use it, so
 * setupRecyclerView has to run before either of them. The nested TextToolBindingInflater builds
 * the view binding that BaseFragment receives.
 */
package app.edit.transition

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.base.BaseFragment
import app.binding.FragmentToolTextBinding
import app.dialog.EnterTextDialog
import androidx.lifecycle.lifecycleScope
import app.media.setDebouncedClickListener
import app.adapter.SelectedStickerAdapter
import com.dorvetor.videoslideshow.videomaker.R
import com.dorvetor.videoslideshow.videomaker.model.StickerInfo
import com.dorvetor.videoslideshow.videomaker.viewmodel.EditVideoViewModel
import kotlinx.coroutines.launch

class TextToolFragment : BaseFragment<FragmentToolTextBinding>(TextToolBindingInflater) {
  /**
   * Scoped to the hosting activity through activityViewModels, so the instance outlives this
   * fragment and is the same one other fragments of that activity obtain.
   */
  val viewModel: EditVideoViewModel by activityViewModels()
  /**
   * Reading this before setupRecyclerView assigns it throws UninitializedPropertyAccessException.
   */
  lateinit var stickerAdapter: SelectedStickerAdapter

  companion object {
    const val DEFAULT_INDEX = 0
    
  }

  /**
   * Both the empty-state label and the add area start the same text entry flow.
   */
  override fun bindClickListeners() {
    binding.tvTextEmpty.setDebouncedClickListener {
      showConfirmDialog(this)
    }
    binding.viewAdd.setDebouncedClickListener {
      showConfirmDialog(this)
    }
  }

  override fun setupRecyclerView() {
    val context = requireContext()
    // Adapter selection callbacks go to StickerSelectHandler, which is given this fragment.
    stickerAdapter = SelectedStickerAdapter(context, StickerSelectHandler(this@TextToolFragment) as (StickerInfo) -> Unit)
    binding.stickerRV.apply {
      adapter = stickerAdapter
      layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
    }
    // Fills the list as soon as the adapter is attached, so the first layout already shows
    // stickers or the empty label.
    updateStickerList()
  }

  override fun observeViewModel() {
    lifecycleScope.launch {
      // Collection restarts each time the fragment reaches STARTED and is cancelled when it drops
      // below, so the adapter is not updated while stopped.
      repeatOnLifecycle(Lifecycle.State.STARTED) {
        viewModel.selectedStickerId.collect { id ->
          val currentSticker = viewModel.textStickerList().firstOrNull { it.id == id }
          // An id with no matching text sticker yields null, which is passed on unchanged.
          stickerAdapter.setSelectedItem(currentSticker)
        }
      }
    }
    // Both observers are bound to the fragment's lifecycle and hold a reference to the fragment.
    viewModel.stickerBitmapResult.observe(this, StickerBitmapObserver(this@TextToolFragment))
    viewModel.stickerRemoved.observe(this, StickerRemovedObserver(this@TextToolFragment))
  }

  /**
   * Re-reads the list on every call; exactly one of the RecyclerView and the empty label ends up
   * visible, so an empty list shows only tvTextEmpty.
   */
  fun updateStickerList() {
    val list = viewModel.textStickerList()
    Log.e("jdoe77", "updateListSticker: $list")
    stickerAdapter.setItems(list)
    binding.stickerRV.visibility = if (list.isNotEmpty()) View.VISIBLE else View.GONE
    binding.tvTextEmpty.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
  }

  private fun showConfirmDialog(fragment: TextToolFragment) {
    fragment.viewModel.pausePlayback()
    // The dialog opens with empty text; its text callback goes to TextStickerHandler and its
    // second callback to ResetTimelineAction, and both are given the fragment.
    EnterTextDialog(fragment.requireContext(), "", TextStickerHandler(fragment) as (String, String) -> Unit,
        ResetTimelineAction(fragment) as () -> Unit).show()

  }

  /**
   * Follows the (inflater, parent, attachToParent) shape that BaseFragment takes.
   */
  object TextToolBindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, FragmentToolTextBinding> {
    override fun invoke(
      p1: LayoutInflater, p2: ViewGroup?, p3: Boolean
    ): FragmentToolTextBinding {
      // Inflates without attaching and adds the view manually when p3 is true; p3 true with a null
      // parent throws at the !! below.
      val view = p1.inflate(R.layout.fragment_tool_text, p2, false)
      if (p3) {
        p2!!.addView(view)
      }
      // Each required child is looked up by id, and a missing one throws a NullPointerException
      // that names the resource.
      val imgAdd = ViewBindings.findChildViewById<ImageView>(view, R.id.imgAdd) ?: throw createMissingViewException(view, R.id.imgAdd)
      val stickerRV = ViewBindings.findChildViewById<RecyclerView>(view, R.id.stickerRV) ?: throw createMissingViewException(view, R.id.stickerRV)
      val tvTextEmpty = ViewBindings.findChildViewById<TextView>(view, R.id.tvTextEmpty) ?: throw createMissingViewException(view, R.id.tvTextEmpty)
      val viewAdd = ViewBindings.findChildViewById<androidx.constraintlayout.widget.ConstraintLayout>(view, R.id.viewAdd) ?: throw createMissingViewException(view, R.id.viewAdd)

      // The layout root must be a ConstraintLayout, or this cast throws ClassCastException.
      return FragmentToolTextBinding(
          view as androidx.constraintlayout.widget.ConstraintLayout,
          stickerRV,
          tvTextEmpty,
          viewAdd
      )
    }

    /**
     * getResourceName turns the numeric id into its package:type/entry form for the message.
     */
    private fun createMissingViewException(view: android.view.View, viewId: Int): NullPointerException {
      val resourceName = view.resources.getResourceName(viewId)
      return NullPointerException("Missing required view with ID: $resourceName")
    }
  }
}
