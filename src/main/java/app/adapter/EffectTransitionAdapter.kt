/*
 * One adapter serves two lists, and the secondary constructor that is used fixes which one. The
 * two-argument callback selects type 0, which shows effect ids with a preview image and a name.
 * The one-argument callback selects type 1, which shows SlideData thumbnails with a transition
 * marker between them. The callback is stored untyped and cast back to its arity inside bindItem
 * according to type. Selection is kept only in currentPositionEffect, and it changes through
 * setItemSelected or selectedPosition, which rebinds just the old and new rows.
 */
package app.adapter

import android.net.Uri
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseListAdapter
import app.base.ItemViewHolder
import app.binding.ItemEffectVideoBinding
import app.binding.ItemThumbImageInTransitionBinding
import app.extension.showIf
import app.gifeffect.GifEffect
import app.media.GlideImageLoader
import app.effects.EffectFactory
import com.bumptech.glide.Glide
import com.dorvetor.videoslideshow.videomaker.R
import com.dorvetor.videoslideshow.videomaker.model.SlideData

/**
 * Adapter dùng chung: type 0 hiển thị danh sách hiệu ứng video,
 * type 1 hiển thị danh sách ảnh trong màn hình chuyển cảnh.
 */
class EffectTransitionAdapter private constructor(
    private val type: Int,
    private val onItemClick: Function<Unit>
) : BaseListAdapter<Any>() {

    /**
     * This starts at 0, so the first row is selected before any click. In type 0 that row is the
     * "none" entry.
     */
    private var currentPositionEffect = 0

    /**
     * The setter goes through setItemSelected, so assigning a position also redraws the old and
     * new rows.
     */
    var selectedPosition: Int
        get() = currentPositionEffect
        set(value) = setItemSelected(value)

    /**
     * Kotlin overload resolution picks the constructor by lambda arity, and that choice fixes
     * type, which tells bindItem how to cast onItemClick back.
     */
    constructor(onEffectClick: (position: Int, effectId: Int) -> Unit) : this(0, onEffectClick)

    constructor(onItemClick: (position: Int) -> Unit) : this(1, onItemClick)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (type) {
            0 -> bindItem(holder as ItemViewHolder, position)
            else -> bindItem(holder as ItemViewHolder, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (type) {
            0 -> createItemViewHolder(parent, viewType)
            else -> createItemViewHolder(parent, viewType)
        }
    }

    /**
     * The casts on onItemClick are unchecked. They hold only because type was set by the matching
     * constructor.
     */
    @Suppress("UNCHECKED_CAST")
    private fun bindItem(holder: ItemViewHolder, position: Int) {
        when (type) {
            0 -> {
                // Type 0 items are effect ids stored as any Number, and they are narrowed with
                // toInt.
                val effectId = (itemList[position] as Number).toInt()
                val binding = holder.viewBinding as ItemEffectVideoBinding
                // A new effect object is built on every bind from the id and the view's context,
                // only to read its filterName.
                val effect = EffectFactory.INSTANCE.createEffect(effectId, binding.txtNameEffectVideo.context)
                // Row 0 always shows the "none" icon, whatever its id. Its name is still taken
                // from the effect at the label step below.
                if (position == 0) {
                    Glide.with(binding.ivEffectVideo.context)
                        .load(R.drawable.ic_none_filter)
                        .into(binding.ivEffectVideo)
                } else if (effect is GifEffect) {
                    // Preview files are named after effect.filterName: GIF effects load from
                    // magic_thumb_gif, and all others load a JPG from effect_magic.
                    GlideImageLoader.loadGif(
                        "file:///android_asset/magic_thumb_gif/${effect.filterName}.gif",
                        binding.ivEffectVideo
                    )
                } else {
                    Glide.with(binding.ivEffectVideo.context)
                        .load(Uri.parse("file:///android_asset/effect_magic/${effect.filterName}.jpg"))
                        .into(binding.ivEffectVideo)
                }
                binding.txtNameEffectVideo.text = effect.filterName
                holder.itemView.setOnClickListener {
                    // The selection is moved before the callback runs, so the highlight updates
                    // even if the callback does nothing.
                    setItemSelected(position)
                    (onItemClick as (Int, Int) -> Unit).invoke(position, effectId)
                }
                // The text color and the border (imgBorder) both follow currentPositionEffect.
                // This comparison runs on every bind, so recycled rows are reset.
                if (currentPositionEffect == position) {
                    binding.txtNameEffectVideo.setTextColor(
                        binding.txtNameEffectVideo.context.resources.getColor(R.color.primaryColor)
                    )
                } else {
                    binding.txtNameEffectVideo.setTextColor(
                        binding.txtNameEffectVideo.context.resources.getColor(R.color.white)
                    )
                }
                binding.imgBorder.showIf(currentPositionEffect == position, false)
            }

            else -> {
                // Type 1 items must be SlideData, or this cast throws.
                val data = itemList[position] as SlideData
                val binding = holder.viewBinding as ItemThumbImageInTransitionBinding
                holder.itemView.setOnClickListener {
                    setItemSelected(position)
                    (onItemClick as (Int) -> Unit).invoke(position)
                }
                GlideImageLoader.loadImageFile(
                    binding.ivThumb.context,
                    data.imagePath,
                    binding.ivThumb
                )
                // The transition marker after a slide is tinted green_main when that slide is
                // selected, and gray otherwise.
                if (currentPositionEffect == position) {
                    binding.ivTransition.setColorFilter(
                        binding.ivTransition.context.resources.getColor(R.color.green_main)
                    )
                } else {
                    binding.ivTransition.setColorFilter(
                        binding.ivTransition.context.resources.getColor(R.color.gray)
                    )
                }
                // Ảnh cuối cùng không có chuyển cảnh phía sau
                if (position == itemCount - 1) {
                    // itemCount is read at bind time. After a slide is appended, the former last
                    // row keeps its hidden marker until it is rebound.
                    binding.ivTransition.visibility = View.GONE
                } else {
                    binding.ivTransition.visibility = View.VISIBLE
                }
            }
        }
    }

    private fun createItemViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        return when (type) {
            0 -> {
                // attachToRoot is false because RecyclerView adds the row view itself.
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_effect_video, parent, false)
                ItemViewHolder(
                    ItemEffectVideoBinding.bind(view)
                )
            }

            else -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_thumb_image_in_transition, parent, false)
                ItemViewHolder(
                    ItemThumbImageInTransitionBinding.bind(view)
                )
            }
        }
    }

    /**
     * Both the old and the new rows are notified. For example, with 2 selected, a tap on 5 rebinds
     * rows 2 and 5. Selecting the same row notifies it twice.
     */
    fun setItemSelected(position: Int) {
        Log.e("HNV123", "setItemSelected: $position")
        notifyItemChanged(currentPositionEffect)
        currentPositionEffect = position
        notifyItemChanged(position)
    }
}
