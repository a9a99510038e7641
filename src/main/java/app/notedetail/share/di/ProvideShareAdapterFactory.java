package app.notedetail.share.di;

import l.h.a.h_2;

import m.m.Factory;
import m.m.Preconditions;

/**
 * Factory for the share adapter, kept apart from the operate adapter of the same type.
 */
public final class ProvideShareAdapterFactory implements Factory<h_2> {
    private final ShareBuilder.ShareInteractor module;

    public ProvideShareAdapterFactory(ShareBuilder.ShareInteractor module) {
        this.module = module;
    }

    @Override
    public h_2 get() {
        return provideShareAdapter(module);
    }

    public static ProvideShareAdapterFactory create(ShareBuilder.ShareInteractor module) {
        return new ProvideShareAdapterFactory(module);
    }

    /**
     * Null from getShareAdapter throws with the non-null provides message.
     */
    public static h_2 provideShareAdapter(ShareBuilder.ShareInteractor instance) {
        return Preconditions.checkNotNull(instance.getShareAdapter(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
