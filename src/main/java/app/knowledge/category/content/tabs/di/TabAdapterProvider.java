package app.knowledge.category.content.tabs.di;

import app.knowledge.category.content.tabs.di.CategoryTabBuilder.CategoryTabModule;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

/**
 * Factory for the l.h.a.h_2 binding, taken from the module's getEventRelay() method.
 */
public final class TabAdapterProvider implements Factory<l.h.a.h_2> {
    private final CategoryTabModule module;

    public TabAdapterProvider(CategoryTabModule module) {
        this.module = module;
    }

    @Override
    public l.h.a.h_2 get() {
        return provideAdapter(module);
    }

    public static TabAdapterProvider create(CategoryTabModule module) {
        return new TabAdapterProvider(module);
    }

    /**
     * Fails fast with NullPointerException if getEventRelay() returns null.
     */
    public static l.h.a.h_2 provideAdapter(CategoryTabModule instance) {
        return Preconditions.checkNotNull(instance.getEventRelay(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
