/*
 * Supplies the collection item lifecycle stream of LifecycleEvent and Integer pairs from the
 * module's provideLifecycleObservable. get delegates to the static method on every call and does
 * no caching of its own. A null result from the module throws NullPointerException with the fixed
 * message.
 */
package knowledge.collection.builder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.recyclerview.inject.LifecycleEvent;

import io.reactivex.Observable;

import kotlin.Pair;

public final class LifecycleObservableFactory implements Factory<Observable<Pair<LifecycleEvent, Integer>>> {
    private final CollectionViewBuilder.CollectionModule module;

    public LifecycleObservableFactory(final CollectionViewBuilder.CollectionModule module) {
        this.module = module;
    }

    public static LifecycleObservableFactory create(final CollectionViewBuilder.CollectionModule module) {
        return new LifecycleObservableFactory(module);
    }

    public static Observable<Pair<LifecycleEvent, Integer>> provideLifecycleObservable(final CollectionViewBuilder.CollectionModule instance) {
        return Preconditions.checkNotNull(instance.provideLifecycleObservable(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Observable<Pair<LifecycleEvent, Integer>> get() {
        return provideLifecycleObservable(module);
    }
}
