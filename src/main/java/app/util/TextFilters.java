/*
 * Input filters that strip unwanted characters from typed or pasted text, one for emoji-range
 * characters and one for characters not allowed in file names. Each pattern is compiled on the
 * first filter call and cached in a static field shared by all filter instances.
 */
package app.util;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.jvm.internal.Intrinsics;

public final class TextFilters {

    public static Pattern fileNamePattern;
    public static Pattern emojiPattern;

    public static final class EmojiFilter implements InputFilter {

        public EmojiFilter() {
            super();
        }

        @Override
        public CharSequence filter(CharSequence charSequence, int start, int end, Spanned dest, int dstart, int dend) {
            Matcher matcher;
            if (null == emojiPattern) {
                emojiPattern = Pattern.compile("[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]",
                        Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);
            }
            Pattern pattern = emojiPattern;
            Intrinsics.checkNotNull(pattern);
            Matcher matcher2 = pattern.matcher(charSequence);
            Intrinsics.checkNotNullExpressionValue(matcher2, "checkPattern2().matcher(charSequence)");
            matcher = matcher2;
            // Returning null tells the text view to accept the input unchanged; otherwise the
            // input with every match removed replaces it.
            if (!matcher.find()) {
                return null;
            }
            return matcher.replaceAll("");
        }

    }

    public static final class FileNameFilter implements InputFilter {

        public FileNameFilter() {
            super();
        }

        @Override
        public CharSequence filter(CharSequence charSequence, int start, int end, Spanned dest, int dstart, int dend) {
            Matcher matcher;
            if (null == fileNamePattern) {
                // Matches slash, backslash, colon, asterisk, question mark, angle brackets,
                // vertical bar and double quote.
                fileNamePattern = Pattern.compile("[/\\\\:*?<>|\"]");
            }
            Pattern pattern = fileNamePattern;
            Intrinsics.checkNotNull(pattern);
            Matcher matcher2 = pattern.matcher(charSequence);
            Intrinsics.checkNotNullExpressionValue(matcher2, "checkPattern1().matcher(charSequence)");
            matcher = matcher2;
            // For example, pasting "a/b?.pdf" finds a match and returns "ab.pdf", while typing "a"
            // finds none and returns null.
            if (!matcher.find()) {
                return null;
            }
            return matcher.replaceAll("");
        }

    }
}
