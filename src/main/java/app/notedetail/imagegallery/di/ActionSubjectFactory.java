/*
 * Supplies the gallery's shared action Subject by calling imageGalleryActionSubject() on
 * ImageGalleryModule. get() delegates to the static provideActionSubject, and a null result raises
 * NullPointerException with the given message.
 */
package app.notedetail.imagegallery.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.subjects.Subject;

public final class ActionSubjectFactory implements Factory<Subject<Object>> {
  private final ImageGalleryDi.ImageGalleryModule module;

  public ActionSubjectFactory(ImageGalleryDi.ImageGalleryModule module) {
    this.module = module;
  }

  @Override
  public Subject<Object> get() {
    return provideActionSubject(module);
  }

  public static ActionSubjectFactory create(ImageGalleryDi.ImageGalleryModule module) {
    return new ActionSubjectFactory(module);
  }

  /**
   * Nothing is cached here; ImageGalleryComponent wraps this factory in DoubleCheck, so the module
   * is asked only once per component.
   */
  public static Subject<Object> provideActionSubject(ImageGalleryDi.ImageGalleryModule instance) {
    return Preconditions.checkNotNull(instance.imageGalleryActionSubject(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
