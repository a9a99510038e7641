/*
 * Supplies the share adapter from the module's getShareAdapter, a binding of the same
 * MultiTypeAdapter type as the operate adapter.
 */
package app.notedetail.share.di;

import com.drakeet.multitype.MultiTypeAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideShareAdapterFactory implements Factory<MultiTypeAdapter> {
    private final ShareBuilder.ShareInteractor module;

    public ProvideShareAdapterFactory(ShareBuilder.ShareInteractor module) {
        this.module = module;
    }

    @Override
    public MultiTypeAdapter get() {
        return provideShareAdapter(module);
    }

    public static ProvideShareAdapterFactory create(ShareBuilder.ShareInteractor module) {
        return new ProvideShareAdapterFactory(module);
    }

    public static MultiTypeAdapter provideShareAdapter(ShareBuilder.ShareInteractor instance) {
        // The factory holds no state besides the module, so each get repeats this call and the
        // null check that throws NullPointerException.
        return Preconditions.checkNotNull(instance.getShareAdapter(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
