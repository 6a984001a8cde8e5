/*
 * Shared empty sequence. Each iterator() returns EmptyIterator.INSTANCE, and generateSequence
 * returns this sequence when the seed is null.
 */
package app.sequences;

import collections.EmptyIterator;

import java.util.Iterator;

public final class EmptySequence implements Sequence<Object> {

    public static final EmptySequence INSTANCE;

    @Override
    public Iterator<Object> iterator() {
        return EmptyIterator.INSTANCE;
    }

    static {
        EmptySequence es = new EmptySequence();
        INSTANCE = es;
    }
}
