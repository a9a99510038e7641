/*
 * Supplies the HostActivity, whatever the class name suggests, by calling
 * CategoryModule.provideActivity() on each get() and throwing NullPointerException if it returns
 * null. DaggerCategoryComponent caches it, so one activity serves both getActivity() and
 * injection.
 */
package app.knowledge.category.di;

import app.base.HostActivity;

import app.knowledge.category.di.CategoryBuilder.CategoryModule;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public final class EventBusProvider implements Factory<HostActivity> {
    private final CategoryModule module;

    public EventBusProvider(CategoryModule module) {
        this.module = module;
    }

    @Override
    public HostActivity get() {
        return provideEventBus(module);
    }

    public static EventBusProvider create(CategoryModule module) {
        return new EventBusProvider(module);
    }

    public static HostActivity provideEventBus(CategoryModule instance) {
        return Preconditions.checkNotNull(instance.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
