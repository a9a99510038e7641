/*
 * Injects the five fields of an EditAvatarController from providers, in a fixed order: the click
 * provider as presenter, the activity, the updater, the refresh BehaviorSubject and the loading
 * PublishSubject. AvatarItemComponent calls the static setters directly with its memoized,
 * null-checked values. An instance of this class instead pulls everything from the Provider
 * arguments given to create.
 */
package app.profile.edit.avatar;

import app.base.HostActivity;
import app.core.controller.PresenterInjector;
import app.profile.edit.repo.ProfileUpdater;
import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;

public final class AvatarItemMembersInjector implements MembersInjector<EditAvatarController> {
  private final Provider<EditAvatarClickProvider> userModel;
  private final Provider<HostActivity> activity;
  private final Provider<ProfileUpdater> updateInfoRepository;
  private final Provider<io.reactivex.subjects.BehaviorSubject<Boolean>> refreshObserver;
  private final Provider<io.reactivex.subjects.PublishSubject<Object>> startLoadingObserver;

  public AvatarItemMembersInjector(Provider<EditAvatarClickProvider> userModel,
      Provider<HostActivity> activity,
      Provider<ProfileUpdater> updateInfoRepository,
      Provider<io.reactivex.subjects.BehaviorSubject<Boolean>> refreshObserver,
      Provider<io.reactivex.subjects.PublishSubject<Object>> startLoadingObserver) {
    this.userModel = userModel;
    this.activity = activity;
    this.updateInfoRepository = updateInfoRepository;
    this.refreshObserver = refreshObserver;
    this.startLoadingObserver = startLoadingObserver;
  }

  public static MembersInjector<EditAvatarController> create(
      Provider<EditAvatarClickProvider> userModel, Provider<HostActivity> activity,
      Provider<ProfileUpdater> updateInfoRepository,
      Provider<io.reactivex.subjects.BehaviorSubject<Boolean>> refreshObserver,
      Provider<io.reactivex.subjects.PublishSubject<Object>> startLoadingObserver) {
    return new AvatarItemMembersInjector(userModel, activity, updateInfoRepository, refreshObserver,
        startLoadingObserver);
  }

  @InjectedFieldSignature("com.lorvodex.top.profile.edit.itembinder.avataritem.EditProfileNewAvatarItemController.activity")
  public static void setActivity(EditAvatarController instance, HostActivity activity) {
    instance.activity = activity;
  }

  @InjectedFieldSignature("com.lorvodex.top.profile.edit.itembinder.avataritem.EditProfileNewAvatarItemController.editUpdateInfoRepository")
  public static void setUpdateInfoRepository(EditAvatarController instance,
      ProfileUpdater updateInfoRepository) {
    // The repository argument is stored in the controller's updater field.
    instance.updater = updateInfoRepository;
  }

  @InjectedFieldSignature("com.lorvodex.top.profile.edit.itembinder.avataritem.EditProfileNewAvatarItemController.refreshObserver")
  public static void setRefreshObserver(EditAvatarController instance,
      io.reactivex.subjects.BehaviorSubject<Boolean> refreshObserver) {
    instance.refreshObserver = refreshObserver;
  }

  @InjectedFieldSignature("com.lorvodex.top.profile.edit.itembinder.avataritem.EditProfileNewAvatarItemController.startLoadingObserver")
  public static void setStartLoadingObserver(EditAvatarController instance,
      io.reactivex.subjects.PublishSubject<Object> startLoadingObserver) {
    // A plain field write; the controller receives exactly the subject passed in, so one relay can
    // be shared by every controller given it.
    instance.startLoadingObserver = startLoadingObserver;
  }

  @Override
  public void injectMembers(EditAvatarController instance) {
    // Each provider's get runs on every injectMembers call with no null checks, so a null from a
    // provider is stored as is.
    PresenterInjector.setPresenter(instance, userModel.get());
    setActivity(instance, activity.get());
    setUpdateInfoRepository(instance, updateInfoRepository.get());
    setRefreshObserver(instance, refreshObserver.get());
    setStartLoadingObserver(instance, startLoadingObserver.get());
  }
}
