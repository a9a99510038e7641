/*
 * Provides the module's PublishSubject of UpdateTextEvent to Dagger; get() and the static provide
 * method both read updateTextSubject() fresh on each call.
 */
package app.capa.videoedit.di;

import app.caption.model.UpdateTextEvent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * This factory feeds the e of UpdateTextEvent binding, which the template controller takes
 * under the "UpdateTextStyle" name.
 */
public final class UpdateTextSubjectFactory implements Factory<io.reactivex.subjects.PublishSubject<UpdateTextEvent>> {
  /**
   * Holds the module from construction onward and is the sole source of the subject.
   */
  private final VideoEditDependencies module;

  public UpdateTextSubjectFactory(VideoEditDependencies module) {
    this.module = module;
  }

  @Override
  public io.reactivex.subjects.PublishSubject<UpdateTextEvent> get() {
    return provideUpdateTextSubject(module);
  }

  public static UpdateTextSubjectFactory create(VideoEditDependencies module) {
    return new UpdateTextSubjectFactory(module);
  }

  public static io.reactivex.subjects.PublishSubject<UpdateTextEvent> provideUpdateTextSubject(
      VideoEditDependencies module) {
    // A PublishSubject delivers only events sent after subscription; a null from
    // updateTextSubject() throws NullPointerException with this message.
    return Preconditions.checkNotNull(module.updateTextSubject(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
