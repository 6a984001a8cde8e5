/*
 * Predicate that answers true only for null. In FlaggedFilterSequence with sendWhen false, it
 * keeps only non-null items. INSTANCE2 is the shared instance.
 */
package app.sequences;

import function.Function1;

import lambdas.Lambda;

public final class IsNullPredicate extends Lambda<Object> implements Function1<Object,Boolean> {

    public static final IsNullPredicate INSTANCE2;

    static {
        IsNullPredicate isNullPredicate = new IsNullPredicate();
        INSTANCE2 = isNullPredicate;
    }

    public IsNullPredicate() {
        super(1);
    }

    public final Boolean invoke(Object obj) {
        return Boolean.valueOf(obj == null);
    }
}
