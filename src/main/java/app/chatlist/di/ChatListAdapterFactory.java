package app.chatlist.di;

import app.widget.adapter.AlbumAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for the AlbumAdapter binding; each get() goes back to provideAdapterPool() unless a
 * DoubleCheck wrapper sits in front.
 */
public final class ChatListAdapterFactory implements Factory<AlbumAdapter> {
  private final ChatListBuilder.ChatListModule component;

  public ChatListAdapterFactory(ChatListBuilder.ChatListModule component) {
    this.component = component;
  }

  public static ChatListAdapterFactory create(ChatListBuilder.ChatListModule component) {
    return new ChatListAdapterFactory(component);
  }

  public static AlbumAdapter provideChatListAdapter(ChatListBuilder.ChatListModule component) {
    // A null adapter from the module is rejected here with a NullPointerException.
    return Preconditions.checkNotNull(component.provideAdapterPool(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AlbumAdapter get() {
    return provideChatListAdapter(component);
  }
}
