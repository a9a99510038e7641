/*
 * Supplies the ProfileEditPresenter for EditProfileItemComponent, which wraps this factory in
 * DoubleCheck so the module method is reached once per component.
 */
package app.profile.edit;

import app.profile.edit.EditProfileBuilder.*;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory that delegates to the module's providePresenter on every get call.
 */
public final class ProfileServiceProvider implements Factory<ProfileEditPresenter> {
  private final EditProfileModule component;

  public ProfileServiceProvider(EditProfileModule component) {
    this.component = component;
  }

  public static ProfileServiceProvider create(EditProfileModule component) {
    return new ProfileServiceProvider(component);
  }

  public static ProfileEditPresenter provideProfileService(EditProfileModule component) {
    // A null presenter fails here with NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        component.providePresenter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ProfileEditPresenter get() {
    return provideProfileService(component);
  }
}
