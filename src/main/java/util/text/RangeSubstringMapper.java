/*
 * Function object that turns an IntRange into the matching slice of a captured text through
 * TextSearch.substring.
 */
package util.text;

import function.Function1;

import lambdas.Lambda;

import ranges.IntRange;

import runtime.Intrinsics;

public final class RangeSubstringMapper extends Lambda implements Function1 {
    /**
     * Fixed at construction; every invoke slices this same text.
     */
    public final CharSequence text;

    @Override
    public Object invoke(Object value) {
        IntRange it = (IntRange) value;
        Intrinsics.checkNotNullParameter(it, "it");
        return TextSearch.substring(this.text, it);
    }

    public RangeSubstringMapper(CharSequence text) {
        super(1);
        this.text = text;
    }
}
