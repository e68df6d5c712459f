/*
 * Iterator over the single value A: hasNext is true until next has returned A once, and any later
 * call to next throws NoSuchElementException.
 */
package com.google.common.collect;

import java.util.NoSuchElementException;

public final class z_2 extends UnmodifiableIterator<Object> {
    public boolean z;
    public final Object A;

    public z_2(Object value) {
        this.A = value;
    }

    @Override
    public final boolean hasNext() {
        return !this.z;
    }

    @Override
    public final Object next() {
        if (!this.z) {
            this.z = true;
            return this.A;
        }
        throw new NoSuchElementException();
    }
}
