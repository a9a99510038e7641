/*
 * Provides the ActivityContext binding by reading getDialog from the ShareInteractor module.
 */
package app.notedetail.share.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideShareDataFactory implements Factory<ActivityContext> {
    private final ShareBuilder.ShareInteractor module;

    public ProvideShareDataFactory(ShareBuilder.ShareInteractor module) {
        this.module = module;
    }

    @Override
    public ActivityContext get() {
        return provideShareData(module);
    }

    public static ProvideShareDataFactory create(ShareBuilder.ShareInteractor module) {
        return new ProvideShareDataFactory(module);
    }

    public static ActivityContext provideShareData(ShareBuilder.ShareInteractor instance) {
        // This value ends up in ShareController.dialog. A null return throws NullPointerException
        // instead of being injected.
        return Preconditions.checkNotNull(instance.getDialog(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
