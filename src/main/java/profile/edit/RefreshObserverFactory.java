/*
 * Supplies the profile editor's Boolean BehaviorSubject from provideBehaviorSubject() and rejects
 * a null result with NullPointerException.
 */
package profile.edit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RefreshObserverFactory implements Factory<io.reactivex.subjects.BehaviorSubject<Boolean>> {
  private final EditProfileBuilder.EditProfileModule module;

  public RefreshObserverFactory(EditProfileBuilder.EditProfileModule module) {
    this.module = module;
  }

  public static io.reactivex.subjects.BehaviorSubject<Boolean> provideRefreshObserver(
      EditProfileBuilder.EditProfileModule instance) {
    return Preconditions.checkNotNull(instance.provideBehaviorSubject(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RefreshObserverFactory create(EditProfileBuilder.EditProfileModule module) {
    return new RefreshObserverFactory(module);
  }

  @Override
  public io.reactivex.subjects.BehaviorSubject<Boolean> get() {
    // Every get() asks the module again. Only the DoubleCheck wrapper in EditProfileComponent
    // makes the controller and skinInfoShown() share one subject.
    return provideRefreshObserver(module);
  }
}
