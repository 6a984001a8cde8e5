/*
 * Helpers that compare and rewrite strings, with optional case-insensitivity. regionMatches wraps
 * String.regionMatches and backs the case-insensitive forms of startsWith and endsWith. isBlank
 * tests each character with FileUtils.isWhitespace, and replace substitutes every occurrence found
 * through TextSearch.indexOf. The int mask parameters carry default-argument flags: a set bit
 * resets ignoreCase to false before it is used.
 */
package util.text;

import app.compat.FileUtils;

import collections.IntIterator;

import java.util.Collection;

import ranges.IntProgression;
import ranges.IntProgressionIterator;
import ranges.IntRange;

import runtime.Intrinsics;

public class StringsKt extends TextKt {
    public static final boolean regionMatches(String text, int thisOffset, String other, int otherOffset, int length, boolean ignoreCase) {
        Intrinsics.checkNotNullParameter(text, "<this>");
        Intrinsics.checkNotNullParameter(other, "other");
        // The overload that takes ignoreCase is used only when ignoring case; otherwise the plain
        // case-sensitive comparison runs.
        return !ignoreCase ? text.regionMatches(thisOffset, other, otherOffset, length) : text.regionMatches(ignoreCase, thisOffset, other, otherOffset, length);
    }

    public static final boolean isBlank(CharSequence text) {
        Intrinsics.checkNotNullParameter(text, "<this>");
        boolean result;
        if (text.length() != 0) {
            IntProgression range = new IntRange(0, text.length() - 1);
            // A range that is an empty Collection counts as blank, the same as empty text.
            if (!(range instanceof Collection) || !((Collection<?>) range).isEmpty()) {
                IntIterator iterator = range.iterator();

                while (true) {
                    if (!((IntProgressionIterator) iterator).hasNext) {
                        result = true;
                        break;
                    }

                    int index = iterator.nextInt();
                    char it = text.charAt(index);
                    // The first character that fails FileUtils.isWhitespace ends the scan with
                    // false; reaching the end without one gives true.
                    if (!FileUtils.isWhitespace(it)) {
                        result = false;
                        break;
                    }
                }
            } else {
                result = true;
            }
        } else {
            result = true;
        }

        return result;
    }

    public static final boolean equalsWithCase(String text, String other, boolean ignoreCase) {
        // Two nulls are equal, while a null and a non-null are not, whatever ignoreCase says.
        return text == null ? other == null : (!ignoreCase ? text.equals(other) : text.equalsIgnoreCase(other));
    }

    public static boolean startsWith(String text, String prefix, boolean ignoreCase, int mask) {
        // Bit 2 set means ignoreCase was not given, so it is forced to false: mask 2 with
        // ignoreCase true still compares case-sensitively.
        if ((mask & 2) != 0) ignoreCase = false;
        Intrinsics.checkNotNullParameter(text, "<this>");
        return !ignoreCase ? text.startsWith(prefix) : regionMatches(text, 0, prefix, 0, prefix.length(), ignoreCase);
    }

    public static boolean endsWith(String text, String suffix, boolean ignoreCase, int mask) {
        if ((mask & 2) != 0) ignoreCase = false;
        // For a suffix longer than the text, the start offset is negative, and
        // String.regionMatches then returns false.
        return !ignoreCase ? text.endsWith(suffix) : regionMatches(text, text.length() - suffix.length(), suffix, 0, suffix.length(), ignoreCase);
    }

    public static String replace(String text, String oldValue, String newValue, boolean ignoreCase, int mask) {
        int index = 0;
        // Bit 4 plays the same role for ignoreCase here that bit 2 plays in startsWith and
        // endsWith.
        if ((mask & 4) != 0) ignoreCase = false;
        Intrinsics.checkNotNullParameter(text, "<this>");
        int occurrence = TextSearch.indexOf(text, oldValue, 0, ignoreCase);
        if (occurrence >= 0) {
            int oldLength = oldValue.length();
            // Step past each match; an empty search value still moves forward by one
            int searchStep = 1;
            if (oldLength >= 1) {
                searchStep = oldLength;
            }
            int remaining = text.length() - oldLength;
            // The initial capacity is the length with one match replaced. A negative sum means the
            // int total overflowed, so OutOfMemoryError is thrown.
            int newLength = newValue.length() + remaining;
            if (newLength < 0) {
                throw new OutOfMemoryError();
            }

            StringBuilder builder = new StringBuilder(newLength);

            do {
                // Copies the text from the end of the previous match up to this match, then the
                // replacement. Example: replacing - with + in a-b-c finds 1, then 3, then nothing,
                // building a+b+c.
                builder = builder.append(text, index, occurrence).append(newValue);
                index = occurrence + oldLength;
                // Only an empty search value can match at the very end of the text; stopping here
                // keeps the next search from starting past it.
                if (occurrence >= text.length()) {
                    break;
                }

                occurrence = TextSearch.indexOf(text, oldValue, occurrence + searchStep, ignoreCase);
            } while (occurrence > 0);

            String result = builder.append(text, index, text.length()).toString();
            Intrinsics.checkNotNullExpressionValue(result, "stringBuilder.append(this, i, length).toString()");
            return result;
        }

        // When there is no occurrence, the input string itself is returned.
        return text;
    }
}
