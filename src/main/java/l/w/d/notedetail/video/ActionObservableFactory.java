/*
 * Wraps the feed dialog module's actionObservable() as a Dagger Factory. get() forwards to the
 * static provide, which rejects a null module result with a NullPointerException, and nothing is
 * cached here.
 */
package l.w.d.notedetail.video;

import l.w.d.notedetail.video.FeedDialogs.Module;

import dagger.internal.Factory;

import io.reactivex.subjects.Subject;

import static dagger.internal.Preconditions.checkNotNull;

public final class ActionObservableFactory implements Factory<Subject<Object>> {
  private final Module module;

  public ActionObservableFactory(Module module) {
    this.module = module;
  }

  public static ActionObservableFactory create(Module module) {
    return new ActionObservableFactory(module);
  }

  public static Subject<Object> provide(Module module) {
    return checkNotNull(module.actionObservable(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Subject<Object> get() {
    return provide(module);
  }
}
