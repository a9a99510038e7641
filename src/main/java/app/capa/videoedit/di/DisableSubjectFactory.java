package app.capa.videoedit.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Shares its e of Boolean type with StickerBooleanSubjectFactory, so its binding needs its own
 * qualifier.
 */
public final class DisableSubjectFactory implements Factory<io.reactivex.subjects.PublishSubject<Boolean>> {
  private final ImageCropMembersInjector.ImageCropModule module;

  public DisableSubjectFactory(ImageCropMembersInjector.ImageCropModule module) {
    this.module = module;
  }

  @Override
  public io.reactivex.subjects.PublishSubject<Boolean> get() {
    return provideDisableSubject(module);
  }

  public static DisableSubjectFactory create(ImageCropMembersInjector.ImageCropModule module) {
    return new DisableSubjectFactory(module);
  }

  /**
   * A null from disableSubject() throws NullPointerException with this message.
   */
  public static io.reactivex.subjects.PublishSubject<Boolean> provideDisableSubject(ImageCropMembersInjector.ImageCropModule module) {
    return Preconditions.checkNotNull(module.disableSubject(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
