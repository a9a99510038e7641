package app.feed.di.cache;

import app.feed.di.cache.FootRouter.FootInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import kotlin.Triple;
import kotlin.jvm.functions.Function0;

/**
 * Factory for the (position supplier, FooterItem, payload) update observable taken from
 * getUpdateObservable on each get; a null value is handed to Preconditions.checkNotNull with the non-null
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
        return Preconditions.checkNotNull(component2.getUpdateObservable(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
