/*
 * Hands Dagger the module's playerPositionSubject(), a PublishSubject of PlayerPositionEvent. It
 * calls the module afresh on each get(), so any sharing of the subject rests with the module.
 */
package app.capa.videotemplate.crop;

import app.crop.edit.area.PlayerPositionEvent;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.subjects.PublishSubject;

public final class PlayerPositionSubjectFactory implements Factory<PublishSubject<PlayerPositionEvent>> {
  private final CropEditBuilder.CropEditModule module;

  public PlayerPositionSubjectFactory(CropEditBuilder.CropEditModule module) {
    this.module = module;
  }

  @Override
  public PublishSubject<PlayerPositionEvent> get() {
    return providePlayerPositionSubject(module);
  }

  public static PlayerPositionSubjectFactory create(CropEditBuilder.CropEditModule module) {
    return new PlayerPositionSubjectFactory(module);
  }

  /**
   * Throws a NullPointerException with the message below if the module returns null, so this
   * method never returns a null subject.
   */
  public static PublishSubject<PlayerPositionEvent> providePlayerPositionSubject(
      CropEditBuilder.CropEditModule instance) {
    return Preconditions.checkNotNull(instance.playerPositionSubject(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
