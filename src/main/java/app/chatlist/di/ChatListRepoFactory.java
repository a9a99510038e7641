/*
 * Each get() forwards to the static provideChatListRepo(), so every call reaches the module unless
 * the caller caches. DaggerChatListComponent does cache it with DoubleCheck, which gives one view
 * model per component.
 */
package app.chatlist.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for the ChatListViewModel binding, taken from provideViewModel(); it holds no instance
 * itself.
 */
public final class ChatListRepoFactory implements Factory<ChatListViewModel> {
  private final ChatListBuilder.ChatListModule component;

  public ChatListRepoFactory(ChatListBuilder.ChatListModule component) {
    this.component = component;
  }

  public static ChatListRepoFactory create(ChatListBuilder.ChatListModule component) {
    return new ChatListRepoFactory(component);
  }

  public static ChatListViewModel provideChatListRepo(ChatListBuilder.ChatListModule component) {
    // A null view model throws NullPointerException with this message.
    return Preconditions.checkNotNull(component.provideViewModel(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ChatListViewModel get() {
    return provideChatListRepo(component);
  }
}
