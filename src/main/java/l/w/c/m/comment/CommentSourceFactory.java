package l.w.c.m.comment;

import com.app.message.interact.comment.CommentItemBuilder.CommentModule;
import app.entities2.NotificationItem;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import kotlin.Triple;

/**
 * Yields the module's update observable, consumed by injectUpdateDateObservable. Each get calls
 * the module again.
 */
public final class CommentSourceFactory implements Factory<Observable<Triple<kotlin.jvm.functions.Function0<Integer>, NotificationItem, Object>>> {
  private final CommentModule module;

  public CommentSourceFactory(CommentModule module) {
    this.module = module;
  }

  @Override
  public Observable<Triple<kotlin.jvm.functions.Function0<Integer>, NotificationItem, Object>> get() {
    return provideSource(module);
  }

  public static CommentSourceFactory create(CommentModule module) {
    return new CommentSourceFactory(module);
  }

  /**
   * A null from provideUpdateObservable becomes a NullPointerException.
   */
  public static Observable<Triple<kotlin.jvm.functions.Function0<Integer>, NotificationItem, Object>> provideSource(CommentModule instance) {
    return Preconditions.checkNotNull(instance.provideUpdateObservable(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
