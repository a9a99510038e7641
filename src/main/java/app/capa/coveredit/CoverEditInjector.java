/*
 * Sets the presenter and five annotated fields of a CoverEditController from six providers, as the
 * Dagger MembersInjector for that class. injectMembers pulls one value from each provider per call
 * and writes them in a fixed order, presenter first. The static inject methods write a single
 * field each. CoverEditComponentImpl also calls them directly, so both paths assign the same
 * fields.
 */
package app.capa.coveredit;

import app.base.HostActivity;
import app.capa.cover.state.ImageCompileState;
import app.caption.model.ContainerStateEvent;
import app.core.controller.PresenterInjector;
import capa.session.CapaSession;
import capa.videocover.edit.cover.di.CoverEditModule;
import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;
import javax.inject.Named;
import javax.inject.Provider;

public final class CoverEditInjector implements MembersInjector<CoverEditController> {
  /**
   * Providers are stored, not called, at construction. Values are fetched only inside
   * injectMembers, so whether a call yields a fresh or a cached object depends on the providers
   * passed in.
   */
  private final Provider<CoverEditRouter2> presenterProvider;

  private final Provider<HostActivity> activityProvider;

  private final Provider<CapaSession> sessionProvider;

  private final Provider<PublishSubject<CoverEditModule>> exitActionProvider;

  private final Provider<PublishSubject<ImageCompileState>> imageCompileUpdateProvider;

  private final Provider<BehaviorSubject<ContainerStateEvent>> changeContainerStateProvider;

  public CoverEditInjector(
      Provider<CoverEditRouter2> presenterProvider,
      Provider<HostActivity> activityProvider,
      Provider<CapaSession> sessionProvider,
      Provider<PublishSubject<CoverEditModule>> exitActionProvider,
      Provider<PublishSubject<ImageCompileState>> imageCompileUpdateProvider,
      Provider<BehaviorSubject<ContainerStateEvent>> changeContainerStateProvider) {
    this.presenterProvider = presenterProvider;
    this.activityProvider = activityProvider;
    this.sessionProvider = sessionProvider;
    this.exitActionProvider = exitActionProvider;
    this.imageCompileUpdateProvider = imageCompileUpdateProvider;
    this.changeContainerStateProvider = changeContainerStateProvider;
  }

  public static MembersInjector<CoverEditController> create(
      Provider<CoverEditRouter2> presenterProvider,
      Provider<HostActivity> activityProvider,
      Provider<CapaSession> sessionProvider,
      Provider<PublishSubject<CoverEditModule>> exitActionProvider,
      Provider<PublishSubject<ImageCompileState>> imageCompileUpdateProvider,
      Provider<BehaviorSubject<ContainerStateEvent>> changeContainerStateProvider) {
    // Each call builds a new injector. Providers are not checked for null here, so a null one
    // fails only when injectMembers runs.
    return new CoverEditInjector(presenterProvider, activityProvider, sessionProvider, exitActionProvider, imageCompileUpdateProvider, changeContainerStateProvider);
  }

  @Override
  public void injectMembers(CoverEditController instance) {
    // If a provider throws, the fields assigned before it keep their new values and the later ones
    // keep their old ones.
    PresenterInjector.setPresenter(instance, presenterProvider.get());
    injectActivity(instance, activityProvider.get());
    injectSession(instance, sessionProvider.get());
    injectExitAction(instance, exitActionProvider.get());
    injectImageCompileUpdate(instance, imageCompileUpdateProvider.get());
    injectChangeContainerState(instance, changeContainerStateProvider.get());
  }

  @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videocover.edit.CoverEditController.activity")
  public static void injectActivity(CoverEditController instance, HostActivity activity) {
    // Plain field write with no null check, so a null argument clears the controller's activity.
    instance.activity = activity;
  }

  @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videocover.edit.CoverEditController.session")
  public static void injectSession(CoverEditController instance, CapaSession session) {
    instance.session = session;
  }

  @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videocover.edit.CoverEditController.exitAction")
  public static void injectExitAction(CoverEditController instance,
      PublishSubject<CoverEditModule> exitAction) {
    instance.exitAction = exitAction;
  }

  @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videocover.edit.CoverEditController.imageCompileUpdate")
  @Named("ImageCompileUpdateEvent")
  public static void injectImageCompileUpdate(CoverEditController instance,
      PublishSubject<ImageCompileState> imageCompileUpdate) {
    instance.imageCompileUpdate = imageCompileUpdate;
  }

  /**
   * Same qualifier scheme; the value written is the BehaviorSubject the component caches and also
   * returns from changeContainerState().
   */
  @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videocover.edit.CoverEditController.changeContainerState")
  @Named("ChangeContainerSTATE")
  public static void injectChangeContainerState(CoverEditController instance,
      BehaviorSubject<ContainerStateEvent> changeContainerState) {
    instance.changeContainerState = changeContainerState;
  }
}
