/*
 * Collects every element of a sequence, in order, into a list, which then passes through
 * optimizeReadOnlyList; a sequence with no end never returns.
 */
package app.sequence;

import df.AppCoroutineUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class SequencesKt extends IteratorSequences {

    public static final List toList(Sequence sequence) {
        ArrayList arrayList = new ArrayList();
        Iterator<Object> it = sequence.iterator();
        while (it.hasNext()) {
            arrayList.add(it.next());
        }
        return AppCoroutineUtils.optimizeReadOnlyList(arrayList);
    }
}
