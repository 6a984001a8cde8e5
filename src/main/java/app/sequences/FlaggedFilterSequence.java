package app.sequences;

import function.Function1;

import java.util.Iterator;
import java.util.NoSuchElementException;

import markers.KMappedMarker;

/**
 * Lazily keeps the source elements whose predicate result equals sendWhen. With true it keeps the
 * matches; with false it keeps the non-matches.
 */
public final class FlaggedFilterSequence<T> implements Sequence<T> {

    public final Sequence<T> source;

    public final boolean sendWhen;

    public final Function1<T, Boolean> predicate;

    public FlaggedFilterSequence(Sequence<? extends T> sequence, boolean sendWhen, Function1<? super T, Boolean> predicate) {
        this.source = (Sequence<T>)sequence;
        this.sendWhen = sendWhen;
        this.predicate = (Function1<T, Boolean>)predicate;
    }

    public Iterator<T> iterator() {
        // create a new iterator for this FlaggedFilterSequence
        return new FlaggedFilterIterator(this);
    }

    public final class FlaggedFilterIterator implements Iterator<T>, KMappedMarker {

        /**
         * -1 means no lookahead has happened yet, 1 means nextItem holds a kept element, and 0
         * means the source is exhausted.
         */
        public int state;

        public final Iterator<T> iterator;

        public T nextItem;

        public final FlaggedFilterSequence<T> outer;

        /**
         * constructor initializes the iterator by getting the source iterator,
         * and sets the initial state to -1, which signals that the next item needs to be found.
         * @param sequence the sequence whose source is iterated
         */
        public FlaggedFilterIterator(FlaggedFilterSequence<T> sequence) {
            this.outer = sequence;
            this.iterator = sequence.source.iterator();
            this.state = -1;
        }

        /**
         * Pulls from the source until one element passes the sendWhen test or the source runs out.
         * Elements that fail are consumed and dropped.
         */
        public final void advance() {
            // loop through the source iterator items and check the predicate
            int state;
            while(true) {
                if (!this.iterator.hasNext()) {
                    // State 0 is final, because hasNext and next only call advance while the state
                    // is -1.
                    state = 0;
                    break;
                }
                T item = this.iterator.next();
                Object res = this.outer.predicate.invoke(item);
                if (((Boolean)res).booleanValue() == outer.sendWhen) {
                    state = 1;
                    this.nextItem = item;
                    break;
                }
            }

            this.state = state;
        }

        /**
         * checks if next item exists
         * @return true if a matching item is available
         */
        public boolean hasNext() {
            // If the state is -1 (meaning the next item hasn't been checked yet), calls advance()
            // Otherwise, it returns true if the state is 1 (meaning there's a next item)
            if (this.state == -1) {
                // Looking ahead only from -1 makes repeated hasNext calls consume no further
                // source elements.
                this.advance();
            }

            return this.state == 1;
        }

        /**
         * returns the next item whose predicate result equals sendWhen.
         * @return the next matching item
         */
        public T next() {
            // If the state is -1, calls advance() to find the next valid item.
            if (this.state == -1) {
                this.advance();
            }

            if (this.state == 0) {
                // if state is 0, it throws a NoSuchElementException, meaning no more items are available.
                throw new NoSuchElementException();
            } else {
                // If there is a valid item, it returns the next item and resets the state to -1, so advance() can be called again.
                T res = this.nextItem;
                // Clearing nextItem stops the iterator from holding a reference to an element it
                // has already handed out.
                this.nextItem = null;
                // Back at -1, the next hasNext or next pulls from the source again.
                this.state = -1;
                return res;
            }
        }

        @Override
        public void remove() {
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }

}
