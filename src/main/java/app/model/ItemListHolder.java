/*
 * Holds one list reference in a final field, stored exactly as passed.
 */
package app.model;

import java.util.List;

public final class ItemListHolder {
    public final List items;

    public ItemListHolder(List items) {
        this.items = items;
    }
}
