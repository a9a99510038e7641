/*
 * Wraps the module's getOperateAdapter call as a Dagger factory. get and the static
 * provideOperateAdapter run the same path, so either can be used without the other.
 */
package app.notedetail.share.di;

import com.drakeet.multitype.MultiTypeAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for the operate adapter, a separate binding from the share adapter though both have type
 * MultiTypeAdapter.
 */
public final class ProvideOperateAdapterFactory implements Factory<MultiTypeAdapter> {
    private final ShareBuilder.ShareInteractor module;

    public ProvideOperateAdapterFactory(ShareBuilder.ShareInteractor module) {
        this.module = module;
    }

    @Override
    public MultiTypeAdapter get() {
        return provideOperateAdapter(module);
    }

    public static ProvideOperateAdapterFactory create(ShareBuilder.ShareInteractor module) {
        return new ProvideOperateAdapterFactory(module);
    }

    public static MultiTypeAdapter provideOperateAdapter(ShareBuilder.ShareInteractor instance) {
        // Each call reaches the module again. Without a DoubleCheck wrapper, whether callers share
        // one adapter depends on whether the getter returns the same object. A null result throws
        // NullPointerException.
        return Preconditions.checkNotNull(instance.getOperateAdapter(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
