package l.w.c.m.comment;

import com.app.message.interact.comment.CommentItemBuilder.CommentModule;
import app.recyclerview.inject.LifecycleEvent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import p.a.b0_2;

import s.m0;

/**
 * Yields the module's lifecycle observable and does no caching of its own, so each get calls the
 * module again.
 */
public final class CommentPagingFactory
    implements Factory<b0_2<m0<LifecycleEvent, Integer>>> {
  private final CommentModule module;

  public CommentPagingFactory(CommentModule module) {
    this.module = module;
  }

  @Override
  public b0_2<m0<LifecycleEvent, Integer>> get() {
    return providePaging(module);
  }

  public static CommentPagingFactory create(CommentModule module) {
    return new CommentPagingFactory(module);
  }

  /**
   * A null from provideLifecycleObservable becomes a NullPointerException.
   */
  public static b0_2<m0<LifecycleEvent, Integer>> providePaging(CommentModule instance) {
    return Preconditions.checkNotNull(instance.provideLifecycleObservable(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
