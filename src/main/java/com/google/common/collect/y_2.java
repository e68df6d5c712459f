/*
 * Iterator that yields only those elements of B for which predicate C returns true. computeNext
 * skips rejected elements and, once B runs out, calls endOfData, so the null it returns after that
 * is ignored under AbstractIterator's contract.
 */
package com.google.common.collect;

import com.google.common.base.Predicate;

import java.util.Iterator;

public final class y_2 extends AbstractIterator<Object> {
    public final Iterator B;
    public final Predicate C;

    public y_2(Iterator iterator, Predicate predicate) {
        this.B = iterator;
        this.C = predicate;
    }

    @Override
    public final Object computeNext() {
        Iterator it = this.B;
        while (it.hasNext()) {
            Object next = it.next();
            if (this.C.apply(next)) {
                return next;
            }
        }
        endOfData();
        return null;
    }
}
