/*
 * Supplies the lifecycle stream for category item controllers, pairing a LifecycleEvent with an
 * Integer, from the module's getLifecycleObservable. get delegates to the static method on every
 * call. A null result from the module throws NullPointerException with the given message instead
 * of reaching the controller.
 */
package app.knowledge.category;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.recyclerview.inject.LifecycleEvent;

import io.reactivex.Observable;

import kotlin.Pair;

public final class LifecycleObservableFactory implements Factory<Observable<Pair<LifecycleEvent, Integer>>> {
    private final KnowledgeCategoryBuilder.CategoryItemModule module;

    public LifecycleObservableFactory(final KnowledgeCategoryBuilder.CategoryItemModule module) {
        this.module = module;
    }

    public static LifecycleObservableFactory create(final KnowledgeCategoryBuilder.CategoryItemModule module) {
        return new LifecycleObservableFactory(module);
    }

    public static Observable<Pair<LifecycleEvent, Integer>> provideLifecycleObservable(final KnowledgeCategoryBuilder.CategoryItemModule instance) {
        return Preconditions.checkNotNull(instance.getLifecycleObservable(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Observable<Pair<LifecycleEvent, Integer>> get() {
        return provideLifecycleObservable(module);
    }
}
