/*
 * Supplies the ProfileUpdater that DaggerEditNewNameComponent injects into EditNameController, by
 * calling provideRepository on the EditNewNameModule.
 */
package app.profile.editname;

import app.profile.edit.repo.ProfileUpdater;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EditNewNameRepositoryFactory implements Factory<ProfileUpdater> {
  private final EditNewNameBuilder.EditNewNameModule module;

  public EditNewNameRepositoryFactory(EditNewNameBuilder.EditNewNameModule module) {
    this.module = module;
  }

  public static EditNewNameRepositoryFactory create(EditNewNameBuilder.EditNewNameModule module) {
    return new EditNewNameRepositoryFactory(module);
  }

  public static ProfileUpdater provideUpdateInfoRepository(
      EditNewNameBuilder.EditNewNameModule instance) {
    // Returns the module's updater unchanged. Its UserApi is set only if that instance is later
    // passed to the component's inject(ProfileUpdater). A null return throws NullPointerException.
    return Preconditions.checkNotNull(instance.provideRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ProfileUpdater get() {
    return provideUpdateInfoRepository(module);
  }
}
