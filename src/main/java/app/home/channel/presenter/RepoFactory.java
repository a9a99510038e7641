/*
 * Provides the IndexTabContentModel returned by ChannelModule.createStateHolder, throwing a
 * NullPointerException if it is null. Each get() builds a new one; ChannelComponent caches it, so
 * the controllers it injects share one model.
 */
package app.home.channel.presenter;

import app.home.channel.presenter.HomeChannelBuilder.ChannelModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RepoFactory implements Factory<IndexTabContentModel> {

    private final ChannelModule module;

    public RepoFactory(ChannelModule module) {
        this.module = module;
    }

    public static RepoFactory create(ChannelModule module) {
        return new RepoFactory(module);
    }

    public static IndexTabContentModel provideRepo(ChannelModule module) {
        return Preconditions.checkNotNull(module.createStateHolder(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public IndexTabContentModel get() {
        return provideRepo(module);
    }
}
