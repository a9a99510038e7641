/*
 * Fills the three injectable fields of a ProfileEditController from providers, in order: the
 * presenter via PresenterInjector, then the host activity, then the refresh BehaviorSubject. The
 * static setters write the fields directly. EditProfileItemComponent also calls them with its own
 * memoized, null-checked values instead of using an instance of this class.
 */
package app.profile.edit;

import app.base.HostActivity;
import app.core.controller.PresenterInjector;
import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;

public final class ItemMembersInjector implements MembersInjector<ProfileEditController> {
  private final Provider<ProfileEditPresenter> profileService;
  private final Provider<HostActivity> activity;
  private final Provider<io.reactivex.subjects.BehaviorSubject<Boolean>> refreshObserver;

  public ItemMembersInjector(Provider<ProfileEditPresenter> profileService, Provider<HostActivity> activity, Provider<io.reactivex.subjects.BehaviorSubject<Boolean>> refreshObserver) {
    this.profileService = profileService;
    this.activity = activity;
    this.refreshObserver = refreshObserver;
  }

  public static MembersInjector<ProfileEditController> create(Provider<ProfileEditPresenter> profileService,
      Provider<HostActivity> activity, Provider<io.reactivex.subjects.BehaviorSubject<Boolean>> refreshObserver) {
    return new ItemMembersInjector(profileService, activity, refreshObserver);
  }

  @InjectedFieldSignature("com.lorvodex.top.profile.edit.itembinder.EditProfileNewItemController.activity")
  public static void setActivity(ProfileEditController instance, HostActivity activity) {
    // A plain field write with no null check, so callers that need a non-null value must check
    // before calling.
    instance.activity = activity;
  }

  @InjectedFieldSignature("com.lorvodex.top.profile.edit.itembinder.EditProfileNewItemController.refreshObserver")
  public static void setRefreshObserver(ProfileEditController instance,
      io.reactivex.subjects.BehaviorSubject<Boolean> refreshObserver) {
    instance.refreshObserver = refreshObserver;
  }

  @Override
  public void injectMembers(ProfileEditController instance) {
    // Each provider's get is called once per injectMembers call. Whether that yields a shared or a
    // new object depends on the Provider passed to create.
    PresenterInjector.setPresenter(instance, profileService.get());
    setActivity(instance, activity.get());
    setRefreshObserver(instance, refreshObserver.get());
  }
}
