/*
 * Fills a ProfileController's presenter slot and five fields from six Providers given to create().
 * injectMembers pulls one value from each provider per call, in a fixed order that
 * ProfileComponent repeats using the static helpers directly. The helpers write fields without
 * checking for null, so any validation rests with the providers or the caller.
 */
package app.profile.di;

import app.base.HostActivity;
import app.core.controller.PresenterInjector;
import app.entities2.UserInfo;
import profile.ProfilePageConfig;
import app.tracking.userpage.ProfileTracker;
import app.user.profile.model.UserProfileRepository;
import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;

public final class ProfileController_MembersInjector implements MembersInjector<ProfileController> {
  /**
   * Typed DebugInfo, yet its value goes to PresenterInjector.setPresenter as the controller's
   * presenter.
   */
  private final Provider<DebugInfo> userRepoProvider;

  /**
   * Supplies the userRepo field, a UserProfileRepository.
   */
  private final Provider<UserProfileRepository> userProfileProvider;

  /**
   * In ProfileComponent this subject comes from the data source, not the module.
   */
  private final Provider<io.reactivex.subjects.BehaviorSubject<ProfilePageConfig>> profilePageConfigProvider;

  /**
   * The UserInfo subject written to userProfileUpdateSubject.
   */
  private final Provider<io.reactivex.subjects.BehaviorSubject<UserInfo>> userProfileUpdateSubjectProvider;

  private final Provider<HostActivity> activityProvider;

  private final Provider<ProfileTracker> trackerProvider;

  public ProfileController_MembersInjector(Provider<DebugInfo> userRepoProvider, Provider<UserProfileRepository> userProfileProvider, Provider<io.reactivex.subjects.BehaviorSubject<ProfilePageConfig>> profilePageConfigProvider, Provider<io.reactivex.subjects.BehaviorSubject<UserInfo>> userProfileUpdateSubjectProvider, Provider<HostActivity> activityProvider, Provider<ProfileTracker> trackerProvider) {

    this.userRepoProvider = userRepoProvider;
    this.userProfileProvider = userProfileProvider;
    this.profilePageConfigProvider = profilePageConfigProvider;
    this.userProfileUpdateSubjectProvider = userProfileUpdateSubjectProvider;
    this.activityProvider = activityProvider;
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<ProfileController> create(Provider<DebugInfo> userRepoProvider, Provider<UserProfileRepository> userProfileProvider, Provider<io.reactivex.subjects.BehaviorSubject<ProfilePageConfig>> profilePageConfigProvider, Provider<io.reactivex.subjects.BehaviorSubject<UserInfo>> userProfileUpdateSubjectProvider, Provider<HostActivity> activityProvider, Provider<ProfileTracker> trackerProvider) {

    return new ProfileController_MembersInjector(userRepoProvider, userProfileProvider, profilePageConfigProvider, userProfileUpdateSubjectProvider, activityProvider, trackerProvider);
  }

  /**
   * Direct field write: ProfileController.activity must be visible to this class, which shares its
   * package.
   */
  @InjectedFieldSignature("com.lorvodex.top.profile.ProfileController.activity")
  public static void injectActivity(ProfileController instance, HostActivity activity) {
    instance.activity = activity;
  }

  @InjectedFieldSignature("com.lorvodex.top.profile.ProfileController.profilePageConfig")
  public static void injectProfilePageConfig(ProfileController instance,
      io.reactivex.subjects.BehaviorSubject<ProfilePageConfig> profilePageConfig) {
    instance.profilePageConfig = profilePageConfig;
  }

  @InjectedFieldSignature("com.lorvodex.top.profile.ProfileController.tracker")
  public static void injectTracker(ProfileController instance, ProfileTracker tracker) {
    instance.tracker = tracker;
  }

  @InjectedFieldSignature("com.lorvodex.top.profile.ProfileController.userProfileUpdateSubject")
  public static void injectUserProfileUpdateSubject(ProfileController instance,
      io.reactivex.subjects.BehaviorSubject<UserInfo> userProfileUpdateSubject) {
    instance.userProfileUpdateSubject = userProfileUpdateSubject;
  }

  /**
   * Also called by ProfileComponent right after the presenter is set.
   */
  @InjectedFieldSignature("com.lorvodex.top.profile.ProfileController.userRepo")
  public static void injectUserRepo(ProfileController instance, UserProfileRepository userRepo) {
    instance.userRepo = userRepo;
  }

  @Override
  public void injectMembers(ProfileController instance) {
    // Base class presenter first, then this controller's own fields.
    PresenterInjector.setPresenter(instance, userRepoProvider.get());
    // Each get() happens here at injection time, so a provider that builds new objects gives each
    // controller its own.
    injectUserRepo(instance, userProfileProvider.get());
    injectProfilePageConfig(instance, profilePageConfigProvider.get());
    injectUserProfileUpdateSubject(instance, userProfileUpdateSubjectProvider.get());
    injectActivity(instance, activityProvider.get());
    injectTracker(instance, trackerProvider.get());
  }
}
