/*
 * Lazily maps a source sequence. Nothing runs until iteration starts, and each next() pulls one
 * source element and returns the transformer's result for it.
 */
package app.sequences;

import function.Function1;

import java.util.Iterator;

import markers.KMappedMarker;

public final class TransformingSequence<T, R> implements Sequence<R> {

    public final Sequence<T> source;
    public final Function1<T, R> transformer;

    public TransformingSequence(Sequence<? extends T> sequence, Function1<? super T, ? extends R> function) {
        source = (Sequence<T>) sequence;
        transformer = (Function1<T, R>) function;
    }

    @Override
    public Iterator<R> iterator() {
        final class TransformingIterator implements Iterator<R>, KMappedMarker {

            // The iterator of the source sequence to iterate over it.
            final Iterator<T> iterator;

            TransformingIterator() {
                // Each iterator() call starts a fresh source iterator, so iterations are
                // independent unless the source allows only one.
                this.iterator = (TransformingSequence.this.source.iterator());
            }

            /**
             * When the source is exhausted, next fails with whatever the source iterator throws.
             */
            @Override
            public R next() {
                // passes the next source element to the transformer
                // and returns the transformed item.
                return transformer.invoke(this.iterator.next());
            }

            @Override
            public boolean hasNext() {
                // Asks only the source, so hasNext never calls the transformer. A source of three
                // items yields exactly three results.
                return this.iterator.hasNext();
            }

            @Override
            public void remove() {
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            }
        }

        return new TransformingIterator();
    }
}
