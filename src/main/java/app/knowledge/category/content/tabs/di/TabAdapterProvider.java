/*
 * Turns CategoryTabModule.getEventRelay() into a Factory of MultiTypeAdapter, and get() goes
 * through the static provideAdapter so both entry points share the same null check.
 */
package app.knowledge.category.content.tabs.di;

import app.knowledge.category.content.tabs.di.CategoryTabBuilder.CategoryTabModule;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

/**
 * Factory for the com.drakeet.multitype.MultiTypeAdapter binding, taken from the module's getEventRelay() method.
 */
public final class TabAdapterProvider implements Factory<com.drakeet.multitype.MultiTypeAdapter> {
    private final CategoryTabModule module;

    public TabAdapterProvider(CategoryTabModule module) {
        this.module = module;
    }

    @Override
    public com.drakeet.multitype.MultiTypeAdapter get() {
        return provideAdapter(module);
    }

    public static TabAdapterProvider create(CategoryTabModule module) {
        return new TabAdapterProvider(module);
    }

    public static com.drakeet.multitype.MultiTypeAdapter provideAdapter(CategoryTabModule instance) {
        // No caching happens here, because each call asks the module again; the tab component's
        // DoubleCheck wrapper is what keeps one adapter per component.
        return Preconditions.checkNotNull(instance.getEventRelay(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
