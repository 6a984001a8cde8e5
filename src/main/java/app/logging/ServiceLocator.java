/*
 * Gives process-wide access to one Settings object. The single INSTANCE wraps an InstanceSupplier
 * over DefaultSettings through AppUtils.wrapSerializable at construction, and getSettings forwards
 * to that wrapper.
 */
package app.logging;

import utils.AppUtils;

public final class ServiceLocator implements SettingsSupplier {

    public static final ServiceLocator INSTANCE = new ServiceLocator();

    public final SettingsSupplier delegate;

    public ServiceLocator() {
        DefaultSettings storage = new DefaultSettings();
        InstanceSupplier builder = new InstanceSupplier(storage);
        delegate = AppUtils.wrapSerializable(builder);
    }

    @Override
    public final Settings getSettings() {
        return (Settings) delegate.getSettings();
    }

    /**
     * Forces a read of the settings and returns true whenever read() returns without throwing.
     */
    public static boolean checkReady() {
        Settings settings = INSTANCE.getSettings();
        settings.read();
        return true;
    }
}
