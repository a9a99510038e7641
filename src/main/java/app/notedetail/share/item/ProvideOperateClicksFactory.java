package app.notedetail.share.item;

import app.entities2.ShareEntry;

import m.m.Factory;
import m.m.Preconditions;

import p.a.b0_2;

import s.Triple;

/**
 * Factory for the update stream of triples, taken from getUpdateObservable and injected as the
 * item's update observable.
 */
public final class ProvideOperateClicksFactory implements Factory<b0_2<Triple<s.t2.t.a<Integer>, ShareEntry, Object>>> {
    private final ShareDialogViewBuilder.ShareDialogRouterBuilder module;

    public ProvideOperateClicksFactory(ShareDialogViewBuilder.ShareDialogRouterBuilder module) {
        this.module = module;
    }

    @Override
    public b0_2<Triple<s.t2.t.a<Integer>, ShareEntry, Object>> get() {
        return provideOperateClicks(module);
    }

    public static ProvideOperateClicksFactory create(ShareDialogViewBuilder.ShareDialogRouterBuilder module) {
        return new ProvideOperateClicksFactory(module);
    }

    /**
     * Null from getUpdateObservable throws; ShareOperateComponent caches the result through
     * DoubleCheck.
     */
    public static b0_2<Triple<s.t2.t.a<Integer>, ShareEntry, Object>> provideOperateClicks(ShareDialogViewBuilder.ShareDialogRouterBuilder instance) {
        return Preconditions.checkNotNull(instance.getUpdateObservable(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
