/*
 * Dagger factory that supplies the host activity by asking the ContextModule for it on every get
 * call, with no caching of its own.
 */
package app.capa.permission;

import app.base.HostActivity;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityFactory implements Factory<HostActivity> {
    private final GrantPermissionBuilder.ContextModule module;

    public ActivityFactory(GrantPermissionBuilder.ContextModule module) {
        this.module = module;
    }

    @Override
    public HostActivity get() {
        return provideContext(module);
    }

    public static ActivityFactory create(GrantPermissionBuilder.ContextModule module) {
        return new ActivityFactory(module);
    }

    public static HostActivity provideContext(GrantPermissionBuilder.ContextModule instance) {
        // Throws NullPointerException with this message if provideActivity returns null, so
        // callers never receive a null activity.
        return Preconditions.checkNotNull(instance.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
