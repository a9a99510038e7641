/*
 * Provides the DebugInfo value that DaggerShareComponent installs as the ShareController's
 * presenter, taken from the module's getLinker.
 */
package app.notedetail.share.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideShareStateFactory implements Factory<DebugInfo> {
    private final ShareBuilder.ShareInteractor module;

    public ProvideShareStateFactory(ShareBuilder.ShareInteractor module) {
        this.module = module;
    }

    @Override
    public DebugInfo get() {
        return provideShareState(module);
    }

    public static ProvideShareStateFactory create(ShareBuilder.ShareInteractor module) {
        return new ProvideShareStateFactory(module);
    }

    public static DebugInfo provideShareState(ShareBuilder.ShareInteractor instance) {
        // A null result throws NullPointerException, so this path never passes null to
        // PresenterInjector.setPresenter.
        return Preconditions.checkNotNull(instance.getLinker(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
