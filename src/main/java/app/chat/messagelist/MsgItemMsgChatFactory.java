package app.chat.messagelist;

import com.telnono.message.im.entity.MsgChatEntity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import p.a.b0_2;

import s.g1;

/**
 * Factory for the update stream, whose items are g1<s.t2.t.a<Integer>, MsgChatEntity, Object>; it
 * is injected into the base controller's update field.
 */
public final class MsgItemMsgChatFactory implements Factory<b0_2<g1<s.t2.t.a<Integer>, MsgChatEntity, Object>>> {
  private final ChatRouterBuilder.Module component;

  public MsgItemMsgChatFactory(ChatRouterBuilder.Module component) {
    this.component = component;
  }

  public static MsgItemMsgChatFactory create(ChatRouterBuilder.Module component) {
    return new MsgItemMsgChatFactory(component);
  }

  public static b0_2<g1<s.t2.t.a<Integer>, MsgChatEntity, Object>> provideMsgItemChat(
      ChatRouterBuilder.Module component) {
    // A null from provideUpdateObservable() is rejected here with a NullPointerException.
    return Preconditions.checkNotNull(component.provideUpdateObservable(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public b0_2<g1<s.t2.t.a<Integer>, MsgChatEntity, Object>> get() {
    return provideMsgItemChat(component);
  }
}
