package com.google.common.collect;

import functions.FilterPredicate;

import java.util.Iterator;

public final class y_2 extends b_2<Object> {
    public final Iterator B;
    public final FilterPredicate C;

    public y_2(Iterator iterator, FilterPredicate predicate) {
        this.B = iterator;
        this.C = predicate;
    }

    @Override
    public final Object a() {
        Iterator it = this.B;
        while (it.hasNext()) {
            Object next = it.next();
            if (this.C.apply(next)) {
                return next;
            }
        }
        this.z = b_2.b_3.DONE;
        return null;
    }
}
