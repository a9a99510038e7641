/*
 * Dagger factory that yields the MultiTypeAdapter returned by the ProfileModule's tagAdapter().
 * get() does no caching itself, so each call reaches the module again unless the factory is
 * wrapped, as the component does with DoubleCheck.
 */
package app.profile.collect.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger Factory
 */
public final class TagAdapterFactory implements Factory<com.drakeet.multitype.MultiTypeAdapter> {
    private final CollectedListBuilder.ProfileModule module;

    public TagAdapterFactory(CollectedListBuilder.ProfileModule module) {
        this.module = module;
    }

    public static TagAdapterFactory create(CollectedListBuilder.ProfileModule module) {
        return new TagAdapterFactory(module);
    }

    /**
     * Fails with NullPointerException and the message if tagAdapter() returns null; otherwise it
     * returns that adapter unchanged.
     */
    public static com.drakeet.multitype.MultiTypeAdapter provideTagAdapter(CollectedListBuilder.ProfileModule instance) {
        return Preconditions.checkNotNull(instance.tagAdapter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public com.drakeet.multitype.MultiTypeAdapter get() {
        return provideTagAdapter(module);
    }
}
