/*
 * Sets a VideoListController's members from six Providers. injectMembers passes the linker to
 * PresenterInjector, then writes the activity, adapter, profile update subject, user repository
 * and tracker through the static setters, in that order. VideoListComponent calls the same static
 * setters directly with its cached and dependency-supplied values, so both paths share these field
 * writes. No caching or null checks happen here; each Provider is queried once per injection.
 */
package app.profile.videolist.di;

import app.base.HostActivity;
import app.core.controller.PresenterInjector;
import app.entities2.UserInfo;
import app.tracking.userpage.ProfileTracker;
import app.user.profile.model.UserProfileRepository;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;

public final class VideoListControllerMembersInjector implements MembersInjector<VideoListController> {
  private final Provider<VideoListLinker> firstProvider;

  private final Provider<HostActivity> activityProvider;

  private final Provider<com.drakeet.multitype.MultiTypeAdapter> adapterProvider;

  private final Provider<io.reactivex.subjects.BehaviorSubject<UserInfo>> userProfileUpdateSubjectProvider;

  /**
   * Declared before userRepoProvider, but the constructor and create() take the repository
   * provider before the tracker provider. The two have distinct generic types, so a swapped call
   * does not compile.
   */
  private final Provider<ProfileTracker> trackerProvider;

  private final Provider<UserProfileRepository> userRepoProvider;

  public VideoListControllerMembersInjector(Provider<VideoListLinker> firstProvider,
      Provider<HostActivity> activityProvider,
      Provider<com.drakeet.multitype.MultiTypeAdapter> adapterProvider,
      Provider<io.reactivex.subjects.BehaviorSubject<UserInfo>> userProfileUpdateSubjectProvider,
      Provider<UserProfileRepository> userRepoProvider,
      Provider<ProfileTracker> trackerProvider) {
    this.firstProvider = firstProvider;
    this.activityProvider = activityProvider;
    this.adapterProvider = adapterProvider;
    this.userProfileUpdateSubjectProvider = userProfileUpdateSubjectProvider;
    this.trackerProvider = trackerProvider;
    this.userRepoProvider = userRepoProvider;
  }

  /**
   * Static factory equivalent to the constructor; it returns the instance typed as the
   * MembersInjector interface.
   */
  public static MembersInjector<VideoListController> create(
      Provider<VideoListLinker> firstProvider,
      Provider<HostActivity> activityProvider,
      Provider<com.drakeet.multitype.MultiTypeAdapter> adapterProvider,
      Provider<io.reactivex.subjects.BehaviorSubject<UserInfo>> userProfileUpdateSubjectProvider,
      Provider<UserProfileRepository> userRepoProvider,
      Provider<ProfileTracker> trackerProvider) {
    return new VideoListControllerMembersInjector(firstProvider, activityProvider, adapterProvider, userProfileUpdateSubjectProvider, userRepoProvider, trackerProvider);
  }

  @InjectedFieldSignature("com.lorvodex.top.profile.notes.videolist.ProfileVideoListController.activity")
  public static void injectActivity(VideoListController instance, HostActivity activity) {
    instance.activity = activity;
  }

  @InjectedFieldSignature("com.lorvodex.top.profile.notes.videolist.ProfileVideoListController.adapter")
  public static void injectAdapter(VideoListController instance, com.drakeet.multitype.MultiTypeAdapter adapter) {
    instance.adapter = adapter;
  }

  @InjectedFieldSignature("com.lorvodex.top.profile.notes.videolist.ProfileVideoListController.tracker")
  public static void injectTracker(VideoListController instance, ProfileTracker tracker) {
    instance.tracker = tracker;
  }

  @InjectedFieldSignature("com.lorvodex.top.profile.notes.videolist.ProfileVideoListController.userProfileUpdateSubject")
  public static void injectUserProfileUpdateSubject(VideoListController instance,
      io.reactivex.subjects.BehaviorSubject<UserInfo> userProfileUpdateSubject) {
    instance.userProfileUpdateSubject = userProfileUpdateSubject;
  }

  /**
   * Writes the field named userRepo. VideoListComponent fills it from the dependencies' repo().
   */
  @InjectedFieldSignature("com.lorvodex.top.profile.notes.videolist.ProfileVideoListController.userRepo")
  public static void injectUserRepo(VideoListController instance, UserProfileRepository userRepo) {
    instance.userRepo = userRepo;
  }

  /**
   * The writes happen one after another, so if a Provider's get() throws, the presenter and
   * earlier fields stay set and the later ones remain unset.
   */
  @Override
  public void injectMembers(VideoListController instance) {
    PresenterInjector.setPresenter(instance, firstProvider.get());
    VideoListControllerMembersInjector.injectActivity(instance, activityProvider.get());
    VideoListControllerMembersInjector.injectAdapter(instance, adapterProvider.get());
    VideoListControllerMembersInjector.injectUserProfileUpdateSubject(instance, userProfileUpdateSubjectProvider.get());
    VideoListControllerMembersInjector.injectUserRepo(instance, userRepoProvider.get());
    VideoListControllerMembersInjector.injectTracker(instance, trackerProvider.get());
  }
}
