package app.cards.user;

import app.recyclerview.inject.LifecycleEvent;
import app.cards.user.SingleUserCardBuilder.SingleUserCardModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import kotlin.Pair;

/**
 * Factory for the module's (lifecycle event, position) observable; the component in this package
 * does not use it, and a null result is handed to Preconditions.checkNotNull.
 */
public final class RecommendSubjectProvider implements Factory<Observable<Pair<LifecycleEvent, Integer>>> {
    private final SingleUserCardModule module;

    public RecommendSubjectProvider(SingleUserCardModule module2) {
        this.module = module2;
    }

    @Override
    public Observable<Pair<LifecycleEvent, Integer>> get() {
        return provideRecommendSubject(this.module);
    }

    public static RecommendSubjectProvider create(SingleUserCardModule module2) {
        return new RecommendSubjectProvider(module2);
    }

    public static Observable<Pair<LifecycleEvent, Integer>> provideRecommendSubject(SingleUserCardModule module2) {
        return Preconditions.checkNotNull(module2.provideLifecycleObservable(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
