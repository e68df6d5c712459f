/*
 * Adapts a plain Iterator into a Sequence for the sequence helpers; reading the sequence consumes
 * the iterator, which cannot be rewound.
 */
package app.sequence;

import java.util.Iterator;

public class IteratorSequences extends com.bumptech.glide.CommonHelper {

    public static final Sequence asSequence(Iterator it) {
        intrinsics.Intrinsics.checkNotNullParameter(it, "<this>");
        Sequence sequence = new IteratorSequence(it);
        // The result may only be iterated once
        if (!(sequence instanceof ConstrainedOnceSequence)) {
            return new ConstrainedOnceSequence(sequence);
        }
        return sequence;
    }
}
