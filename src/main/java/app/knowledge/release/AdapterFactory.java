/*
 * Wraps a TabModule as a Dagger Factory for the tab's MultiTypeAdapter, which the channel
 * component then caches. Each get() asks the module again and throws NullPointerException if
 * getAdapter() returns null.
 */
package app.knowledge.release;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.drakeet.multitype.MultiTypeAdapter;

public final class AdapterFactory implements Factory<MultiTypeAdapter> {
  /**
   * This module is not null-checked here, so a null module fails on the first get().
   */
  private final KnowledgeTabBuilder.TabModule channelModule;

  public AdapterFactory(KnowledgeTabBuilder.TabModule channelModule) {
    this.channelModule = channelModule;
  }

  public static AdapterFactory create(KnowledgeTabBuilder.TabModule channelModule) {
    return new AdapterFactory(channelModule);
  }

  public static MultiTypeAdapter provideAdapter(KnowledgeTabBuilder.TabModule channelModule) {
    return Preconditions.checkNotNull(channelModule.getAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public MultiTypeAdapter get() {
    return provideAdapter(channelModule);
  }
}
