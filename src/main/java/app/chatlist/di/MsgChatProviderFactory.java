package app.chatlist.di;

import com.telnono.message.im.entity.MsgChatEntity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the io.reactivex.subjects.PublishSubject<MsgChatEntity> binding by asking the module each time get() is called; any
 * caching comes from the DoubleCheck wrapper in the component.
 */
public final class MsgChatProviderFactory implements Factory<io.reactivex.subjects.PublishSubject<MsgChatEntity>> {
  private final ChatListBuilder.ChatListModule component;

  public MsgChatProviderFactory(ChatListBuilder.ChatListModule component) {
    this.component = component;
  }

  public static MsgChatProviderFactory create(ChatListBuilder.ChatListModule component) {
    return new MsgChatProviderFactory(component);
  }

  public static io.reactivex.subjects.PublishSubject<MsgChatEntity> provideMsgChat(ChatListBuilder.ChatListModule component) {
    // A null from provideEntitySubject() fails here with a NullPointerException rather than
    // reaching an injected field.
    return Preconditions.checkNotNull(component.provideEntitySubject(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public io.reactivex.subjects.PublishSubject<MsgChatEntity> get() {
    return provideMsgChat(component);
  }
}
