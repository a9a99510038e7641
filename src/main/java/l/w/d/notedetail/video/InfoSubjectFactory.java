/*
 * Provides the BehaviorSubject of PositionHolder values from module.infoSubject(). Nothing is
 * cached here. VideoItemComponent memoizes it, so the subject injected into the card presenter is
 * the same instance that videoCardInfoSubject() returns.
 */
package l.w.d.notedetail.video;

import l.w.d.notedetail.video.FeedDialogs.Module;
import notedetail.position.PositionHolder;

import dagger.internal.Factory;

import io.reactivex.subjects.BehaviorSubject;

import static dagger.internal.Preconditions.checkNotNull;

public final class InfoSubjectFactory implements Factory<BehaviorSubject<PositionHolder>> {
  private final Module module;

  public InfoSubjectFactory(Module module) {
    this.module = module;
  }

  public static InfoSubjectFactory create(Module module) {
    return new InfoSubjectFactory(module);
  }

  public static BehaviorSubject<PositionHolder> provide(Module module) {
    return checkNotNull(module.infoSubject(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public BehaviorSubject<PositionHolder> get() {
    return provide(module);
  }
}
