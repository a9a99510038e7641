/*
 * Provides the lifecycle event stream for knowledge pages, made of LifecycleEvent and Integer
 * pairs, by reading the module's getLifecycleObservable. get delegates to the static
 * providePageEvents, so both return the same module result.
 */
package app.knowledge.page.inject;

import app.recyclerview.inject.LifecycleEvent;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.Observable;
import kotlin.Pair;

public final class PageEventsFactory implements Factory<Observable<Pair<LifecycleEvent, Integer>>> {

    private final KnowledgePagesViewBuilder.KnowledgePagesModule module;

    public PageEventsFactory(KnowledgePagesViewBuilder.KnowledgePagesModule module) {
        this.module = module;
    }

    public static PageEventsFactory create(KnowledgePagesViewBuilder.KnowledgePagesModule module){
        return new PageEventsFactory(module);
    }

    public static Observable<Pair<LifecycleEvent, Integer>> providePageEvents(KnowledgePagesViewBuilder.KnowledgePagesModule module) {
        // Nothing is cached here; each call asks the module again, and caching comes from
        // PageComponent's wrapper. A null result throws NullPointerException.
        return Preconditions.checkNotNull(module.getLifecycleObservable(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Observable<Pair<LifecycleEvent, Integer>> get() {
        return providePageEvents(this.module);
    }
}
