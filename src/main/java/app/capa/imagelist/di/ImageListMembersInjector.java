/*
 * Fills an ImageListController from four providers. The ImageListLayout presenter goes through
 * PresenterInjector, then the session, list adapter and image-compile PublishSubject are written
 * directly into fields. injectMembers reads each provider once per call, in that order, and passes
 * the values through unchecked. ImageListComponent calls the static inject methods itself after
 * its own null checks, so both paths write the same fields.
 */
package app.capa.imagelist.di;

import app.core.controller.PresenterInjector;

import app.capa.cover.state.ImageCompileState;

import capa.session.CapaSession;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Named;
import javax.inject.Provider;

public final  class  ImageListMembersInjector implements MembersInjector<ImageListController>  {
  private final Provider<ImageListLayout> baseProvider;

  private final Provider<CapaSession> sessionProvider;

  /**
   * In ImageListComponent the matching value comes from a DoubleCheck provider, so one adapter
   * serves every controller that component injects.
   */
  private final Provider<ImageListAdapter> adapterProvider;

  private final Provider<io.reactivex.subjects.PublishSubject<ImageCompileState>> imageCompileUpdateProvider;

  public ImageListMembersInjector(Provider<ImageListLayout> baseProvider,
      Provider<CapaSession> sessionProvider, Provider<ImageListAdapter> adapterProvider,
      Provider<io.reactivex.subjects.PublishSubject<ImageCompileState>> imageCompileUpdateProvider) {
    this.baseProvider = baseProvider;
    this.sessionProvider = sessionProvider;
    this.adapterProvider = adapterProvider;
    this.imageCompileUpdateProvider = imageCompileUpdateProvider;
  }

  public static MembersInjector<ImageListController> create(
      Provider<ImageListLayout> baseProvider, Provider<CapaSession> sessionProvider,
      Provider<ImageListAdapter> adapterProvider,
      Provider<io.reactivex.subjects.PublishSubject<ImageCompileState>> imageCompileUpdateProvider) {
    return new ImageListMembersInjector(
        baseProvider, sessionProvider, adapterProvider, imageCompileUpdateProvider);
  }

  @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videocover.edit.module.imagefunction.imagelist.ImageListController.adapter")
  public static void injectAdapter(ImageListController instance, ImageListAdapter adapter) {
    instance.adapter = adapter;
  }

  /**
   * The ImageCompileUpdateEvent qualifier selects the named subject binding, so an unqualified
   * PublishSubject of ImageCompileState would not satisfy this member.
   */
  @Named("ImageCompileUpdateEvent")
  @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videocover.edit.module.imagefunction.imagelist.ImageListController.imageCompileUpdate")
  public static void injectImageCompileUpdate(ImageListController instance,
      io.reactivex.subjects.PublishSubject<ImageCompileState> imageCompileUpdate) {
    instance.imageCompileUpdate = imageCompileUpdate;
  }

  @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videocover.edit.module.imagefunction.imagelist.ImageListController.session")
  public static void injectSession(ImageListController instance, CapaSession session) {
    instance.session = session;
  }

  @Override
  public void injectMembers(ImageListController instance) {
    // The presenter is written first. If a later provider throws, the controller keeps its
    // presenter but the following fields stay unset.
    PresenterInjector.setPresenter(instance, baseProvider.get());
    injectSession(instance, sessionProvider.get());
    injectAdapter(instance, adapterProvider.get());
    injectImageCompileUpdate(instance, imageCompileUpdateProvider.get());
  }
}
