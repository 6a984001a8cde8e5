package app.sequences;

import app.compat.SequencesBase;

import checks.Intrinsics;

import function.Function0;
import function.Function1;

import lambdas.Lambda;

import java.util.Iterator;

/**
 * converts an Iterator into a Sequence,
 * making it possible to lazily process elements without needing to traverse the entire collection at once.
 */
public class SequenceBuildersKt extends SequencesBase {

    /**
     * converts an Iterator into a Sequence
     * @param iterator the iterator that backs the sequence
     * @return a sequence over the iterator's elements
     * @param <T>
     */
    public static final <T> Sequence<T> asSequence(final Iterator<? extends T> iterator) {
        Intrinsics.i(iterator, "<this>");
        // Every iterator() call returns the same captured iterator, so a second traversal finds it
        // already consumed.
        Sequence sequence = new Sequence<T>() {
            @Override
            public Iterator<T> iterator() {
                return (Iterator<T>) (iterator);
            }
        };
        return sequence instanceof ConstrainedOnceSequence ? sequence : new ConstrainedOnceSequence(sequence);
    }

    /**
     * generateSequence function is responsible for creating a Sequence
     * based on a seed value and an iterator function (nextFunction).
     * @param seed the initial value ( can be null).
     * @param nextFunction a Function1, which computes the next value in the sequence based on the current one.
     * @return Sequence<T>
     * @param <T>
     */
    public static final <T> Sequence<T> generateSequence(T seed, Function1<? super T, ? extends T> nextFunction) {
        // Wraps the captured seed in a no-argument function so it can be passed to
        // GeneratorSequence.
        final class SeedProvider extends Lambda<T> implements Function0<T> {
            SeedProvider() {
                super(0);
            }

            @Override
            public final T invoke() {
                return (T) seed;
            }
        }

        // A null seed gives the shared empty sequence, so nextFunction is never called in that
        // case.
        return (Sequence<T>) (seed == null ? (Sequence<T>) EmptySequence.INSTANCE : (Sequence<T>) new GeneratorSequence<T>(new SeedProvider(), (Function1<? super T, T>) nextFunction));
    }

}
