/*
 * Gets the list adapter from ChatListBuilder.ChatListModule.provideAdapterPool().
 * DaggerChatListComponent caches it with DoubleCheck, so every ChatListController injected by one
 * component receives the same MultiTypeAdapter instance.
 */
package app.chatlist.di;

import com.drakeet.multitype.MultiTypeAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for the MultiTypeAdapter binding; each get() goes back to provideAdapterPool() unless a
 * DoubleCheck wrapper sits in front.
 */
public final class ChatListAdapterFactory implements Factory<MultiTypeAdapter> {
  private final ChatListBuilder.ChatListModule component;

  public ChatListAdapterFactory(ChatListBuilder.ChatListModule component) {
    this.component = component;
  }

  public static ChatListAdapterFactory create(ChatListBuilder.ChatListModule component) {
    return new ChatListAdapterFactory(component);
  }

  public static MultiTypeAdapter provideChatListAdapter(ChatListBuilder.ChatListModule component) {
    // A null from provideAdapterPool() throws NullPointerException with this message.
    return Preconditions.checkNotNull(component.provideAdapterPool(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public MultiTypeAdapter get() {
    return provideChatListAdapter(component);
  }
}
