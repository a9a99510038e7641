/*
 * Dagger factory that produces the HostActivity by asking DevelopModule.provideActivity on every
 * get; it keeps no cached instance, so single-instance behaviour comes from whatever wraps it.
 */
package app.develop;

import dagger.internal.Preconditions;

public final class ActivityProvider implements dagger.internal.Factory<app.base.HostActivity> {
    private final DevelopBuilder.DevelopModule module;

    public ActivityProvider(DevelopBuilder.DevelopModule developModule) {
        this.module = developModule;
    }

    public static ActivityProvider create(DevelopBuilder.DevelopModule developModule) {
        return new ActivityProvider(developModule);
    }

    /**
     * Static so the value can be obtained without a factory instance; a null from the module
     * throws NullPointerException here instead of reaching the injected field.
     */
    public static app.base.HostActivity provideInstance(DevelopBuilder.DevelopModule developModule) {
        app.base.HostActivity provideActivity = developModule.provideActivity();
        Preconditions.checkNotNull(provideActivity, "Cannot return null from a non-@Nullable @Provides method");
        return provideActivity;
    }

    @Override
    public app.base.HostActivity get() {
        return provideInstance(this.module);
    }
}
