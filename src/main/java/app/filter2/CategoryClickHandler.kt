package app.filter2

import app.filter.FilterCategory

/**
 * Category tap in the LUT list: a tap on the open category closes it, a tap on another one opens
 * it (its filters follow it in the list) and scrolls to it.
 */
class CategoryClickHandler(val fragment: Lut3dFragment) : (FilterCategory, Int, FilterListAdapter) -> Unit {
    override fun invoke(category: FilterCategory, position: Int, adapter: FilterListAdapter) {
        if (adapter.selectedCategory == category) {
            adapter.selectedCategory = null
            adapter.removeFilters()
        } else {
            adapter.selectedCategory = category
            adapter.addCategoryFilters(category)
            fragment.recyclerView.scrollToPosition(adapter.items.indexOf(category))
        }
    }
}
