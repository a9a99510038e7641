package app.notedetail.share.di;

import l.h.a.h_2;

import m.m.Factory;
import m.m.Preconditions;

/**
 * Factory for the operate adapter, a separate binding from the share adapter though both have type
 * h_2.
 */
public final class ProvideOperateAdapterFactory implements Factory<h_2> {
    private final ShareBuilder.ShareInteractor module;

    public ProvideOperateAdapterFactory(ShareBuilder.ShareInteractor module) {
        this.module = module;
    }

    @Override
    public h_2 get() {
        return provideOperateAdapter(module);
    }

    public static ProvideOperateAdapterFactory create(ShareBuilder.ShareInteractor module) {
        return new ProvideOperateAdapterFactory(module);
    }

    /**
     * Null from getOperateAdapter throws with the non-null provides message.
     */
    public static h_2 provideOperateAdapter(ShareBuilder.ShareInteractor instance) {
        return Preconditions.checkNotNull(instance.getOperateAdapter(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
