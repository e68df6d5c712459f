/*
 * A lazy sequence that applies a transform to each element of a source sequence; each iterator()
 * call builds a new MappedIterator with its own source iterator.
 */
package app.sequence;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;

public final class MappedSequence<T, R> implements Sequence<R> {

    public final Sequence<T> source;

    public final Function1<T, R> transform;

    public MappedSequence(Sequence<? extends T> source, Function1<? super T, ? extends R> transform) {
        this.source = (Sequence<T>) source;
        this.transform = (Function1<T, R>) transform;
    }

    @Override
    public final Iterator<R> iterator() {
        return new MappedIterator(this);
    }
}
