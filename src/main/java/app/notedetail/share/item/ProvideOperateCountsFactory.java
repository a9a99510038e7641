/*
 * Provides an Observable of LifecycleEvent and Integer pairs from the router module's
 * getLifecycleObservable; items receive it through injectLifecycleObservable.
 */
package app.notedetail.share.item;

import app.recyclerview.inject.LifecycleEvent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import kotlin.Pair;

public final class ProvideOperateCountsFactory implements Factory<Observable<Pair<LifecycleEvent, Integer>>> {
    private final ShareDialogViewBuilder.ShareDialogRouterBuilder module;

    public ProvideOperateCountsFactory(ShareDialogViewBuilder.ShareDialogRouterBuilder module) {
        this.module = module;
    }

    @Override
    public Observable<Pair<LifecycleEvent, Integer>> get() {
        return provideOperateCounts(module);
    }

    public static ProvideOperateCountsFactory create(ShareDialogViewBuilder.ShareDialogRouterBuilder module) {
        return new ProvideOperateCountsFactory(module);
    }

    public static Observable<Pair<LifecycleEvent, Integer>> provideOperateCounts(ShareDialogViewBuilder.ShareDialogRouterBuilder instance) {
        // Nothing is transformed: the observable is returned as the module built it. Only a null
        // result is rejected, with NullPointerException carrying this message.
        return Preconditions.checkNotNull(instance.getLifecycleObservable(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
