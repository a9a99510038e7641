package app.cards.user;

import app.recyclerview.inject.LifecycleEvent;
import app.cards.user.SingleUserCardBuilder.SingleUserCardRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import kotlin.Pair;

/**
 * Factory for the router's (lifecycle event, position) observable; the component in this package
 * does not use it, and a null result is handed to Preconditions.checkNotNull.
 */
public final class RecommendSubjectProvider implements Factory<Observable<Pair<LifecycleEvent, Integer>>> {
    private final SingleUserCardRouter module;

    public RecommendSubjectProvider(SingleUserCardRouter module2) {
        this.module = module2;
    }

    @Override
    public Observable<Pair<LifecycleEvent, Integer>> get() {
        return provideRecommendSubject(this.module);
    }

    public static RecommendSubjectProvider create(SingleUserCardRouter module2) {
        return new RecommendSubjectProvider(module2);
    }

    public static Observable<Pair<LifecycleEvent, Integer>> provideRecommendSubject(SingleUserCardRouter module2) {
        return Preconditions.checkNotNull(module2.provideLifecycleObservable(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
