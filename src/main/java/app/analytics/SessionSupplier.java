/*
 * Factory whose get builds a fresh Session on every call, with a holder giving one shared
 * supplier.
 */
package app.analytics;

import factory.InstanceFactory;

public final class SessionSupplier implements InstanceFactory {

    @Override
    public Object get() {
        return new Session();
    }

    public static final class SessionSupplierHolder {
        public static final SessionSupplier INSTANCE = new SessionSupplier();
    }
}
