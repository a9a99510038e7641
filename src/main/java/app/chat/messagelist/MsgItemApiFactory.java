/*
 * Supplies the ChatListItemView presenter for message items by calling
 * ChatRouterBuilder.Module.providePresenter() on every get(); any caching comes from the
 * DoubleCheck wrapper the component puts around this factory.
 */
package app.chat.messagelist;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MsgItemApiFactory implements Factory<ChatListItemView> {
  private final ChatRouterBuilder.Module component;

  public MsgItemApiFactory(ChatRouterBuilder.Module component) {
    this.component = component;
  }

  public static MsgItemApiFactory create(ChatRouterBuilder.Module component) {
    return new MsgItemApiFactory(component);
  }

  public static ChatListItemView provideMsgItemApi(ChatRouterBuilder.Module component) {
    // A null from providePresenter() becomes a NullPointerException here instead of reaching the
    // controller.
    return Preconditions.checkNotNull(component.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ChatListItemView get() {
    return provideMsgItemApi(component);
  }
}
