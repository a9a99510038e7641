/*
 * Supplies the ProfileUpdater from ProfileModule.provideRepository on each get.
 * AvatarItemComponent memoizes it with DoubleCheck and hands the same instance to every
 * EditAvatarController it injects.
 */
package app.profile.edit.avatar;

import app.profile.edit.avatar.ProfileFeature.*;
import app.profile.edit.repo.ProfileUpdater;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UpdateInfoRepositoryProvider implements Factory<ProfileUpdater> {
  private final ProfileModule component;

  public UpdateInfoRepositoryProvider(ProfileModule component) {
    this.component = component;
  }

  public static UpdateInfoRepositoryProvider create(ProfileModule component) {
    return new UpdateInfoRepositoryProvider(component);
  }

  public static ProfileUpdater provideUpdateInfoRepository(ProfileModule component) {
    // A null repository throws NullPointerException here before any controller can store it.
    return Preconditions.checkNotNull(
        component.provideRepository(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ProfileUpdater get() {
    return provideUpdateInfoRepository(component);
  }
}
