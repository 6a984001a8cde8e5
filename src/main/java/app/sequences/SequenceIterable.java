/*
 * Lets a Sequence be used where an Iterable is needed. Every iterator() call goes straight to the
 * wrapped sequence.
 */
package app.sequences;

import java.util.Iterator;

import markers.KMappedMarker;

public final class SequenceIterable implements Iterable<Object>, KMappedMarker {

    public final Sequence sequence;

    public SequenceIterable(Sequence sequence2) {
        sequence = sequence2;
    }

    @Override
    public Iterator<Object> iterator() {
        return sequence.iterator();
    }
}
