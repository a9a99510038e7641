/*
 * Sets the four injected members of a RenderViewController from providers. The presenter goes
 * through PresenterInjector, and the activity, session and image-compile PublishSubject are
 * written straight into the controller's fields. injectMembers pulls one value from each provider
 * per call, in a fixed order and with no null checks, so whatever a provider returns is stored as
 * is. RenderComponent also calls the static inject methods directly, after running its own null
 * checks on the values it passes in.
 */
package app.capa.cover.render;

import app.base.HostActivity;
import app.core.controller.PresenterInjector;

import app.capa.cover.state.ImageCompileState;

import capa.session.CapaSession;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Named;
import javax.inject.Provider;

public final  class  RenderViewControllerMembersInjector implements MembersInjector<RenderViewController>  {
  private final Provider<RenderViewPresenter> baseProvider;

  private final Provider<HostActivity> activityProvider;

  private final Provider<CapaSession> sessionProvider;

  private final Provider<io.reactivex.subjects.PublishSubject<ImageCompileState>> imageCompileUpdateProvider;

  public RenderViewControllerMembersInjector(Provider<RenderViewPresenter> baseProvider,
      Provider<HostActivity> activityProvider, Provider<CapaSession> sessionProvider,
      Provider<io.reactivex.subjects.PublishSubject<ImageCompileState>> imageCompileUpdateProvider) {
    this.baseProvider = baseProvider;
    this.activityProvider = activityProvider;
    this.sessionProvider = sessionProvider;
    this.imageCompileUpdateProvider = imageCompileUpdateProvider;
  }

  public static MembersInjector<RenderViewController> create(
      Provider<RenderViewPresenter> baseProvider, Provider<HostActivity> activityProvider,
      Provider<CapaSession> sessionProvider,
      Provider<io.reactivex.subjects.PublishSubject<ImageCompileState>> imageCompileUpdateProvider) {
    return new RenderViewControllerMembersInjector(
        baseProvider, activityProvider, sessionProvider, imageCompileUpdateProvider);
  }

  @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videocover.edit.module.imagecompile.render.RenderViewController.activity")
  public static void injectActivity(RenderViewController instance, HostActivity activity) {
    instance.activity = activity;
  }

  /**
   * Marks this member as needing the PublishSubject bound under the qualifier
   * ImageCompileUpdateEvent, rather than any unqualified subject of the same type.
   */
  @Named("ImageCompileUpdateEvent")
  @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videocover.edit.module.imagecompile.render.RenderViewController.imageCompileUpdate")
  public static void injectImageCompileUpdate(RenderViewController instance,
      io.reactivex.subjects.PublishSubject<ImageCompileState> imageCompileUpdate) {
    instance.imageCompileUpdate = imageCompileUpdate;
  }

  @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videocover.edit.module.imagecompile.render.RenderViewController.session")
  public static void injectSession(RenderViewController instance, CapaSession session) {
    instance.session = session;
  }

  @Override
  public void injectMembers(RenderViewController instance) {
    // Each provider's get() runs once per call. Whether the same object comes back depends on the
    // provider; a DoubleCheck provider, for example, yields one shared presenter.
    PresenterInjector.setPresenter(instance, baseProvider.get());
    injectActivity(instance, activityProvider.get());
    injectSession(instance, sessionProvider.get());
    injectImageCompileUpdate(instance, imageCompileUpdateProvider.get());
  }
}
