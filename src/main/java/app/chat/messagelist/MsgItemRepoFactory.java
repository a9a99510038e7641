/*
 * Forwards each get() to the static provideMsgItemRepo(). Because DaggerMsgItemComponent wraps
 * this factory in DoubleCheck, one lifecycle stream serves every controller that component
 * injects.
 */
package app.chat.messagelist;

import app.recyclerview.inject.LifecycleEvent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import kotlin.Pair;

/**
 * Factory for the lifecycle stream, whose items are Pair<LifecycleEvent, Integer>; the stream is
 * taken from provideLifecycleObservable().
 */
public final class MsgItemRepoFactory implements Factory<Observable<Pair<LifecycleEvent, Integer>>> {
  private final ChatRouterBuilder.Module component;

  public MsgItemRepoFactory(ChatRouterBuilder.Module component) {
    this.component = component;
  }

  public static MsgItemRepoFactory create(ChatRouterBuilder.Module component) {
    return new MsgItemRepoFactory(component);
  }

  public static Observable<Pair<LifecycleEvent, Integer>> provideMsgItemRepo(ChatRouterBuilder.Module component) {
    // A null stream from the Module fails immediately with NullPointerException and this message.
    return Preconditions.checkNotNull(component.provideLifecycleObservable(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Observable<Pair<LifecycleEvent, Integer>> get() {
    return provideMsgItemRepo(component);
  }
}
