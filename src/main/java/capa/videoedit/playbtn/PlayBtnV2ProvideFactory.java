/*
 * Produces the PlayBtnPresenter for PlayBtnController by calling PlayBtnModule.presenter() on each
 * get(). It caches nothing itself, so DaggerPlayBtnV2Component wraps it in DoubleCheck to keep one
 * presenter.
 */
package capa.videoedit.playbtn;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PlayBtnV2ProvideFactory implements Factory<PlayBtnPresenter> {
    private final PlayBtnBuilder.PlayBtnModule module;

    public PlayBtnV2ProvideFactory(PlayBtnBuilder.PlayBtnModule playBtnModule) {
        this.module = playBtnModule;
    }

    public static PlayBtnV2ProvideFactory create(PlayBtnBuilder.PlayBtnModule playBtnModule) {
        return new PlayBtnV2ProvideFactory(playBtnModule);
    }

    public static PlayBtnPresenter provideCache(PlayBtnBuilder.PlayBtnModule playBtnModule) {
        // A null presenter throws NullPointerException with this message, so a null never reaches
        // PresenterInjector.
        return Preconditions.checkNotNull(playBtnModule.presenter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public PlayBtnPresenter get() {
        return provideCache(this.module);
    }
}
