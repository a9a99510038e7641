/*
 * Supplies the profile editor's UserApi from the module's provideDataService() and throws
 * NullPointerException if that returns null.
 */
package profile.edit;

import app.user.profile.model.UserApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EventBusFactory implements Factory<UserApi> {
  private final EditProfileBuilder.EditProfileModule module;

  public EventBusFactory(EditProfileBuilder.EditProfileModule module) {
    this.module = module;
  }

  public static UserApi provideEventBus(EditProfileBuilder.EditProfileModule instance) {
    return Preconditions.checkNotNull(instance.provideDataService(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static EventBusFactory create(EditProfileBuilder.EditProfileModule module) {
    return new EventBusFactory(module);
  }

  @Override
  public UserApi get() {
    // This makes a fresh module call on each get(). EditProfileComponent caches the result with
    // DoubleCheck and uses it only when injecting a list loader.
    return provideEventBus(module);
  }
}
