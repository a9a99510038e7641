/*
 * Turns the module's provideLifecycleObservable into a Factory of the lifecycle stream of
 * LifecycleEvent and Integer pairs, which CommentComponent wraps once per component.
 */
package l.w.c.m.comment;

import l.w.c.m.comment.CommentItemFactory.CommentItemModule;
import app.recyclerview.inject.LifecycleEvent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import kotlin.Pair;

public final class CommentPagingFactory
    implements Factory<Observable<Pair<LifecycleEvent, Integer>>> {
  private final CommentItemModule module;

  public CommentPagingFactory(CommentItemModule module) {
    this.module = module;
  }

  @Override
  public Observable<Pair<LifecycleEvent, Integer>> get() {
    return providePaging(module);
  }

  public static CommentPagingFactory create(CommentItemModule module) {
    return new CommentPagingFactory(module);
  }

  public static Observable<Pair<LifecycleEvent, Integer>> providePaging(CommentItemModule instance) {
    // Each direct call reaches the module again; only the DoubleCheck wrapper in CommentComponent
    // makes the stream shared. A null stream throws NullPointerException.
    return Preconditions.checkNotNull(instance.provideLifecycleObservable(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
