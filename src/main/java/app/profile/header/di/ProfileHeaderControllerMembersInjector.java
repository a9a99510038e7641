/*
 * Member injector for the header controller. It holds one provider per injected member, and
 * injectMembers pulls a value from each and writes it into the controller, presenter first. The
 * static injectX methods each assign a single field. The header component also calls them
 * directly, supplying values from its own dependency object instead of these providers. create and
 * the constructor only store the eight providers; nothing is fetched until injectMembers runs, and
 * each run calls every provider's get again.
 */
package app.profile.header.di;

import app.core.controller.PresenterInjector;

import app.entities2.UserInfo;

import app.tracking.userpage.ProfileTracker;

import app.user.profile.model.UserProfileRepository;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class ProfileHeaderControllerMembersInjector implements MembersInjector<HeaderController> {
  private final Provider<ProfileHeaderPresenter> headerProvider;

  private final Provider<app.base.HostActivity> activityProvider;

  private final Provider<UserProfileRepository> userRepoProvider;

  /**
   * A BehaviorSubject replays its latest item to each new subscriber. The PublishSubject providers
   * below pass on only items sent after subscription.
   */
  private final Provider<io.reactivex.subjects.BehaviorSubject<UserInfo>> userProfileUpdateProvider;

  private final Provider<io.reactivex.subjects.BehaviorSubject<profile.ProfilePageConfig>> profilePageConfigProvider;

  private final Provider<io.reactivex.subjects.PublishSubject<HeaderState>> toolBarModeProvider;

  private final Provider<io.reactivex.subjects.PublishSubject<Boolean>> followEventsProvider;

  private final Provider<ProfileTracker> trackerProvider;

  /**
   * Providers are stored unchecked. A null provider shows up only as a NullPointerException when
   * injectMembers calls its get.
   */
  public ProfileHeaderControllerMembersInjector(Provider<ProfileHeaderPresenter> headerProvider,
      Provider<app.base.HostActivity> activityProvider,
      Provider<UserProfileRepository> userRepoProvider,
      Provider<io.reactivex.subjects.BehaviorSubject<UserInfo>> userProfileUpdateProvider,
      Provider<io.reactivex.subjects.BehaviorSubject<profile.ProfilePageConfig>> profilePageConfigProvider,
      Provider<io.reactivex.subjects.PublishSubject<HeaderState>> toolBarModeProvider,
      Provider<io.reactivex.subjects.PublishSubject<Boolean>> followEventsProvider, Provider<ProfileTracker> trackerProvider) {
    this.headerProvider = headerProvider;
    this.activityProvider = activityProvider;
    this.userRepoProvider = userRepoProvider;
    this.userProfileUpdateProvider = userProfileUpdateProvider;
    this.profilePageConfigProvider = profilePageConfigProvider;
    this.toolBarModeProvider = toolBarModeProvider;
    this.followEventsProvider = followEventsProvider;
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<HeaderController> create(
      Provider<ProfileHeaderPresenter> headerProvider, Provider<app.base.HostActivity> activityProvider,
      Provider<UserProfileRepository> userRepoProvider,
      Provider<io.reactivex.subjects.BehaviorSubject<UserInfo>> userProfileUpdateProvider,
      Provider<io.reactivex.subjects.BehaviorSubject<profile.ProfilePageConfig>> profilePageConfigProvider,
      Provider<io.reactivex.subjects.PublishSubject<HeaderState>> toolBarModeProvider,
      Provider<io.reactivex.subjects.PublishSubject<Boolean>> followEventsProvider, Provider<ProfileTracker> trackerProvider) {
    return new ProfileHeaderControllerMembersInjector(headerProvider, activityProvider, userRepoProvider, userProfileUpdateProvider, profilePageConfigProvider, toolBarModeProvider, followEventsProvider, trackerProvider);
  }

  @Override
  public void injectMembers(HeaderController instance) {
    // The order matches the component's injection: presenter, activity, repository, the two
    // BehaviorSubjects, the two PublishSubjects, then the tracker. Nothing is null-checked here,
    // so a provider returning null leaves that field null.
    PresenterInjector.setPresenter(instance, headerProvider.get());
    injectActivity(instance, activityProvider.get());
    injectUserRepo(instance, userRepoProvider.get());
    injectUserProfileUpdateSubject(instance, userProfileUpdateProvider.get());
    injectProfilePageConfig(instance, profilePageConfigProvider.get());
    injectToolBarModeEventSubject(instance, toolBarModeProvider.get());
    injectFollowEvents(instance, followEventsProvider.get());
    injectTracker(instance, trackerProvider.get());
  }

  /**
   * Each injectX method assigns the controller's field directly, so those fields must be
   * accessible from this package. The annotation records the target field's signature for the
   * injection framework.
   */
  @InjectedFieldSignature("com.lorvodex.top.profile.userInfo.header.ProfileHeaderController.activity")
  public static void injectActivity(HeaderController instance, app.base.HostActivity activity) {
    instance.activity = activity;
  }

  @InjectedFieldSignature("com.lorvodex.top.profile.userInfo.header.ProfileHeaderController.userRepo")
  public static void injectUserRepo(HeaderController instance, UserProfileRepository userRepo) {
    instance.userRepo = userRepo;
  }

  @InjectedFieldSignature("com.lorvodex.top.profile.userInfo.header.ProfileHeaderController.userProfileUpdateSubject")
  public static void injectUserProfileUpdateSubject(HeaderController instance,
      io.reactivex.subjects.BehaviorSubject<UserInfo> userProfileUpdateSubject) {
    instance.userProfileUpdateSubject = userProfileUpdateSubject;
  }

  @InjectedFieldSignature("com.lorvodex.top.profile.userInfo.header.ProfileHeaderController.profilePageConfig")
  public static void injectProfilePageConfig(HeaderController instance,
      io.reactivex.subjects.BehaviorSubject<profile.ProfilePageConfig> profilePageConfig) {
    instance.profilePageConfig = profilePageConfig;
  }

  @InjectedFieldSignature("com.lorvodex.top.profile.userInfo.header.ProfileHeaderController.toolBarModeEventSubject")
  public static void injectToolBarModeEventSubject(HeaderController instance,
      io.reactivex.subjects.PublishSubject<HeaderState> toolBarModeEventSubject) {
    instance.toolBarModeEventSubject = toolBarModeEventSubject;
  }

  @InjectedFieldSignature("com.lorvodex.top.profile.userInfo.header.ProfileHeaderController.followEvents")
  public static void injectFollowEvents(HeaderController instance,
      io.reactivex.subjects.PublishSubject<Boolean> followEvents) {
    instance.followEvents = followEvents;
  }

  @InjectedFieldSignature("com.lorvodex.top.profile.userInfo.header.ProfileHeaderController.tracker")
  public static void injectTracker(HeaderController instance, ProfileTracker tracker) {
    instance.tracker = tracker;
  }
}
