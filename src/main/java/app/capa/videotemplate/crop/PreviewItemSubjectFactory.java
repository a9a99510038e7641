/*
 * Exposes the module's previewItemSubject(), a PublishSubject of PreviewItemEvent, to Dagger; each
 * get() reads the module again instead of caching the subject.
 */
package app.capa.videotemplate.crop;

import app.capa.videotemplate.crop.list.di.PreviewItemEvent;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.subjects.PublishSubject;

public final class PreviewItemSubjectFactory implements Factory<PublishSubject<PreviewItemEvent>> {
  private final CropEditBuilder.CropEditModule module;

  public PreviewItemSubjectFactory(CropEditBuilder.CropEditModule module) {
    this.module = module;
  }

  @Override
  public PublishSubject<PreviewItemEvent> get() {
    return providePreviewItemSubject(module);
  }

  public static PreviewItemSubjectFactory create(CropEditBuilder.CropEditModule module) {
    return new PreviewItemSubjectFactory(module);
  }

  /**
   * A null from the module is rejected with a NullPointerException carrying this message, so
   * callers can rely on a non-null subject.
   */
  public static PublishSubject<PreviewItemEvent> providePreviewItemSubject(
      CropEditBuilder.CropEditModule instance) {
    return Preconditions.checkNotNull(instance.previewItemSubject(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
