/*
 * Supplies the StickerPresenter behind stickerPresenterProvider, which inject passes to
 * setVideoPlayer and stickerPresenter() returns. Each get() calls dependencies.stickerPresenter()
 * again.
 */
package app.capa.videoedit.di;

import app.capa.videoedit.StickerPresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PreviewOptionsProvider implements Factory<StickerPresenter> {
    private final VideoEditDependencies dependencies;

    public PreviewOptionsProvider(VideoEditDependencies dependencies) {
        this.dependencies = dependencies;
    }

    public static PreviewOptionsProvider create(VideoEditDependencies dependencies) {
        return new PreviewOptionsProvider(dependencies);
    }

    public static StickerPresenter provideStickerPresenter(VideoEditDependencies dependencies) {
        // A null presenter throws a NullPointerException carrying this message.
        return Preconditions.checkNotNull(dependencies.stickerPresenter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public StickerPresenter get() {
        return provideStickerPresenter(this.dependencies);
    }
}
