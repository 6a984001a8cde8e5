/*
 * Factory whose get builds a fresh Client on every call, with a holder giving one shared supplier.
 */
package app.analytics;

import factory.InstanceFactory;

public final class ClientSupplier implements InstanceFactory {

    @Override
    public Object get() {
        return new Client();
    }

    public static final class ClientSupplierHolder {
        public static final ClientSupplier INSTANCE = new ClientSupplier();
    }
}
