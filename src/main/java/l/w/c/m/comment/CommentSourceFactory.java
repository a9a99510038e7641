/*
 * Turns the module's provideUpdateObservable into a Factory for the update stream, whose items
 * hold an Integer supplier, a NotificationItem and an Object; CommentComponent wraps it so every
 * controller it binds shares one stream.
 */
package l.w.c.m.comment;

import l.w.c.m.comment.CommentItemFactory.CommentItemModule;
import app.entities2.NotificationItem;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import kotlin.Triple;

public final class CommentSourceFactory implements Factory<Observable<Triple<kotlin.jvm.functions.Function0<Integer>, NotificationItem, Object>>> {
  private final CommentItemModule module;

  public CommentSourceFactory(CommentItemModule module) {
    this.module = module;
  }

  @Override
  public Observable<Triple<kotlin.jvm.functions.Function0<Integer>, NotificationItem, Object>> get() {
    return provideSource(module);
  }

  public static CommentSourceFactory create(CommentItemModule module) {
    return new CommentSourceFactory(module);
  }

  public static Observable<Triple<kotlin.jvm.functions.Function0<Integer>, NotificationItem, Object>> provideSource(CommentItemModule instance) {
    // Rejects a null stream with NullPointerException and returns the module's stream as is, with
    // no caching here.
    return Preconditions.checkNotNull(instance.provideUpdateObservable(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
