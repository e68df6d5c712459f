/*
 * Iterator for a mapped sequence. Each next pulls one element from the source iterator, which is
 * opened when this iterator is built, and applies the sequence's transform to it. So nothing is
 * transformed until asked for, and hasNext delegates without calling the transform.
 */
package app.sequence;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;
import markers.KMappedMarker;

public final class MappedIterator implements Iterator, KMappedMarker {
    public final MappedSequence mappedSequence;
    public final Iterator iterator;

    public MappedIterator(MappedSequence mappedSequence) {
        this.mappedSequence = mappedSequence;
        iterator = mappedSequence.source.iterator();
    }

    @Override
    public final Object next() {
        Function1 f = mappedSequence.transform;
        Object next = iterator.next();
        Object result = f.invoke(next);
        return result;
    }

    @Override
    public final boolean hasNext() {
        boolean hasNext = iterator.hasNext();
        return hasNext;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
