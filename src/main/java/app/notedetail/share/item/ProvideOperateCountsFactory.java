package app.notedetail.share.item;

import app.recyclerview.inject.LifecycleEvent;

import m.m.Factory;
import m.m.Preconditions;

import p.a.b0_2;

import s.Pair;

/**
 * Factory for the lifecycle stream, pairs of a LifecycleEvent with an Integer, taken from
 * getLifecycleObservable.
 */
public final class ProvideOperateCountsFactory implements Factory<b0_2<Pair<LifecycleEvent, Integer>>> {
    private final ShareDialogViewBuilder.ShareDialogRouterBuilder module;

    public ProvideOperateCountsFactory(ShareDialogViewBuilder.ShareDialogRouterBuilder module) {
        this.module = module;
    }

    @Override
    public b0_2<Pair<LifecycleEvent, Integer>> get() {
        return provideOperateCounts(module);
    }

    public static ProvideOperateCountsFactory create(ShareDialogViewBuilder.ShareDialogRouterBuilder module) {
        return new ProvideOperateCountsFactory(module);
    }

    /**
     * Null from getLifecycleObservable throws with the non-null provides message;
     * ShareOperateComponent wraps this in DoubleCheck.
     */
    public static b0_2<Pair<LifecycleEvent, Integer>> provideOperateCounts(ShareDialogViewBuilder.ShareDialogRouterBuilder instance) {
        return Preconditions.checkNotNull(instance.getLifecycleObservable(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
