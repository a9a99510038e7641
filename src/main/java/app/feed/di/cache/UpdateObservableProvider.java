package app.feed.di.cache;

import app.feed.di.cache.FootRouter.FootInteractor;

import m.m.Factory;
import m.m.Preconditions;

import p.a.Observable;

import s.Triple;
import s.t2.t.Function0;

/**
 * Factory for the (position supplier, FooterItem, payload) update observable taken from
 * getUpdateObservable on each get; a null value is handed to Preconditions.c with the non-null
 * message.
 */
public final class UpdateObservableProvider implements Factory<Observable<Triple<Function0<Integer>, FooterItem, Object>>> {
    private final FootInteractor component;

    public UpdateObservableProvider(FootInteractor component2) {
        this.component = component2;
    }

    @Override
    public Observable<Triple<Function0<Integer>, FooterItem, Object>> get() {
        return provideUpdateObservable(this.component);
    }

    public static UpdateObservableProvider create(FootInteractor component2) {
        return new UpdateObservableProvider(component2);
    }

    public static Observable<Triple<Function0<Integer>, FooterItem, Object>> provideUpdateObservable(FootInteractor component2) {
        return Preconditions.c(component2.getUpdateObservable(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
