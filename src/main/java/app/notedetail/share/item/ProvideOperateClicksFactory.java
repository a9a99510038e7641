/*
 * Provides an Observable of Triple values from the router module's getUpdateObservable. Each value
 * holds a zero-argument function yielding an Integer, a ShareEntry and an untyped Object.
 */
package app.notedetail.share.item;

import app.entities2.ShareEntry;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import kotlin.Triple;

public final class ProvideOperateClicksFactory implements Factory<Observable<Triple<kotlin.jvm.functions.Function0<Integer>, ShareEntry, Object>>> {
    private final ShareDialogViewBuilder.ShareDialogRouterBuilder module;

    public ProvideOperateClicksFactory(ShareDialogViewBuilder.ShareDialogRouterBuilder module) {
        this.module = module;
    }

    @Override
    public Observable<Triple<kotlin.jvm.functions.Function0<Integer>, ShareEntry, Object>> get() {
        return provideOperateClicks(module);
    }

    public static ProvideOperateClicksFactory create(ShareDialogViewBuilder.ShareDialogRouterBuilder module) {
        return new ProvideOperateClicksFactory(module);
    }

    public static Observable<Triple<kotlin.jvm.functions.Function0<Integer>, ShareEntry, Object>> provideOperateClicks(ShareDialogViewBuilder.ShareDialogRouterBuilder instance) {
        // Items receive this observable as their update-date observable. The factory only forwards
        // it, and a null return throws NullPointerException.
        return Preconditions.checkNotNull(instance.getUpdateObservable(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
