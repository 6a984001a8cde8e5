/*
 * Finds the earliest occurrence of any delimiter from a list in a text, starting from a given
 * index. It returns a Pair of that index and the matched delimiter's length, or null when none
 * occurs. A case-sensitive search for a single delimiter goes to TextSearch.indexOfDefault. Every
 * other case walks the positions of an IntRange from the start to text.length() and, at each
 * position, tries the delimiters in list order. String input is compared with
 * StringsKt.regionMatches, and any other CharSequence with TextSearch.regionMatchesImpl.
 */
package util.text;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import core.Pair;

import function.Function2;

import lambdas.Lambda;

import ranges.IntProgression;
import ranges.IntRange;

import runtime.Intrinsics;

// Finds the first delimiter at or after the start index and yields its index and length.
public final class DelimiterIndexFinder extends Lambda implements Function2 {
    public final List<String> delimiters;
    public final boolean ignoreCase;

    /**
     * Worked example: for text a,b;c with comma and semicolon as delimiters and start 2, position
     * 2 holds b and matches neither, and position 3 matches the semicolon, so the result is the
     * pair 3 and 1.
     */
    @Override
    public Object invoke(Object receiver, Object startIndex) {
        CharSequence text = (CharSequence) receiver;
        int currentIndex = ((Number) startIndex).intValue();
        Intrinsics.checkNotNullParameter(text, "$this$$receiver");
        List<String> delimiters = this.delimiters;
        boolean ignoreCase = this.ignoreCase;
        Pair<Integer, Integer> result = null;
        Pair<Integer, String> found;
        search: {
            // The fast path applies only when case matters and there is exactly one delimiter; an
            // empty list, or ignoreCase true, takes the scanning branch.
            if (!ignoreCase && delimiters.size() == 1) {
                int size = delimiters.size();
                if (size == 0) {
                    throw new NoSuchElementException("List is empty.");
                }
                if (size != 1) {
                    throw new IllegalArgumentException("List has more than one element.");
                }
                String delimiter = delimiters.get(0);
                int index = TextSearch.indexOfDefault(text, delimiter, currentIndex, false, 4);
                if (index >= 0) {
                    Integer index2 = index;
                    found = new Pair<>(index2, delimiter);
                } else {
                    found = null;
                }
            } else {
                // A negative start is clamped to 0 so the scan never reads before the text.
                currentIndex = currentIndex < 0 ? 0 : currentIndex;
                IntProgression range = new IntRange(currentIndex, text.length());
                if (text instanceof String) {
                    int last = range.last;
                    int step = range.step;
                    // The scan runs only if the start has not passed last in the step direction;
                    // otherwise nothing is searched and the result is null.
                    if (step > 0 && currentIndex <= last || step < 0 && last <= currentIndex) {
                        while (true) {
                            // Delimiters are tried in list order and the first match at a position
                            // wins. With ab listed before a, the text abc yields length 2, but
                            // with a listed first it yields length 1.
                            Iterator<String> iterator = delimiters.iterator();
                            String match = null;
                            while (iterator.hasNext()) {
                                String candidate = iterator.next();
                                if (StringsKt.regionMatches(candidate, 0, (String) text, currentIndex, candidate.length(), ignoreCase)) {
                                    match = candidate;
                                    break;
                                }
                            }
                            if (match != null) {
                                Integer it1 = currentIndex;
                                found = new Pair<>(it1, match);
                                // Leaves the labelled block at once, skipping the assignments of
                                // null that follow the loops.
                                break search;
                            }
                            // Checked before stepping so the loop ends exactly on last instead of
                            // stepping past it.
                            if (currentIndex == last) {
                                break;
                            }
                            currentIndex += step;
                        }
                        found = null;
                    } else {
                        found = null;
                    }
                } else {
                    int last = range.last;
                    int step = range.step;
                    if (step > 0 && currentIndex <= last || step < 0 && last <= currentIndex) {
                        while (true) {
                            Iterator<String> iterator = delimiters.iterator();
                            String match = null;
                            while (iterator.hasNext()) {
                                String candidate = iterator.next();
                                if (TextSearch.regionMatchesImpl(candidate, 0, text, currentIndex, candidate.length(), ignoreCase)) {
                                    match = candidate;
                                    break;
                                }
                            }
                            if (match != null) {
                                Integer it1 = currentIndex;
                                found = new Pair<>(it1, match);
                                break search;
                            }
                            if (currentIndex == last) {
                                break;
                            }
                            currentIndex += step;
                        }
                        found = null;
                    } else {
                        found = null;
                    }
                }
            }
        }
        // Only the delimiter's length is kept, so callers get the index and length but not the
        // delimiter string.
        if (found != null) {
            Integer foundIndex = found.first;
            Integer foundLength = found.second.length();
            result = new Pair<>(foundIndex, foundLength);
        }
        return result;
    }

    public DelimiterIndexFinder(List<String> delimiters, boolean ignoreCase) {
        super(2);
        this.delimiters = delimiters;
        this.ignoreCase = ignoreCase;
    }
}
