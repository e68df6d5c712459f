package app.filter2

import android.view.View
import app.filter.FilterCategory

/** Click on a category row of FilterListAdapter: hands the category and its position on. */
class CategoryClickListener(val adapter: FilterListAdapter, val category: FilterCategory) : View.OnClickListener {
    override fun onClick(view: View) {
        adapter.onCategoryClick(category, adapter.items.indexOf(category), adapter)
    }
}
