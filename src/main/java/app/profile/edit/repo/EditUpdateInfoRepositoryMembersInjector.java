/*
 * Sets a ProfileUpdater's profileService field from a UserApi provider. AvatarItemComponent calls
 * the static setter directly with its memoized UserApi rather than creating this injector.
 */
package app.profile.edit.repo;

import app.user.profile.model.UserApi;
import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;

public final class EditUpdateInfoRepositoryMembersInjector implements
    MembersInjector<ProfileUpdater> {
  private final Provider<UserApi> profileService;

  public EditUpdateInfoRepositoryMembersInjector(Provider<UserApi> profileService) {
    this.profileService = profileService;
  }

  public static MembersInjector<ProfileUpdater> create(
      Provider<UserApi> profileService) {
    return new EditUpdateInfoRepositoryMembersInjector(profileService);
  }

  @InjectedFieldSignature("com.lorvodex.top.profile.edit.repo.EditUpdateInfoRepository.profileService")
  public static void setProfileService(ProfileUpdater instance, UserApi profileService) {
    instance.profileService = profileService;
  }

  @Override
  public void injectMembers(ProfileUpdater instance) {
    // One provider get per call, with no null check on the result.
    setProfileService(instance, profileService.get());
  }
}
