/*
 * Builds Firebase components on request by switching on a fixed kind. Kind 0 returns the result of
 * AbtRegistrar.a for the container, and every other kind returns RemoteConfigRegistrar.a; the two
 * shared constants cover both branches.
 */
package app.firebase;

import com.google.firebase.abt.component.AbtRegistrar;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.remoteconfig.RemoteConfigRegistrar;

public final class RegistrarFactory implements ComponentFactory {

    public static final RegistrarFactory ABT_FACTORY = new RegistrarFactory(0);
    public static final RegistrarFactory REMOTE_CONFIG_FACTORY = new RegistrarFactory(1);

    public final int kind;

    public RegistrarFactory(int index) {
        this.kind = index;
    }

    @Override
    public final Object create(ComponentContainer componentContainer) {
        // Only 0 is matched explicitly, so a factory built with 1 or any other number takes the
        // remote-config branch.
        switch (kind) {
            case 0:
                return AbtRegistrar.a(componentContainer);
            default:
                return RemoteConfigRegistrar.a(componentContainer);
        }
    }
}
