/*
 * Sorts any Comparable values from smallest to largest.
 */
package app.order;

import java.util.Comparator;

/** Comparator that orders comparables by their natural order. */
public final class AscendingOrder implements Comparator {
    public static final AscendingOrder INSTANCE = new AscendingOrder();

    @Override
    public final int compare(Object o, Object o1) {
        Comparable a = (Comparable) o;
        Comparable b = (Comparable) o1;
        // Elements that are not Comparable fail at the casts above with ClassCastException.
        return a.compareTo(b);
    }

    @Override
    public final Comparator<Comparable<Object>> reversed() {
        // Returns the shared descending singleton and allocates nothing.
        return (Comparator<Comparable<Object>>) (Comparator) DescendingOrder.INSTANCE;
    }
}
