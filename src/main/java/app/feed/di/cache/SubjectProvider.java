/*
 * Supplies the footer component's (lifecycle event, position) observable. PageComponentImpl wraps
 * one instance in DoubleCheck.provider, so getLifecycleObservable is normally read once per
 * component.
 */
package app.feed.di.cache;

import app.recyclerview.inject.LifecycleEvent;
import app.feed.di.cache.FootRouter.FootInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import kotlin.Pair;

/**
 * Factory for the (lifecycle event, position) observable taken from the interactor's
 * getLifecycleObservable on each get; a null is handed to Preconditions.checkNotNull.
 */
public final class SubjectProvider implements Factory<Observable<Pair<LifecycleEvent, Integer>>> {
    private final FootInteractor component;

    public SubjectProvider(FootInteractor component2) {
        this.component = component2;
    }

    @Override
    public Observable<Pair<LifecycleEvent, Integer>> get() {
        return provideSubject(this.component);
    }

    /**
     * create and the constructor are equivalent; PageComponentImpl uses create.
     */
    public static SubjectProvider create(FootInteractor component2) {
        return new SubjectProvider(component2);
    }

    public static Observable<Pair<LifecycleEvent, Integer>> provideSubject(FootInteractor component2) {
        // A null from the interactor throws NullPointerException with this message, so the
        // wrapping provider never caches a null.
        return Preconditions.checkNotNull(component2.getLifecycleObservable(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
