/*
 * Sets the liked-list PageController's injected members from four Providers. injectMembers hands
 * the linker to PresenterInjector as the presenter, then writes the activity, adapter and profile
 * update subject through the static setters. The setters assign the controller's fields directly,
 * so those fields must be reachable from this package. LikedListComponent calls these same static
 * setters with its own values rather than going through injectMembers, so a change to a setter
 * affects both paths.
 */
package app.profile.liked.di;

import app.base.HostActivity;
import app.core.controller.PresenterInjector;
import app.entities2.UserInfo;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;

public final class LikedListControllerMembersInjector implements MembersInjector<PageController> {
  private final Provider<PageLinker> firstProvider;

  private final Provider<HostActivity> activityProvider;

  private final Provider<com.drakeet.multitype.MultiTypeAdapter> adapterProvider;

  private final Provider<io.reactivex.subjects.BehaviorSubject<UserInfo>> userProfileUpdateSubjectProvider;

  public LikedListControllerMembersInjector(Provider<PageLinker> firstProvider,
      Provider<HostActivity> activityProvider,
      Provider<com.drakeet.multitype.MultiTypeAdapter> adapterProvider,
      Provider<io.reactivex.subjects.BehaviorSubject<UserInfo>> userProfileUpdateSubjectProvider) {
    this.firstProvider = firstProvider;
    this.activityProvider = activityProvider;
    this.adapterProvider = adapterProvider;
    this.userProfileUpdateSubjectProvider = userProfileUpdateSubjectProvider;
  }

  public static MembersInjector<PageController> create(
      Provider<PageLinker> firstProvider,
      Provider<HostActivity> activityProvider,
      Provider<com.drakeet.multitype.MultiTypeAdapter> adapterProvider,
      Provider<io.reactivex.subjects.BehaviorSubject<UserInfo>> userProfileUpdateSubjectProvider) {
    return new LikedListControllerMembersInjector(firstProvider, activityProvider, adapterProvider, userProfileUpdateSubjectProvider);
  }

  /**
   * The annotation names the controller field this setter writes. The argument is assigned with no
   * null check.
   */
  @InjectedFieldSignature("com.lorvodex.top.profile.notes.liked.ProfileLikedListController.activity")
  public static void injectActivity(PageController instance, HostActivity activity) {
    instance.activity = activity;
  }

  @InjectedFieldSignature("com.lorvodex.top.profile.notes.liked.ProfileLikedListController.adapter")
  public static void injectAdapter(PageController instance, com.drakeet.multitype.MultiTypeAdapter adapter) {
    instance.adapter = adapter;
  }

  @InjectedFieldSignature("com.lorvodex.top.profile.notes.liked.ProfileLikedListController.userProfileUpdateSubject")
  public static void injectUserProfileUpdateSubject(PageController instance,
      io.reactivex.subjects.BehaviorSubject<UserInfo> userProfileUpdateSubject) {
    instance.userProfileUpdateSubject = userProfileUpdateSubject;
  }

  /**
   * Each Provider's get() is called once per injection, and this class adds no caching. Whether
   * repeated injections share an instance depends entirely on the Providers passed in. If one
   * get() throws, the fields after it stay unset.
   */
  @Override
  public void injectMembers(PageController instance) {
    PresenterInjector.setPresenter(instance, firstProvider.get());
    LikedListControllerMembersInjector.injectActivity(instance, activityProvider.get());
    LikedListControllerMembersInjector.injectAdapter(instance, adapterProvider.get());
    LikedListControllerMembersInjector.injectUserProfileUpdateSubject(instance, userProfileUpdateSubjectProvider.get());
  }
}
