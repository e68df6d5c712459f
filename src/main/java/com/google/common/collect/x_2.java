/*
 * Abstract Set base whose static factories turn arrays and collections into x_2 instances. n does
 * the core work: it probes an open-addressing table sized by m and compacts the distinct elements
 * to the front of the array it receives. It then returns s0_2 for one distinct element, rebuilds
 * at a smaller size when the table is more than twice too large, or builds an m0_2 from the table.
 * p and o feed n arrays it may overwrite, and serialization goes through the a_2 proxy, which
 * rebuilds the set through p.
 */
package com.google.common.collect;

import coroutines.DelayKt;
import app.media.BitmapLoader;
import df.AppCoroutineUtils;

import com.google.j2objc.annotations.RetainedWith;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;
import java.util.SortedSet;

public abstract class x_2<E> extends q_2<E> implements Set<E> {
    public static final int B;

    @RetainedWith
    public transient s_2<E> A;

    static {
        B = 0;
    }

    /**
     * Serialized form holding only the element array; readResolve passes it to p, so on load the
     * set is rebuilt and deduplicated again.
     */
    public static final class a_2 implements Serializable {
        private static final long serialVersionUID = 0;
        public final Object[] z;

        public a_2(Object[] z) {
            this.z = z;
        }

        public Object readResolve() {
            return x_2.p(this.z);
        }
    }

    // Smallest power-of-two table size that keeps the load factor under 0.7.
    public static int m(int setSize) {
        int tableSize = Math.max(setSize, 2);
        boolean valid = true;
        if (tableSize < 751619276) {
            int tableSize2 = Integer.highestOneBit(tableSize - 1) << 1;
            // Doubles until the load stays at or below 0.7. Example: setSize 6 starts at
            // highestOneBit(5) << 1 = 8, and 8 * 0.7 = 5.6 < 6, so it returns 16; setSize 5 stops
            // at 8; setSize 1 is raised to 2 and returns 4.
            while (tableSize2 * 0.7d < tableSize) {
                tableSize2 <<= 1;
            }
            return tableSize2;
        }
        // For larger sizes the condition passed is true only while tableSize is below 1073741824
        // (2^30), and that fixed cap is returned.
        DelayKt.checkArgument(tableSize >= 1073741824 ? false : valid, "collection too large");
        return 1073741824;
    }

    // Deduplicates the first n elements through an open-addressing hash table.
    public static <E> x_2<E> n(int n, Object... elements) {
        if (n == 0) {
            // Empty input returns the shared m0_2.I instance without allocating a table.
            return (x_2<E>) m0_2.I;
        }
        if (n != 1) {
            // The table is sized for n, the count before duplicates are removed, so it can be
            // larger than the final set needs.
            int tableSize = m(n);
            Object[] table = new Object[tableSize];
            int mask = tableSize - 1;
            int hashCode = 0;
            int uniques = 0;
            for (int i = 0; i < n; i++) {
                Object element = elements[i];
                AppCoroutineUtils.checkEntryNotNull(element, i);
                int hash = element.hashCode();
                // Probing starts at the smeared hash masked to the table size; each collision with
                // an unequal element moves j one slot on, and the mask wraps the index around the
                // table.
                int j = BitmapLoader.smear(hash);
                while (true) {
                    int index = j & mask;
                    Object value = table[index];
                    // A free slot means the element is new: it is stored in the table, moved into
                    // elements[uniques], and its raw hash is added to the running hashCode.
                    if (value == null) {
                        elements[uniques] = element;
                        table[index] = element;
                        hashCode += hash;
                        uniques++;
                        break;
                    }
                    if (!value.equals(element)) {
                        j++;
                    } else {
                        // An equal element is already in the table, so this duplicate is dropped.
                        break;
                    }
                }
            }
            // Clears the leftover tail so that only the distinct prefix remains. Example: [a, b,
            // a] with n 3 becomes [a, b, null] with uniques 2.
            Arrays.fill(elements, uniques, n, (Object) null);
            if (uniques == 1) {
                Object onlyValue = elements[0];
                onlyValue.getClass();
                return new s0_2(onlyValue);
            }
            // Rebuilds when the table is more than twice what the distinct count needs. Example: n
            // 6 with 2 distinct elements gives tableSize 16, and m(2) = 4 < 8, so n(2, elements)
            // runs again on the compacted prefix.
            if (m(uniques) < tableSize / 2) {
                return n(uniques, elements);
            }
            int length = elements.length;
            // Copies the array only when under about three quarters of it is in use. Length 8
            // gives 4 + 2 = 6, so 5 distinct elements are copied out, while [a, b, null] keeps
            // length 3 because 2 < 1 + 0 is false.
            boolean shouldTrim = uniques < (length >> 1) + (length >> 2);
            Object[] elements2 = elements;
            if (shouldTrim) {
                elements2 = Arrays.copyOf(elements, uniques);
            }
            return new m0_2(elements2, hashCode, table, mask, uniques);
        }
        Object element2 = elements[0];
        // A single element skips the table entirely; getClass() dereferences it, so a null element
        // throws NullPointerException.
        element2.getClass();
        return new s0_2(element2);
    }

    public static <E> x_2<E> o(Collection<? extends E> elements) {
        // An existing x_2 is returned as is unless it is a SortedSet or k() is true. Anything else
        // is copied into a fresh array, which n may then overwrite.
        if ((elements instanceof x_2) && !(elements instanceof SortedSet)) {
            x_2<E> set = (x_2) elements;
            if (!set.k()) {
                return set;
            }
        }
        Object[] array = elements.toArray();
        return n(array.length, array);
    }

    public static <E> x_2<E> p(E[] elements) {
        int length = elements.length;
        if (length != 0) {
            if (length != 1) {
                // Cloned because n rewrites the array in place; the one-element case writes
                // nothing, so it needs no copy.
                return n(elements.length, (Object[]) elements.clone());
            }
            E onlyElement = elements[0];
            return new s0_2(onlyElement);
        }
        return (x_2<E>) m0_2.I;
    }

    @Override
    public s_2<E> d() {
        s_2<E> list = this.A;
        if (list == null) {
            // Built by q on the first call and reused on every later call.
            list = q();
            this.A = list;
        }
        return list;
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        // Shortcut when both sets are m0_2: equal sets have equal hash codes, so differing codes
        // return false before r0_2.a is consulted.
        if ((object instanceof x_2) && (this instanceof m0_2)) {
            x_2<?> that = (x_2) object;
            that.getClass();
            if ((that instanceof m0_2) && hashCode() != object.hashCode()) {
                return false;
            }
        }
        return r0_2.a(this, object);
    }

    public s_2<E> q() {
        Object[] toArray = toArray();
        s_2.b_2 builder = s_2.A;
        return s_2.m(toArray, toArray.length);
    }

    @Override
    public int hashCode() {
        return r0_2.c(this);
    }

    @Override
    public Iterator iterator() {
        return l_3();
    }

    @Override
    public Object writeReplace() {
        // Puts an a_2 holding the element array into the stream in place of this set.
        return new x_2.a_2(toArray());
    }
}
