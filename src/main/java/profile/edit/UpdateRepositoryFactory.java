/*
 * Supplies the EditProfileModel from the module's provideEditProfileInteractor() and rejects a
 * null result with NullPointerException.
 */
package profile.edit;

import app.profile.edit.repo.EditProfileModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UpdateRepositoryFactory implements Factory<EditProfileModel> {
  private final EditProfileBuilder.EditProfileModule module;

  public UpdateRepositoryFactory(EditProfileBuilder.EditProfileModule module) {
    this.module = module;
  }

  public static EditProfileModel provideUpdateRepository(EditProfileBuilder.EditProfileModule instance) {
    return Preconditions.checkNotNull(instance.provideEditProfileInteractor(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static UpdateRepositoryFactory create(EditProfileBuilder.EditProfileModule module) {
    return new UpdateRepositoryFactory(module);
  }

  @Override
  public EditProfileModel get() {
    // Each get() makes a new module call. EditProfileComponent caches the result and passes it
    // only into loaders as their user model.
    return provideUpdateRepository(module);
  }
}
