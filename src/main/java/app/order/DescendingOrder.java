/*
 * Sorts any Comparable values from largest to smallest.
 */
package app.order;

import java.util.Comparator;

/** Comparator that orders comparables by their reverse natural order. */
public final class DescendingOrder implements Comparator {
    public static final DescendingOrder INSTANCE = new DescendingOrder();

    @Override
    public final int compare(Object o, Object o1) {
        Comparable a = (Comparable) o;
        Comparable b = (Comparable) o1;
        // Swapping the operands reverses the natural order: compare(1, 2) gives a positive result.
        return b.compareTo(a);
    }

    @Override
    public final Comparator<Comparable<Object>> reversed() {
        return (Comparator<Comparable<Object>>) (Comparator) AscendingOrder.INSTANCE;
    }
}
