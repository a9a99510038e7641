package app.develop;

import m.m.q_2;

/**
 * Provider over DevelopModule.provideViewState, exposed as the adapter type; each get calls the
 * module again.
 */
public final class AdapterProvider implements m.m.h_2<l.h.a.h_2> {
    private final Builder.DevelopModule module;

    public AdapterProvider(Builder.DevelopModule developModule) {
        this.module = developModule;
    }

    public static AdapterProvider create(Builder.DevelopModule developModule) {
        return new AdapterProvider(developModule);
    }

    public static l.h.a.h_2 provideInstance(Builder.DevelopModule developModule) {
        l.h.a.h_2 provideViewState = developModule.provideViewState();
        // Null from the module is rejected immediately with this message.
        q_2.c(provideViewState, "Cannot return null from a non-@Nullable @Provides method");
        return provideViewState;
    }

    @Override
    public l.h.a.h_2 get() {
        return provideInstance(this.module);
    }
}
