/*
 * A sequence that skips a fixed number of leading elements of another sequence without copying it.
 * Dropping again merges the two counts into one wrapper over the same source. Each iterator() call
 * opens a fresh source iterator and does the skipping lazily.
 */
package app.sequence;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;
import markers.KMappedMarker;

public final class DropSequence<T> implements Sequence<T>, DropTakeSequence<T> {
    public final int count;

    public final Sequence<T> source;

    /**
     * Rejects a negative count with IllegalArgumentException; a count of zero passes every element
     * through.
     */
    public DropSequence(Sequence<? extends T> sequence, int count) {
        Intrinsics.checkNotNullParameter(sequence, "sequence");
        this.source = (Sequence<T>) sequence;
        this.count = count;
        if (count < 0) {
            String stringBuilder = "count must be non-negative, but was " + count + '.';
            String toString = stringBuilder;
            throw new IllegalArgumentException(toString);
        }
    }

    @Override
    public final Sequence<T> drop(int i) {
        // Example: count 3 followed by drop(2) gives a single DropSequence over the source with
        // count 5.
        int i2 = this.count + i;
        // A negative sum means overflow, so the drops are nested instead of merged
        return i2 < 0 ? new DropSequence(this, i) : new DropSequence(this.source, i2);
    }

    @Override
    public final Iterator<T> iterator() {
        // Skips the first count elements lazily before the first access
        final class DropIterator implements Iterator<T>, KMappedMarker {
            public final Iterator<T> iterator;
            public int left;

            public DropIterator(DropSequence<T> sequence) {
                iterator = sequence.source.iterator();
                left = sequence.count;
            }

            /**
             * Consumes up to left elements. After the first call, left is 0 or the source is
             * exhausted, so later calls do nothing. A source shorter than count leaves hasNext
             * false.
             */
            public final void skip() {
                while (left > 0 && iterator.hasNext()) {
                    iterator.next();
                    left--;
                }
            }

            @Override
            public final boolean hasNext() {
                skip();
                return iterator.hasNext();
            }

            @Override
            public final T next() {
                skip();
                return iterator.next();
            }

            @Override
            public final void remove() {
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            }
        }
        return new DropIterator(this);
    }
}
