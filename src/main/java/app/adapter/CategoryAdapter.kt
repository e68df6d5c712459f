/*
 * Lists effect categories, given as plain strings, as tappable text rows with a leading icon, and
 * highlights the one equal to selectedItem. A tap stores that category in selectedItem, redraws
 * every row so the old and new selection both recolor, then passes the row position to
 * onCategoryClick. showIcons chooses between a fixed icon map keyed on EffectCategory display
 * names and the icon lookup in EffectStyle.
 */
package app.adapter

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dorvetor.videoslideshow.videomaker.R
import com.dorvetor.videoslideshow.videomaker.databinding.ItemCategoryEffectVideoBinding
import app.base.BaseListAdapter
import app.base.ItemViewHolder
import app.enums.EffectStyle
import app.effects.EffectCategory
import app.extension.setTextColorRes

class CategoryAdapter(
    val onCategoryClick: (Int) -> Unit,
    var showIcons: Boolean = true
) : BaseListAdapter<Any>() {
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder, position: Int
    ) {
        holder as ItemViewHolder
        // Items are typed Any, but every entry must be a String; any other type fails this cast at
        // bind time.
        val category = items[position] as String
        with(holder.binding as ItemCategoryEffectVideoBinding) {
            val color = if (selectedItem == category) R.color.primaryColor else R.color.silver_sand
            secondText.setTextColorRes(color)
            secondText.text = category

            secondText.setOnClickListener {
                selectedItem = category
                // A full refresh is used because only the selected text is kept, not the row
                // position of the old selection.
                notifyDataSetChanged()
                onCategoryClick(position)
            }

            if (showIcons) {
                // Both the category and each display name are lowercased, so a category that
                // differs from a display name only in letter case still gets that icon; any other
                // text gets ic_popular.
                val iconRes = when (category.lowercase()) {
                    EffectCategory.POPULAR.displayName.lowercase() -> {
                        R.drawable.ic_popular_magic
                    }
                    EffectCategory.SPLIT.displayName.lowercase() -> {
                        R.drawable.ic_split
                    }
                    EffectCategory.NIGHTCLUB.displayName.lowercase() -> {
                        R.drawable.ic_nightclub
                    }
                    EffectCategory.DISTORTION.displayName.lowercase() -> {
                        R.drawable.ic_distortion
                    }
                    EffectCategory.COMIC.displayName.lowercase() -> {
                        R.drawable.ic_comic
                    }
                    EffectCategory.OTHER.displayName.lowercase() -> {
                        R.drawable.ic_other
                    }
                    else -> R.drawable.ic_popular
                }
                secondText.setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0)
            } else {
                val iconRes = EffectStyle.Companion.resolveIconRes(category)
                secondText.setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0)
            }

            // Tints the left drawable just set with the same color the text got; SRC_IN keeps the
            // icon's shape and replaces only its color.
            if (selectedItem == category) {
                secondText.compoundDrawables[0].colorFilter = PorterDuffColorFilter(
                    ContextCompat.getColor(
                        secondText.context, R.color.primaryColor
                    ), PorterDuff.Mode.SRC_IN
                )
            } else {
                secondText.compoundDrawables[0].colorFilter = PorterDuffColorFilter(
                    ContextCompat.getColor(
                        secondText.context, R.color.silver_sand
                    ), PorterDuff.Mode.SRC_IN
                )
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater: LayoutInflater = LayoutInflater.from(parent.context)
        // Inflating with attachToRoot false leaves adding the view to the RecyclerView.
        return ItemViewHolder(
            ItemCategoryEffectVideoBinding.bind(
                inflater.inflate(R.layout.item_category_effect_video, parent, false)
            )
        )
    }
}
