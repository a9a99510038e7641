/*
 * Supplies the profile editor's PublishSubject of Object from providePublishSubject() and throws
 * NullPointerException if the module returns null.
 */
package profile.edit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StartLoadingObserverFactory implements Factory<io.reactivex.subjects.PublishSubject<Object>> {
  private final EditProfileBuilder.EditProfileModule module;

  public StartLoadingObserverFactory(EditProfileBuilder.EditProfileModule module) {
    this.module = module;
  }

  public static io.reactivex.subjects.PublishSubject<Object> provideStartLoadingObserver(EditProfileBuilder.EditProfileModule instance) {
    return Preconditions.checkNotNull(instance.providePublishSubject(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static StartLoadingObserverFactory create(EditProfileBuilder.EditProfileModule module) {
    return new StartLoadingObserverFactory(module);
  }

  @Override
  public io.reactivex.subjects.PublishSubject<Object> get() {
    // This is uncached here. Because EditProfileComponent caches it with DoubleCheck, the
    // controller and getEventRelay() hold the same subject, so events sent through one reach
    // subscribers of the other.
    return provideStartLoadingObserver(module);
  }
}
