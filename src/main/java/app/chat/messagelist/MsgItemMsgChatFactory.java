/*
 * Hands out the update stream by calling ChatRouterBuilder.Module.provideUpdateObservable() each
 * time get() runs. The static provideMsgItemChat() does the same work without a factory instance,
 * and DaggerMsgItemComponent caches the result through DoubleCheck, so the Module is asked once
 * per component.
 */
package app.chat.messagelist;

import com.telnono.message.im.entity.MsgChatEntity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import kotlin.Triple;

/**
 * Factory for the update stream, whose items are Triple<kotlin.jvm.functions.Function0<Integer>, MsgChatEntity, Object>; it
 * is injected into the base controller's update field.
 */
public final class MsgItemMsgChatFactory implements Factory<Observable<Triple<kotlin.jvm.functions.Function0<Integer>, MsgChatEntity, Object>>> {
  /**
   * Held only so that each get() can forward to the Module.
   */
  private final ChatRouterBuilder.Module component;

  public MsgItemMsgChatFactory(ChatRouterBuilder.Module component) {
    this.component = component;
  }

  public static MsgItemMsgChatFactory create(ChatRouterBuilder.Module component) {
    return new MsgItemMsgChatFactory(component);
  }

  public static Observable<Triple<kotlin.jvm.functions.Function0<Integer>, MsgChatEntity, Object>> provideMsgItemChat(
      ChatRouterBuilder.Module component) {
    // The stream is neither subscribed to nor changed here; a null return throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(component.provideUpdateObservable(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Observable<Triple<kotlin.jvm.functions.Function0<Integer>, MsgChatEntity, Object>> get() {
    return provideMsgItemChat(component);
  }
}
