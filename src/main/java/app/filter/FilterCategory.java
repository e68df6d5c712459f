/*
 * Groups filter entries under a category label and a thumbnail. Equality covers category,
 * thumbnail and the whole items list, and a list's equals compares element by element, so each
 * pair of Filter2 entries is matched by name and path.
 */
package app.filter;

import java.util.List;
import java.util.Objects;

public final class FilterCategory {
    private String category;
    private List<Filter2> items;
    private String thumbnail;

    @Override
    public final String toString() {
        return new StringBuilder("FilterCategory(category=").append(category).append(", thumbnail=")
                .append(thumbnail).append(", items=").append(items).append(')').toString();
    }

    public final String getCategory() {
        return category;
    }

    public final List<Filter2> getItems() {
        return items;
    }

    public final String getThumbnail() {
        return thumbnail;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FilterCategory)) {
            return false;
        }
        FilterCategory other = (FilterCategory) o;
        if (!Objects.equals(category, other.category)) {
            return false;
        }
        if (!Objects.equals(thumbnail, other.thumbnail)) {
            return false;
        }
        if (!Objects.equals(items, other.items)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Gives ((category*31 + thumbnail)*31 + items), where a null thumbnail or items counts as
        // 0; category must be non-null. For example, with thumbnail and items null the result is
        // category.hashCode()*31*31.
        int result = category.hashCode() * 31;
        String thumbnail = this.thumbnail;
        int withThumbnail = (result + (thumbnail == null ? 0 : thumbnail.hashCode())) * 31;
        List<Filter2> items = this.items;
        return withThumbnail + (items != null ? items.hashCode() : 0);
    }
}
