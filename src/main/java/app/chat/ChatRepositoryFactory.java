package app.chat;

import app.message.di.chat.api.ChatRepo;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChatRepositoryFactory implements Factory<ChatRepo> {
  private final ChatBuilder.ChatModule module;

  public ChatRepositoryFactory(ChatBuilder.ChatModule module) {
    this.module = module;
  }

  public static ChatRepositoryFactory create(final ChatBuilder.ChatModule module) {
    return new ChatRepositoryFactory(module);
  }

  @Override
  public ChatRepo get() {
    return provideRepo(module);
  }

  /**
   * Throws if the module's provideRepo() returns null, so the repo field is never left null by
   * injection.
   */
  public static ChatRepo provideRepo(final ChatBuilder.ChatModule module) {
    ChatRepo instance =
        Preconditions.checkNotNull(
            module.provideRepo(), "Cannot return null from a non-@Nullable @Provides method");
    return instance;
  }
}
