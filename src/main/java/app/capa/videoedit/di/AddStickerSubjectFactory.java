package app.capa.videoedit.di;

import app.caption.model.CaptionUndoEvent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides the module's addStickerSubject() typed as e of CaptionUndoEvent. That is a different
 * event type from the AddStickerEvent subject that the template controller receives.
 */
public final class AddStickerSubjectFactory implements Factory<p.a.g1.e<CaptionUndoEvent>> {
  private final ImageCropMembersInjector.ImageCropModule module;

  public AddStickerSubjectFactory(ImageCropMembersInjector.ImageCropModule module) {
    this.module = module;
  }

  @Override
  public p.a.g1.e<CaptionUndoEvent> get() {
    return provideAddStickerSubject(module);
  }

  public static AddStickerSubjectFactory create(ImageCropMembersInjector.ImageCropModule module) {
    return new AddStickerSubjectFactory(module);
  }

  /**
   * A null from the module throws NullPointerException with this message.
   */
  public static p.a.g1.e<CaptionUndoEvent> provideAddStickerSubject(ImageCropMembersInjector.ImageCropModule module) {
    return Preconditions.checkNotNull(module.addStickerSubject(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
