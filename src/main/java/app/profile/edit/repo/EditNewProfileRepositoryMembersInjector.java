/*
 * Sets the userModel and profileService fields of an EditProfileListLoader from two providers,
 * with userModel first. The static setters are plain field writes with no null check and can be
 * used without creating an instance.
 */
package app.profile.edit.repo;

import app.user.profile.model.UserApi;
import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;

public final class EditNewProfileRepositoryMembersInjector implements
    MembersInjector<EditProfileListLoader> {
  private final Provider<EditProfileModel> userModel;
  private final Provider<UserApi> profileService;

  public EditNewProfileRepositoryMembersInjector(Provider<EditProfileModel> userModel,
      Provider<UserApi> profileService) {
    this.userModel = userModel;
    this.profileService = profileService;
  }

  public static MembersInjector<EditProfileListLoader> create(
      Provider<EditProfileModel> userModel,
      Provider<UserApi> profileService) {
    return new EditNewProfileRepositoryMembersInjector(userModel, profileService);
  }

  @InjectedFieldSignature("com.lorvodex.top.profile.edit.repo.EditNewProfileRepository.profileService")
  public static void setProfileService(EditProfileListLoader instance, UserApi profileService) {
    // The UserApi is stored by reference, so every loader given the same instance shares it.
    instance.profileService = profileService;
  }

  @InjectedFieldSignature("com.lorvodex.top.profile.edit.repo.EditNewProfileRepository.userModel")
  public static void setUserModel(EditProfileListLoader instance, EditProfileModel userModel) {
    instance.userModel = userModel;
  }

  @Override
  public void injectMembers(EditProfileListLoader instance) {
    // Both providers are queried on every injection, and a null from either is stored unchanged.
    setUserModel(instance, userModel.get());
    setProfileService(instance, profileService.get());
  }
}
