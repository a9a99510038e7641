/*
 * Injects an EditNewProfileController from six providers: a presenter, a list loader, the host
 * activity, a MultiType adapter, a BehaviorSubject of Boolean and a PublishSubject of Object.
 * injectMembers pulls one value from each provider per call. It hands the presenter to
 * PresenterInjector and assigns the rest straight into the controller's fields. The static setters
 * are public, so EditProfileComponent can reuse them with its own cached providers. Nothing here
 * caches or checks values, so sharing and null handling depend on the providers.
 */
package profile.edit;

import app.core.controller.PresenterInjector;
import app.profile.edit.repo.EditProfileListLoader;
import app.base.HostActivity;
import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;

public final class EditNewProfileControllerMembersInjector
    implements MembersInjector<EditNewProfileController> {
  private final Provider<EditNewProfilePresenter> presenterProvider;

  private final Provider<EditProfileListLoader> repositoryProvider;

  private final Provider<HostActivity> activityProvider;

  private final Provider<com.drakeet.multitype.MultiTypeAdapter> adapterProvider;

  /**
   * A BehaviorSubject replays its latest value to each new subscriber. A controller that
   * subscribes after an emission still receives the current Boolean.
   */
  private final Provider<io.reactivex.subjects.BehaviorSubject<Boolean>> refreshObserverProvider;

  /**
   * A PublishSubject only forwards items emitted after a subscription is made. Anything sent
   * before the controller subscribes never reaches it.
   */
  private final Provider<io.reactivex.subjects.PublishSubject<Object>> startLoadingObserverProvider;

  public EditNewProfileControllerMembersInjector(
      Provider<EditNewProfilePresenter> presenterProvider,
      Provider<EditProfileListLoader> repositoryProvider, Provider<HostActivity> activityProvider,
      Provider<com.drakeet.multitype.MultiTypeAdapter> adapterProvider,
      Provider<io.reactivex.subjects.BehaviorSubject<Boolean>> refreshObserverProvider,
      Provider<io.reactivex.subjects.PublishSubject<Object>> startLoadingObserverProvider) {
    // This only stores the providers. None of them is called until injectMembers runs.
    this.presenterProvider = presenterProvider;
    this.repositoryProvider = repositoryProvider;
    this.activityProvider = activityProvider;
    this.adapterProvider = adapterProvider;
    this.refreshObserverProvider = refreshObserverProvider;
    this.startLoadingObserverProvider = startLoadingObserverProvider;
  }

  public static MembersInjector<EditNewProfileController> create(
      Provider<EditNewProfilePresenter> presenterProvider,
      Provider<EditProfileListLoader> repositoryProvider, Provider<HostActivity> activityProvider,
      Provider<com.drakeet.multitype.MultiTypeAdapter> adapterProvider,
      Provider<io.reactivex.subjects.BehaviorSubject<Boolean>> refreshObserverProvider,
      Provider<io.reactivex.subjects.PublishSubject<Object>> startLoadingObserverProvider) {
    return new EditNewProfileControllerMembersInjector(presenterProvider, repositoryProvider,
        activityProvider, adapterProvider, refreshObserverProvider, startLoadingObserverProvider);
  }

  @InjectedFieldSignature("com.lorvodex.top.profile.edit.EditNewProfileController.activity")
  public static void injectActivity(EditNewProfileController instance, HostActivity activity) {
    // The controller field must be reachable from this package for this direct assignment to
    // compile. A null argument is stored as is.
    instance.activity = activity;
  }

  @InjectedFieldSignature("com.lorvodex.top.profile.edit.EditNewProfileController.adapter")
  public static void injectAdapter(EditNewProfileController instance, com.drakeet.multitype.MultiTypeAdapter adapter) {
    instance.adapter = adapter;
  }

  @InjectedFieldSignature("com.lorvodex.top.profile.edit.EditNewProfileController.editNewProfileRepository")
  public static void injectEditNewProfileRepository(EditNewProfileController instance,
      EditProfileListLoader editNewProfileRepository) {
    instance.editNewProfileRepository = editNewProfileRepository;
  }

  @InjectedFieldSignature("com.lorvodex.top.profile.edit.EditNewProfileController.refreshObserver")
  public static void injectRefreshObserver(EditNewProfileController instance,
      io.reactivex.subjects.BehaviorSubject<Boolean> refreshObserver) {
    instance.refreshObserver = refreshObserver;
  }

  @InjectedFieldSignature("com.lorvodex.top.profile.edit.EditNewProfileController.startLoadingObserver")
  public static void injectStartLoadingObserver(EditNewProfileController instance,
      io.reactivex.subjects.PublishSubject<Object> startLoadingObserver) {
    instance.startLoadingObserver = startLoadingObserver;
  }

  @Override
  public void injectMembers(EditNewProfileController instance) {
    // The order is presenter, repository, activity, adapter, then the two subjects. This matches
    // EditProfileComponent.injectControllerMembers, so both paths call their providers in the same
    // sequence.
    PresenterInjector.setPresenter(instance, presenterProvider.get());
    injectEditNewProfileRepository(instance, repositoryProvider.get());
    injectActivity(instance, activityProvider.get());
    injectAdapter(instance, adapterProvider.get());
    injectRefreshObserver(instance, refreshObserverProvider.get());
    injectStartLoadingObserver(instance, startLoadingObserverProvider.get());
  }
}
