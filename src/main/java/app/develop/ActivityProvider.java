package app.develop;

import dagger.internal.Preconditions;

/**
 * Provider over DevelopModule.provideActivity; each get calls the module anew.
 */
public final class ActivityProvider implements dagger.internal.Factory<l.w.a.b.b> {
    private final Builder.DevelopModule module;

    public ActivityProvider(Builder.DevelopModule developModule) {
        this.module = developModule;
    }

    public static ActivityProvider create(Builder.DevelopModule developModule) {
        return new ActivityProvider(developModule);
    }

    public static l.w.a.b.b provideInstance(Builder.DevelopModule developModule) {
        l.w.a.b.b provideActivity = developModule.provideActivity();
        // Null from the module is rejected immediately with this message.
        Preconditions.checkNotNull(provideActivity, "Cannot return null from a non-@Nullable @Provides method");
        return provideActivity;
    }

    @Override
    public l.w.a.b.b get() {
        return provideInstance(this.module);
    }
}
