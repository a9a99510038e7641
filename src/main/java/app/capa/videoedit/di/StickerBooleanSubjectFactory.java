/*
 * Supplies the PublishSubject of Boolean from the module's stickerBooleanSubject() to Dagger; it
 * shares its type with the disable subject, so any binding that uses it must be told apart by a
 * qualifier.
 */
package app.capa.videoedit.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StickerBooleanSubjectFactory implements Factory<io.reactivex.subjects.PublishSubject<Boolean>> {
  private final VideoEditDependencies module;

  public StickerBooleanSubjectFactory(VideoEditDependencies module) {
    this.module = module;
  }

  @Override
  public io.reactivex.subjects.PublishSubject<Boolean> get() {
    return provideStickerBooleanSubject(module);
  }

  public static StickerBooleanSubjectFactory create(VideoEditDependencies module) {
    return new StickerBooleanSubjectFactory(module);
  }

  public static io.reactivex.subjects.PublishSubject<Boolean> provideStickerBooleanSubject(VideoEditDependencies module) {
    // A null from stickerBooleanSubject() fails here with NullPointerException and this message.
    return Preconditions.checkNotNull(module.stickerBooleanSubject(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
