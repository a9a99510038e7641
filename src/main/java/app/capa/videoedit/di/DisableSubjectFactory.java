/*
 * Supplies the module's PublishSubject of Boolean from disableSubject() to Dagger; get() and the
 * static provide method both query the module on each call and return nothing cached.
 */
package app.capa.videoedit.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DisableSubjectFactory implements Factory<io.reactivex.subjects.PublishSubject<Boolean>> {
  private final VideoEditDependencies module;

  public DisableSubjectFactory(VideoEditDependencies module) {
    this.module = module;
  }

  @Override
  public io.reactivex.subjects.PublishSubject<Boolean> get() {
    return provideDisableSubject(module);
  }

  public static DisableSubjectFactory create(VideoEditDependencies module) {
    return new DisableSubjectFactory(module);
  }

  public static io.reactivex.subjects.PublishSubject<Boolean> provideDisableSubject(VideoEditDependencies module) {
    // A null from disableSubject() throws NullPointerException with this message at the point of
    // injection.
    return Preconditions.checkNotNull(module.disableSubject(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
