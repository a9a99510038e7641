/*
 * Supplies the birthday editor's ProfileUpdater from the module's provideRepository() and rejects
 * a null result with NullPointerException.
 */
package app.profile.editdescription.callback;

import app.profile.edit.repo.ProfileUpdater;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BirthdayRepositoryFactory implements Factory<ProfileUpdater> {
  private final EditBirthdayBuilder.EditBirthdayModule module;

  public BirthdayRepositoryFactory(EditBirthdayBuilder.EditBirthdayModule module) {
    this.module = module;
  }

  public static ProfileUpdater provideProfileUpdater(
      EditBirthdayBuilder.EditBirthdayModule instance) {
    // This only fetches the object. Setting its profile service is a separate step, done by
    // EditBirthdayComponent.inject(ProfileUpdater) on the updater it is given.
    return Preconditions.checkNotNull(instance.provideRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static BirthdayRepositoryFactory create(EditBirthdayBuilder.EditBirthdayModule module) {
    return new BirthdayRepositoryFactory(module);
  }

  @Override
  public ProfileUpdater get() {
    return provideProfileUpdater(module);
  }
}
