package app.profile.edit.avatar;

import app.profile.edit.avatar.ProfileFeature.*;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for EditAvatarClickProvider backed by the module's providePresenter method.
 */
public final class UserModelProvider implements Factory<EditAvatarClickProvider> {
  private final ProfileModule component;

  public UserModelProvider(ProfileModule component) {
    this.component = component;
  }

  public static UserModelProvider create(ProfileModule component) {
    return new UserModelProvider(component);
  }

  public static EditAvatarClickProvider provideUserModel(ProfileModule component) {
    // A null from providePresenter throws NullPointerException instead of reaching the controller.
    return Preconditions.checkNotNull(
        component.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public EditAvatarClickProvider get() {
    return provideUserModel(component);
  }
}
