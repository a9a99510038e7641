/*
 * Creates the channel presenter from ChannelModule.createPresenter, throwing a
 * NullPointerException with a message if the module returns null. Each get() asks the module
 * again; ChannelComponent caches the result, so one presenter serves every controller it injects.
 */
package app.home.channel.presenter;

import app.home.channel.presenter.HomeChannelBuilder.ChannelModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChannelStateFactory implements Factory<HomeChannelPresenter> {

    private final ChannelModule module;

    public ChannelStateFactory(ChannelModule module) {
        this.module = module;
    }

    public static ChannelStateFactory create(ChannelModule module) {
        return new ChannelStateFactory(module);
    }

    public static HomeChannelPresenter provideChannelState(ChannelModule module) {
        return Preconditions.checkNotNull(module.createPresenter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public HomeChannelPresenter get() {
        return provideChannelState(module);
    }
}
