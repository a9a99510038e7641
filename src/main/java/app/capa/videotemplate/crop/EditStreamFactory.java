/*
 * Feeds the module's cropItemOpSubject() to Dagger as the PublishSubject of CropEditBase values;
 * each get() asks the module again.
 */
package app.capa.videotemplate.crop;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.subjects.PublishSubject;

public final class EditStreamFactory implements Factory<PublishSubject<CropEditBase>> {
  private final CropEditBuilder.CropEditModule module;

  public EditStreamFactory(CropEditBuilder.CropEditModule module) {
    this.module = module;
  }

  @Override
  public PublishSubject<CropEditBase> get() {
    return provideEditStream(module);
  }

  public static EditStreamFactory create(CropEditBuilder.CropEditModule module) {
    return new EditStreamFactory(module);
  }

  /**
   * Fails fast with a NullPointerException carrying this message if the module hands back null, so
   * a null stream is never returned.
   */
  public static PublishSubject<CropEditBase> provideEditStream(CropEditBuilder.CropEditModule instance) {
    return Preconditions.checkNotNull(instance.cropItemOpSubject(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
