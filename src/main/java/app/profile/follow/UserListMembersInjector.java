/*
 * Fills a FollowListController from four providers: the presenter first through PresenterInjector,
 * then the activity, adapter and user store fields. UserListComponent also calls the static inject
 * methods, so both injection routes write the same fields. Unlike the component's factories,
 * nothing here checks for null; values go in exactly as the providers return them.
 */
package app.profile.follow;

import app.base.HostActivity;
import app.core.controller.PresenterInjector;
import com.drakeet.multitype.MultiTypeAdapter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class UserListMembersInjector implements MembersInjector<FollowListController> {
  private final Provider<FollowListView> controllerProvider;

  private final Provider<HostActivity> activityProvider;

  private final Provider<MultiTypeAdapter> adapterProvider;

  private final Provider<UserListStore> userRepoProvider;

  public UserListMembersInjector(
      Provider<FollowListView> controllerProvider,
      Provider<HostActivity> activityProvider,
      Provider<MultiTypeAdapter> adapterProvider,
      Provider<UserListStore> userRepoProvider) {
    this.controllerProvider = controllerProvider;
    this.activityProvider = activityProvider;
    this.adapterProvider = adapterProvider;
    this.userRepoProvider = userRepoProvider;
  }

  @Override
  public void injectMembers(FollowListController instance) {
    // Each call asks every provider again, so whether instances are shared across controllers
    // depends on the providers passed in. For example, DoubleCheck-wrapped providers give the same
    // adapter to every controller.
    PresenterInjector.setPresenter(instance, controllerProvider.get());
    injectActivity(instance, activityProvider.get());
    injectAdapter(instance, adapterProvider.get());
    injectUserRepo(instance, userRepoProvider.get());
  }

  public static MembersInjector<FollowListController> create(
      Provider<FollowListView> controllerProvider,
      Provider<HostActivity> activityProvider,
      Provider<MultiTypeAdapter> adapterProvider,
      Provider<UserListStore> userRepoProvider) {
    return new UserListMembersInjector(
        controllerProvider, activityProvider, adapterProvider, userRepoProvider);
  }

  @InjectedFieldSignature("com.lorvodex.top.profile.follow.UserListController.activity")
  public static void injectActivity(FollowListController instance, HostActivity activity) {
    // The field is assigned directly from this class, so it must stay visible within the package;
    // making it private would break this line.
    instance.activity = activity;
  }

  @InjectedFieldSignature("com.lorvodex.top.profile.follow.UserListController.adapter")
  public static void injectAdapter(FollowListController instance, MultiTypeAdapter adapter) {
    instance.adapter = adapter;
  }

  @InjectedFieldSignature("com.lorvodex.top.profile.follow.UserListController.userRepo")
  public static void injectUserRepo(FollowListController instance, UserListStore userRepo) {
    instance.userRepo = userRepo;
  }
}
