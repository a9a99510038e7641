/*
 * Supplies the ProfileUpdater that DaggerEditNewRedIdComponent injects into EditRedIdController,
 * by calling provideRepo on the EditNewRedIdModule.
 */
package profile.edit.redid;

import app.profile.edit.repo.ProfileUpdater;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EditNewRedIdRepositoryFactory implements Factory<ProfileUpdater> {
  private final EditNewRedIdBuilder.EditNewRedIdModule module;

  public EditNewRedIdRepositoryFactory(EditNewRedIdBuilder.EditNewRedIdModule module) {
    this.module = module;
  }

  public static EditNewRedIdRepositoryFactory create(
      EditNewRedIdBuilder.EditNewRedIdModule module) {
    return new EditNewRedIdRepositoryFactory(module);
  }

  public static ProfileUpdater provideUpdateInfoRepository(
      EditNewRedIdBuilder.EditNewRedIdModule instance) {
    // The updater is returned as the module built it. It receives a UserApi only if that same
    // instance is later passed to the component's inject(ProfileUpdater). A null return throws
    // NullPointerException.
    return Preconditions.checkNotNull(instance.provideRepo(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ProfileUpdater get() {
    return provideUpdateInfoRepository(module);
  }
}
