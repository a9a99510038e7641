package app.knowledge.category;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.recyclerview.inject.LifecycleEvent;

import p.a.b0_2;

import s.m0;

/**
 * Pairs each lifecycle event with an Integer; unscoped, each get() calls the module again unless
 * wrapped.
 */
public final class LifecycleObservableFactory implements Factory<b0_2<m0<LifecycleEvent, Integer>>> {
    private final CategoryItemBuilder.CategoryItemModule module;

    public LifecycleObservableFactory(final CategoryItemBuilder.CategoryItemModule module) {
        this.module = module;
    }

    public static LifecycleObservableFactory create(final CategoryItemBuilder.CategoryItemModule module) {
        return new LifecycleObservableFactory(module);
    }

    public static b0_2<m0<LifecycleEvent, Integer>> provideLifecycleObservable(final CategoryItemBuilder.CategoryItemModule instance) {
        // The module must return a non-null lifecycle stream; null throws with this message, so
        // the controller never receives an absent stream.
        return Preconditions.checkNotNull(instance.getLifecycleObservable(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public b0_2<m0<LifecycleEvent, Integer>> get() {
        return provideLifecycleObservable(module);
    }
}
