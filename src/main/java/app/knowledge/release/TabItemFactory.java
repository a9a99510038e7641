/*
 * Exposes the TabModule's getTabItem() as a Dagger Factory of KnowledgeTabItem, which
 * ChannelComponentImpl memoizes per component. A null tab item from the module throws
 * NullPointerException with the @Provides message instead of being injected as null.
 */
package app.knowledge.release;

import com.lorvodex.top.knowledge.bean.KnowledgeTabItem;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TabItemFactory implements Factory<KnowledgeTabItem> {
  private final KnowledgeTabBuilder.TabModule channelModule;

  public TabItemFactory(KnowledgeTabBuilder.TabModule channelModule) {
    this.channelModule = channelModule;
  }

  public static TabItemFactory create(KnowledgeTabBuilder.TabModule channelModule) {
    return new TabItemFactory(channelModule);
  }

  public static KnowledgeTabItem provideTabItem(KnowledgeTabBuilder.TabModule channelModule) {
    return Preconditions.checkNotNull(channelModule.getTabItem(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public KnowledgeTabItem get() {
    return provideTabItem(channelModule);
  }
}
