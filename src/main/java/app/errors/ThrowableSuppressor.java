/*
 * Adds one throwable to another's suppressed list through reflection. Throwable's addSuppressed
 * method is looked up once, in a nested holder class, and called only when it was found; otherwise
 * addSuppressed does nothing. Errors from the reflective call keep their type and propagate
 * without being declared.
 */
package app.errors;

import java.lang.reflect.Method;

import ob.c_2;

import p4.d_2;

public class ThrowableSuppressor {
    public void addSuppressed(Throwable receiver, Throwable suppressed) {

        try {
            // Reading this field first triggers the holder's static search, following Java class
            // initialization rules, so the search runs at most once per class loader.
            Method method = SuppressedMethodHolder.addSuppressedMethod;
            if (method != null) method.invoke(receiver, suppressed);
        } catch (Throwable throwable) {
            // An exception thrown by addSuppressed itself arrives wrapped in
            // InvocationTargetException and is rethrown as that wrapper.
            throw rethrow(throwable);
        }


    }

    public c_2 createReporter() {
        return new ob.b_2();
    }

    /**
     * The cast to T is erased, so any throwable, checked or not, escapes without a throws clause.
     * The RuntimeException return type only lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable cause) throws T {
        throw (T) cause;
    }

    public static final class SuppressedMethodHolder {
        public static final Method addSuppressedMethod;

        static {
            Method[] throwableMethods = Throwable.class.getMethods();
            d_2.h(throwableMethods, "throwableMethods");
            Method method = null;
            // Keeps the first public method for which both d_2.a checks pass. A method with zero
            // or several parameters compares null against Throwable.class.
            for (Method candidate : throwableMethods) {
                boolean matches = false;
                if (d_2.a(candidate.getName(), "addSuppressed")) {
                    Class<?>[] parameterTypes = candidate.getParameterTypes();
                    d_2.h(parameterTypes, "it.parameterTypes");
                    Object singleParameter = parameterTypes.length == 1 ? parameterTypes[0] : null;
                    matches = d_2.a(singleParameter, Throwable.class);
                }
                if (matches) {
                    method = candidate;
                    break;
                }
            }

            addSuppressedMethod = method;

            // getSuppressed is searched for, but the result is not kept
            int i = 0;
            while (i < throwableMethods.length && !d_2.a(throwableMethods[i].getName(), "getSuppressed")) {
                i++;
            }
        }

    }

}
