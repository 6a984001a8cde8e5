/*
 * Options singleton for the sign-in client API that carries no state of its own. Its hash comes
 * from a fixed nine-slot array of false flags and nulls, so every instance hashes alike. Its
 * equals accepts only DefaultSignInOptions and then compares fixed null pairs, so the result never
 * depends on either instance's fields.
 */
package app.signin;

import java.util.Arrays;
import java.util.Objects;

import api.ClientApi;
import common.ObjectUtil;

public final class DefaultSignInOptions implements ClientApi.Options {
    public static final DefaultSignInOptions INSTANCE = new DefaultSignInOptions();

    @Override
    public final int hashCode() {
        // All slots are constants, so every call on every instance gives the same hash.
        Object[] objArr = new Object[9];
        Boolean bool = Boolean.FALSE;
        objArr[0] = bool;
        objArr[1] = bool;
        objArr[2] = null;
        objArr[3] = bool;
        objArr[4] = bool;
        objArr[5] = null;
        objArr[6] = null;
        objArr[7] = null;
        objArr[8] = null;
        return Arrays.hashCode(objArr);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof DefaultSignInOptions)) {
            return false;
        }
        Objects.requireNonNull((DefaultSignInOptions) obj);
        // Five null-to-null checks are chained with short-circuiting; the first one that reports
        // unequal makes the method return false.
        boolean firstEqual = ObjectUtil.equal(null, null);
        if (firstEqual && ObjectUtil.equal(null, null)) {
            boolean thirdEqual = ObjectUtil.equal(null, null);
            if (thirdEqual && ObjectUtil.equal(null, null)) {
                return ObjectUtil.equal(null, null);
            }
            return false;
        }
        return false;
    }
}
