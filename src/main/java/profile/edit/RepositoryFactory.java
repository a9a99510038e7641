/*
 * Supplies the profile editor's EditProfileListLoader from the module's provideRepo() and throws
 * NullPointerException on a null result.
 */
package profile.edit;

import app.profile.edit.repo.EditProfileListLoader;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RepositoryFactory implements Factory<EditProfileListLoader> {
  private final EditProfileBuilder.EditProfileModule module;

  public RepositoryFactory(EditProfileBuilder.EditProfileModule module) {
    this.module = module;
  }

  public static EditProfileListLoader provideRepository(EditProfileBuilder.EditProfileModule instance) {
    return Preconditions.checkNotNull(instance.provideRepo(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RepositoryFactory create(EditProfileBuilder.EditProfileModule module) {
    return new RepositoryFactory(module);
  }

  @Override
  public EditProfileListLoader get() {
    // This only fetches the loader. Its user model and service are set afterwards, by a separate
    // EditProfileComponent.inject(EditProfileListLoader) call.
    return provideRepository(module);
  }
}
