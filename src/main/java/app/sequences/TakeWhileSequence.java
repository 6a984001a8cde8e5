package app.sequences;

import function.Function1;

import java.util.Iterator;
import java.util.NoSuchElementException;

import markers.KMappedMarker;

public final class TakeWhileSequence<T> implements Sequence<T> {

    public final Sequence<T> source;

    public final Function1<T, Boolean> predicate;


    /**
     * Yields elements of the source sequence as long as they satisfy the predicate;
     * iteration stops at the first element that does not.
     * @param sequence the source sequence
     * @param predicate the condition each element must meet
     */
    public TakeWhileSequence(Sequence<? extends T> sequence, Function1<? super T, Boolean> predicate) {
        source = (Sequence<T>) sequence;
        this.predicate = (Function1<T, Boolean>) predicate;
    }

    /**
     * iterates over the leading elements lazily
     * @return an iterator over the leading elements that satisfy the predicate
     */
    public Iterator<T> iterator() {
        return new TakeWhileIterator(this);
    }

    public final class TakeWhileIterator implements Iterator<T>, KMappedMarker {
        /**
         * Uses the same states as the filter iterator: -1 means no lookahead yet, 1 means nextItem
         * is ready, and 0 means done.
         */
        public int state;
        public final Iterator<T> iterator;
        public T nextItem;
        public final TakeWhileSequence<T> outer;

        public TakeWhileIterator(TakeWhileSequence<T> sequence) {
            this.outer = sequence;
            this.iterator = sequence.source.iterator();
            this.state = -1;
        }

        /**
         * One failing element ends the iteration for good. That element is consumed from the
         * source and is never returned.
         */
        public final void advance() {
            if (iterator.hasNext()) {
                T item = iterator.next();
                if (((Boolean)this.outer.predicate.invoke(item)).booleanValue()) {
                    this.state = 1;
                    this.nextItem = item;
                    return;
                }
            }
            // Reached both when the source is exhausted and at the first failing element. Nothing
            // resets the state from 0.
            this.state = 0;
        }

        public boolean hasNext() {
            if (this.state == -1) {
                this.advance();
            }
            return this.state == 1;
        }

        public T next() {
            if (this.state == -1) {
                this.advance();
            }

            if (this.state == 0) {
                throw new NoSuchElementException();
            } else {
                T result = this.nextItem;
                // Drops the reference to the returned element; -1 makes the next call pull one
                // more source element.
                this.nextItem = null;
                this.state = -1;
                return result;
            }
        }

        @Override
        public void remove() {
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }
}
