/*
 * Injects an ImageFunctionController from four providers. Its SaveCoverPresenter goes through
 * PresenterInjector, and its activity, session and image-compile PublishSubject are set by direct
 * field assignment. injectMembers reads each provider once per call, in that order, and stores the
 * results without null checks. ImageFunctionComponent reuses the static inject methods with values
 * it has already checked.
 */
package app.capa.imagefunction.di;

import app.base.HostActivity;
import app.core.controller.PresenterInjector;

import app.capa.cover.state.ImageCompileState;

import capa.session.CapaSession;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Named;
import javax.inject.Provider;

public final  class  ImageFunctionMembersInjector implements MembersInjector<ImageFunctionController>  {
  private final Provider<SaveCoverPresenter> baseProvider;

  private final Provider<HostActivity> activityProvider;

  private final Provider<CapaSession> sessionProvider;

  private final Provider<io.reactivex.subjects.PublishSubject<ImageCompileState>> imageCompileUpdateProvider;

  public ImageFunctionMembersInjector(Provider<SaveCoverPresenter> baseProvider,
      Provider<HostActivity> activityProvider, Provider<CapaSession> sessionProvider,
      Provider<io.reactivex.subjects.PublishSubject<ImageCompileState>> imageCompileUpdateProvider) {
    this.baseProvider = baseProvider;
    this.activityProvider = activityProvider;
    this.sessionProvider = sessionProvider;
    this.imageCompileUpdateProvider = imageCompileUpdateProvider;
  }

  public static MembersInjector<ImageFunctionController> create(
      Provider<SaveCoverPresenter> baseProvider, Provider<HostActivity> activityProvider,
      Provider<CapaSession> sessionProvider,
      Provider<io.reactivex.subjects.PublishSubject<ImageCompileState>> imageCompileUpdateProvider) {
    return new ImageFunctionMembersInjector(
        baseProvider, activityProvider, sessionProvider, imageCompileUpdateProvider);
  }

  @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videocover.edit.module.imagefunction.ImageFunctionController.activity")
  public static void injectActivity(ImageFunctionController instance, HostActivity activity) {
    instance.activity = activity;
  }

  /**
   * Marks this member as needing the PublishSubject bound under the qualifier
   * ImageCompileUpdateEvent, kept apart from any other subject of the same element type.
   */
  @Named("ImageCompileUpdateEvent")
  @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videocover.edit.module.imagefunction.ImageFunctionController.imageCompileUpdate")
  public static void injectImageCompileUpdate(ImageFunctionController instance,
      io.reactivex.subjects.PublishSubject<ImageCompileState> imageCompileUpdate) {
    instance.imageCompileUpdate = imageCompileUpdate;
  }

  @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videocover.edit.module.imagefunction.ImageFunctionController.session")
  public static void injectSession(ImageFunctionController instance, CapaSession session) {
    instance.session = session;
  }

  @Override
  public void injectMembers(ImageFunctionController instance) {
    // The presenter goes through PresenterInjector, while the other three members are plain field
    // assignments. The controller's fields therefore cannot be private for these writes to
    // compile.
    PresenterInjector.setPresenter(instance, baseProvider.get());
    injectActivity(instance, activityProvider.get());
    injectSession(instance, sessionProvider.get());
    injectImageCompileUpdate(instance, imageCompileUpdateProvider.get());
  }
}
