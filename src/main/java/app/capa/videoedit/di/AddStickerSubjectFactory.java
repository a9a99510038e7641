/*
 * Hands the caption undo subject held by a VideoEditDependencies instance to Dagger as a Factory;
 * get() delegates to the static provide method, which asks the module again on every call.
 */
package app.capa.videoedit.di;

import app.caption.model.CaptionUndoEvent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddStickerSubjectFactory implements Factory<io.reactivex.subjects.PublishSubject<CaptionUndoEvent>> {
  private final VideoEditDependencies module;

  public AddStickerSubjectFactory(VideoEditDependencies module) {
    this.module = module;
  }

  @Override
  public io.reactivex.subjects.PublishSubject<CaptionUndoEvent> get() {
    return provideAddStickerSubject(module);
  }

  public static AddStickerSubjectFactory create(VideoEditDependencies module) {
    return new AddStickerSubjectFactory(module);
  }

  public static io.reactivex.subjects.PublishSubject<CaptionUndoEvent> provideAddStickerSubject(VideoEditDependencies module) {
    // A null from captionUndoSubject() throws NullPointerException with this message, so no
    // consumer ever receives a null subject.
    return Preconditions.checkNotNull(module.captionUndoSubject(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
