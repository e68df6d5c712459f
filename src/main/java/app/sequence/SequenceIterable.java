/*
 * Adapts a Sequence to Iterable for for-each loops; iterator() delegates to the sequence, so its
 * iteration limits still apply.
 */
package app.sequence;

import java.util.Iterator;

import markers.KMappedMarker;

public final class SequenceIterable implements Iterable<Object>, KMappedMarker {

    public final Sequence sequence;

    public SequenceIterable(Sequence sequence) {
        this.sequence = sequence;
    }

    @Override
    public final Iterator<Object> iterator() {
        return this.sequence.iterator();
    }
}
