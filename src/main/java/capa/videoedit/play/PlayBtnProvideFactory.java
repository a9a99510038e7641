/*
 * Produces the PlayViewHolder that serves as PlayBtnController's presenter by calling
 * PlayBtnModule.presenter() on each get(). It caches nothing, so DaggerPlayBtnComponent wraps it
 * in DoubleCheck to keep a single instance.
 */
package capa.videoedit.play;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PlayBtnProvideFactory implements Factory<PlayViewHolder> {
    private final PlayBtnLinkerBuilder.PlayBtnModule module;

    public PlayBtnProvideFactory(PlayBtnLinkerBuilder.PlayBtnModule playBtnModule) {
        this.module = playBtnModule;
    }

    public static PlayBtnProvideFactory create(PlayBtnLinkerBuilder.PlayBtnModule playBtnModule) {
        return new PlayBtnProvideFactory(playBtnModule);
    }

    public static PlayViewHolder provideCache(PlayBtnLinkerBuilder.PlayBtnModule playBtnModule) {
        // A null presenter throws NullPointerException with this message instead of reaching the
        // controller.
        return Preconditions.checkNotNull(playBtnModule.presenter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public PlayViewHolder get() {
        return provideCache(this.module);
    }
}
