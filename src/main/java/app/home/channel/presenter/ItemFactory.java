/*
 * Provides the IndexHomeTabItem from ChannelModule.getItem and throws a NullPointerException if
 * the module returns null. The factory does not cache on its own; ChannelComponent wraps it so
 * that each component injects the same item into its controllers.
 */
package app.home.channel.presenter;

import app.home.channel.presenter.HomeChannelBuilder.ChannelModule;
import com.telnono.index.home.IndexHomeTabItem;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ItemFactory implements Factory<IndexHomeTabItem> {

    private final ChannelModule module;

    public ItemFactory(ChannelModule module) {
        this.module = module;
    }

    public static ItemFactory create(ChannelModule module) {
        return new ItemFactory(module);
    }

    public static IndexHomeTabItem provideItem(ChannelModule module) {
        return Preconditions.checkNotNull(module.getItem(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public IndexHomeTabItem get() {
        return provideItem(module);
    }
}
