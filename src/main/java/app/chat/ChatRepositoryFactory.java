package app.chat;

import app.message.di.chat.api.ChatRepo;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChatRepositoryFactory implements Factory<ChatRepo> {
  private final ChatBuilder.AppComponent module;

  public ChatRepositoryFactory(ChatBuilder.AppComponent module) {
    this.module = module;
  }

  public static ChatRepositoryFactory create(final ChatBuilder.AppComponent module) {
    return new ChatRepositoryFactory(module);
  }

  @Override
  public ChatRepo get() {
    return provideRepo(module);
  }

  /**
   * Throws if the module's chatRepo() returns null, so the repo field is never left null by
   * injection.
   */
  public static ChatRepo provideRepo(final ChatBuilder.AppComponent module) {
    ChatRepo instance =
        Preconditions.checkNotNull(
            module.chatRepo(), "Cannot return null from a non-@Nullable @Provides method");
    return instance;
  }
}
