/*
 * Dagger factory that obtains the MultiTypeAdapter from DevelopModule.provideViewState each time
 * get is called, without caching; the component wraps it so one adapter is reused.
 */
package app.develop;

import dagger.internal.Preconditions;

public final class AdapterProvider implements dagger.internal.Factory<com.drakeet.multitype.MultiTypeAdapter> {
    private final DevelopBuilder.DevelopModule module;

    public AdapterProvider(DevelopBuilder.DevelopModule developModule) {
        this.module = developModule;
    }

    public static AdapterProvider create(DevelopBuilder.DevelopModule developModule) {
        return new AdapterProvider(developModule);
    }

    public static com.drakeet.multitype.MultiTypeAdapter provideInstance(DevelopBuilder.DevelopModule developModule) {
        com.drakeet.multitype.MultiTypeAdapter provideViewState = developModule.provideViewState();
        Preconditions.checkNotNull(provideViewState, "Cannot return null from a non-@Nullable @Provides method");
        return provideViewState;
    }

    @Override
    public com.drakeet.multitype.MultiTypeAdapter get() {
        return provideInstance(this.module);
    }
}
