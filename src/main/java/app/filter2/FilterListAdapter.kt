/*
 * Shows category headers and filter entries as one flat RecyclerView list, with both kinds of
 * object kept together in items. Expanding a category with addCategoryFilters first drops every
 * filter row, then inserts that category's filters directly after its header. getItemViewType
 * picks the row kind from each item's runtime type, onCreateViewHolder inflates the matching
 * layout, and onBindViewHolder fills the row. Callers set selectedCategory and selectedFilter and
 * then call updateSelection, and those two fields decide which rows are highlighted. Row clicks go
 * to listener objects built with this adapter, so the handlers can reach its state.
 */
package app.filter2

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.filter.Filter2 as Filter
import app.filter.FilterCategory
import app.alrozo.MultiActionClickListener
import com.bumptech.glide.Glide
import filterresources.LayoutIds
import filterresources.ViewIds
import filtermodel.FilterModel

class FilterListAdapter(
    val context: Context,
    var sourceBitmap: Bitmap?,
    val onCategoryClick: (FilterCategory, Int, FilterListAdapter) -> Unit,
    val onFilterClick: (Filter) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        /**
         * These view-type codes only need to differ from each other; onCreateViewHolder checks for
         * itemTypeFilter alone, and any other value gets the category layout.
         */
        private const val itemTypeFilter = 1111
        private const val itemTypeCategory = 2222
    }

    /**
     * This is the second fallback for a category thumbnail, after the selected filter's bitmap and
     * before sourceBitmap.
     */
    var thumbnailBitmap: Bitmap? = null

    /**
     * Every FilterModel built in onBindViewHolder takes this path, so a new value only affects
     * rows bound after the change.
     */
    var imagePath: String = "file:///android_asset/thumb_filter.jpg"

    var selectedCategory: FilterCategory? = null

    var selectedFilter: Filter? = null

    /**
     * Holds FilterCategory and Filter objects mixed together, and list indexes are adapter
     * positions; an object of any other type gets the category view type but is never bound.
     */
    val items: ArrayList<Any> = ArrayList()

    /**
     * Updates the adapter selection state by refreshing UI if necessary.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun updateSelection() {
        // Returns without a refresh when there is no selected category or it is not in the list;
        // with a selected filter, only that category row is redrawn and only when it owns the
        // filter; with no filter, every row is redrawn.
        val category = selectedCategory ?: return
        val position = items.indexOf(category).takeIf { it != -1 } ?: return
        val filter = selectedFilter

        if (filter != null) {
            if (category.items?.contains(filter) == true) {
                notifyItemChanged(position)
            }
        } else {
            notifyDataSetChanged()
        }
    }

    /**
     * Adds all filters from the given category to the list and notifies about the insertion.
     *
     * @param category The FilterCategory whose items need to be added.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun addCategoryFilters(category: FilterCategory) {
        removeFilters()
        // The index is taken after removeFilters because removing rows shifts headers. For
        // example, [A, a1, a2, B] becomes [A, B] and expanding B inserts at 2; a category missing
        // from items gives -1 + 1 = 0, so its filters go to the top.
        val index = items.indexOf(category) + 1
        category.items?.let {
            // When the category's items list is null, nothing is inserted, but the earlier filter
            // rows are already gone.
            items.addAll(index, it)
            notifyItemRangeInserted(index, it.size)
        }
    }

    /**
     * Removes all Filter items from the list and notifies data set changed.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun removeFilters() {
        val filterPositions = ArrayList<Int>()
        items.forEachIndexed { index, item ->
            if (item is Filter) filterPositions.add(index)
        }
        // Removal goes by type, so every Filter row goes whichever category it came from, and the
        // whole list is then redrawn.
        items.removeAll { it is Filter }
        notifyDataSetChanged()
    }

    inner class CategoryViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val thumbnail: ImageView = itemView.findViewById(ViewIds.imvCategory)
        val title: TextView = itemView.findViewById(ViewIds.tvCategory)
    }

    inner class FilterViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        /**
         * Both the holder and the item are type-checked; when they do not match, the row is left
         * as it was.
         */
        if (holder is CategoryViewHolder && items[position] is FilterCategory) {
            val filterCategory = items[position] as FilterCategory
            val thumbnail = filterCategory.thumbnail

            if (thumbnail.isNullOrEmpty()) {
                // Falls back from the selected filter's bitmap to thumbnailBitmap to sourceBitmap;
                // if all three are null, null is passed to Glide.
                val bitmap = selectedFilter?.bitmapSource ?: thumbnailBitmap ?: sourceBitmap
                Glide.with(holder.itemView.context).load(bitmap).into(holder.thumbnail)
            } else {
                Glide.with(holder.itemView.context).load(Uri.parse(thumbnail))
                    .into(holder.thumbnail)
            }

            holder.title.text = filterCategory.category
            // The first row is highlighted when it is the selected category or when no filter is
            // selected. Any other row is highlighted only when it owns the selected filter, or
            // when its items list is null while a filter is selected. So with no filter selected,
            // only row 0 lights up.
            holder.title.isSelected = if (position == 0) {
                selectedCategory == filterCategory || selectedFilter == null
            } else {
                selectedFilter?.let {
                    filterCategory.items?.contains(it) ?: true
                } ?: false
            }

            holder.itemView.setOnClickListener(CategoryClickListener(this, filterCategory))
        } else if (holder is FilterViewHolder && items[position] is Filter) {
            val filter = items[position] as Filter
            val imageView = holder.itemView.findViewById<ImageView>(ViewIds.imvFilter)

            Log.d("dev412", "onBind: filter.bitmapSource = " + filter.bitmapSource)
            Log.d("dev412", "onBind: imagePath = " + imagePath)

            // Glide gets the filter's bitmap, imagePath, name and path bundled as one FilterModel,
            // not a plain image source.
            Glide.with(context).load(
                FilterModel(filter.bitmapSource, imagePath, filter.name, filter.path)
            ).into(imageView)

            holder.itemView.findViewById<TextView>(ViewIds.tvFilter).text = filter.name
            // The check mark uses equality with selectedFilter, so at most the rows equal to it
            // show it.
            holder.itemView.findViewById<View>(ViewIds.imvSelected).visibility =
                if (selectedFilter == filter) View.VISIBLE else View.GONE
            holder.itemView.setOnClickListener(
                MultiActionClickListener(this, filter, holder, 1)
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // Any viewType other than itemTypeFilter inflates the category layout.
        return if (viewType == itemTypeFilter) {
            val layout = layoutInflater.inflate(LayoutIds.item_filter_image_lib, parent, false)
            FilterViewHolder(layout)
        } else {
            val layout = layoutInflater.inflate(LayoutIds.item_filter_category, parent, false)
            CategoryViewHolder(layout)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        return if (items[position] is Filter) {
            itemTypeFilter
        } else {
            itemTypeCategory
        }
    }
}
