/*
 * Turns the TabModule's getPresenter() into a Dagger Factory of KnowledgeChannelPresenter.
 * ChannelComponentImpl wraps it in DoubleCheck so each component shares one presenter. The factory
 * itself does no caching: it calls the module on every get() and throws NullPointerException on a
 * null presenter.
 */
package app.knowledge.release;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BaseControllerFactory implements Factory<KnowledgeChannelPresenter> {
  private final KnowledgeTabBuilder.TabModule channelModule;

  public BaseControllerFactory(KnowledgeTabBuilder.TabModule channelModule) {
    this.channelModule = channelModule;
  }

  public static BaseControllerFactory create(KnowledgeTabBuilder.TabModule channelModule) {
    return new BaseControllerFactory(channelModule);
  }

  public static KnowledgeChannelPresenter provideBaseController(KnowledgeTabBuilder.TabModule channelModule) {
    return Preconditions.checkNotNull(channelModule.getPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public KnowledgeChannelPresenter get() {
    return provideBaseController(channelModule);
  }
}
