/*
 * Supplies the channel list's MultiTypeAdapter by calling ChannelModule.createConfig, and throws a
 * NullPointerException with a message if the module returns null. get() calls the module again on
 * every call, so ChannelComponent wraps this factory in a caching provider to get one adapter per
 * component.
 */
package app.home.channel.presenter;

import app.home.channel.presenter.HomeChannelBuilder.ChannelModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AdapterFactory implements Factory<com.drakeet.multitype.MultiTypeAdapter> {

    private final ChannelModule module;

    public AdapterFactory(ChannelModule module) {
        this.module = module;
    }

    public static AdapterFactory create(ChannelModule module) {
        return new AdapterFactory(module);
    }

    public static com.drakeet.multitype.MultiTypeAdapter provideAdapter(ChannelModule module) {
        return Preconditions.checkNotNull(module.createConfig(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public com.drakeet.multitype.MultiTypeAdapter get() {
        return provideAdapter(module);
    }
}
