/*
 * Maps three priority values to the fixed ints 0, 1 and 2 and back, using two static tables filled
 * once when the class loads.
 */
package app.priority;

import android.util.SparseArray;

import androidx.appcompat.widget.n_2;

import java.util.HashMap;

import m4.b_2;

/**
 * Maps priorities to the int values stored for them, and back.
 */
public final class PriorityMapping {

    public static SparseArray<b_2> priorityByValue = new SparseArray<>();
    public static HashMap<b_2, Integer> valueByPriority = new HashMap<>();

    static {
        // The HashMap is the source; the SparseArray is derived from it, so both directions agree.
        valueByPriority.put(b_2.DEFAULT, 0);
        valueByPriority.put(b_2.VERY_LOW, 1);
        valueByPriority.put(b_2.HIGHEST, 2);
        // HashMap key order is unspecified, so keys may reach append out of order;
        // SparseArray.append then falls back to a sorted insert, which gives the same table.
        for (b_2 priority : valueByPriority.keySet()) {
            priorityByValue.append(valueByPriority.get(priority), priority);
        }
    }

    /**
     * Throws IllegalStateException for any priority not among the three, null included.
     */
    public static int toValue(b_2 priority) {
        Integer value = valueByPriority.get(priority);
        if (value == null) {
            throw new IllegalStateException("PriorityMapping is missing known Priority value " + priority);
        }
        return value;
    }

    /**
     * Any int other than 0, 1 or 2 throws IllegalArgumentException.
     */
    public static b_2 fromValue(int value) {
        b_2 priority = priorityByValue.get(value);
        if (priority == null) {
            throw new IllegalArgumentException(n_2.b("Unknown Priority for value ", value));
        }
        return priority;
    }
}
