package app.chat;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChatSessionFactory implements Factory<ChatPresenter> {
  private final ChatBuilder.AppComponent module;

  public ChatSessionFactory(ChatBuilder.AppComponent module) {
    this.module = module;
  }

  public static ChatSessionFactory create(final ChatBuilder.AppComponent module) {
    return new ChatSessionFactory(module);
  }

  @Override
  public ChatPresenter get() {
    return provideSession(module);
  }

  /**
   * Throws if the module's chatPresenter() is null, so injection never sets a null presenter.
   */
  public static ChatPresenter provideSession(final ChatBuilder.AppComponent module) {
    ChatPresenter instance =
        Preconditions.checkNotNull(
            module.chatPresenter(), "Cannot return null from a non-@Nullable @Provides method");
    return instance;
  }
}
