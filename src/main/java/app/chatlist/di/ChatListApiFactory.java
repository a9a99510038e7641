/*
 * Supplies the ChatListPresenter by calling ChatListModule.providePresenter() on each get(),
 * keeping no state beyond the module reference; the component adds the caching.
 */
package app.chatlist.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChatListApiFactory implements Factory<ChatListPresenter> {
  private final ChatListBuilder.ChatListModule component;

  public ChatListApiFactory(ChatListBuilder.ChatListModule component) {
    this.component = component;
  }

  public static ChatListApiFactory create(ChatListBuilder.ChatListModule component) {
    return new ChatListApiFactory(component);
  }

  public static ChatListPresenter provideChatListApi(ChatListBuilder.ChatListModule component) {
    // Turns a null presenter into an immediate NullPointerException.
    return Preconditions.checkNotNull(component.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ChatListPresenter get() {
    return provideChatListApi(component);
  }
}
