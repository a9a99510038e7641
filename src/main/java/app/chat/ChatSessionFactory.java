/*
 * Supplies the ChatPresenter from ChatModule.providePresenter(). get() delegates to the static
 * provideSession, which ChatComponent reaches through a DoubleCheck wrapper, so the presenter is
 * made once per component.
 */
package app.chat;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChatSessionFactory implements Factory<ChatPresenter> {
  private final ChatBuilder.ChatModule module;

  public ChatSessionFactory(ChatBuilder.ChatModule module) {
    this.module = module;
  }

  public static ChatSessionFactory create(final ChatBuilder.ChatModule module) {
    return new ChatSessionFactory(module);
  }

  @Override
  public ChatPresenter get() {
    // No caching here; each call goes back to the module.
    return provideSession(module);
  }

  /**
   * Throws if the module's providePresenter() is null, so injection never sets a null presenter.
   */
  public static ChatPresenter provideSession(final ChatBuilder.ChatModule module) {
    ChatPresenter instance =
        Preconditions.checkNotNull(
            module.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
    return instance;
  }
}
