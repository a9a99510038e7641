package app.cards.user;

import app.entities2.User2;
import app.cards.user.SingleUserCardBuilder.SingleUserCardModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import kotlin.Triple;
import kotlin.jvm.functions.Function0;

/**
 * Factory for the module's (position supplier, User2, payload) update observable, read on each
 * get; a null result is handed to Preconditions.checkNotNull with the non-null provides message.
 */
public final class ViewUpdateObservableProvider implements Factory<Observable<Triple<Function0<Integer>, User2, Object>>> {
    private final SingleUserCardModule module;

    public ViewUpdateObservableProvider(SingleUserCardModule module2) {
        this.module = module2;
    }

    @Override
    public Observable<Triple<Function0<Integer>, User2, Object>> get() {
        return provideUpdateObservable(this.module);
    }

    public static ViewUpdateObservableProvider create(SingleUserCardModule module2) {
        return new ViewUpdateObservableProvider(module2);
    }

    public static Observable<Triple<Function0<Integer>, User2, Object>> provideUpdateObservable(SingleUserCardModule module2) {
        return Preconditions.checkNotNull(module2.provideUpdateObservable(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
