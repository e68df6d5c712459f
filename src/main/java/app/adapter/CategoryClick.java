/*
 * Click handler for a category entry. It stores the held category name as the adapter's selection,
 * reports the position to onCategoryClick, then refreshes the adapter.
 */
package app.adapter;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class CategoryClick implements View.OnClickListener {

    public final CategoryAdapter adapter;
    public final String category;
    public final int position;

    public CategoryClick(CategoryAdapter categoryAdapter, String category, int position) {
        this.adapter = categoryAdapter;
        this.category = category;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        CategoryAdapter categoryAdapter = this.adapter;
        String category = this.category;
        int position = this.position;
        Intrinsics.checkNotNullParameter(categoryAdapter, "this$0");
        Intrinsics.checkNotNullParameter(category, "$category");
        categoryAdapter.setSelectedCategory(category);
        categoryAdapter.onCategoryClick.invoke(Integer.valueOf(position));
        // The refresh comes last, so the redraw reflects the new selection and anything the
        // callback changed.
        categoryAdapter.refresh();
    }
}
