package app.develop;

import m.m.q_2;

/**
 * Provider over DevelopModule.provideActivity; each get calls the module anew.
 */
public final class ActivityProvider implements m.m.h_2<l.w.a.b.b> {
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
        q_2.c(provideActivity, "Cannot return null from a non-@Nullable @Provides method");
        return provideActivity;
    }

    @Override
    public l.w.a.b.b get() {
        return provideInstance(this.module);
    }
}
