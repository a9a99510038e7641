/*
 * Fills a CapaAlbumController's presenter, activity and repo from three providers given at
 * construction. injectMembers fetches a value from each provider on every call and applies them in
 * a fixed order, presenter first. The static injectActivity and injectRepo let a component assign
 * one field at a time with values it already holds.
 */
package app.capa.album.v2.di;

import app.base.HostActivity;
import app.core.controller.PresenterInjector;
import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;

public final class CapaAlbumController_MembersInjector implements MembersInjector<CapaAlbumController> {
  private final Provider<AlbumInteractor> presenterProvider;

  private final Provider<HostActivity> activityProvider;

  private final Provider<AlbumRepo> repoProvider;

  public CapaAlbumController_MembersInjector(Provider<AlbumInteractor> presenterProvider,
      Provider<HostActivity> activityProvider, Provider<AlbumRepo> repoProvider) {
    this.presenterProvider = presenterProvider;
    this.activityProvider = activityProvider;
    this.repoProvider = repoProvider;
  }

  public static MembersInjector<CapaAlbumController> create(
      Provider<AlbumInteractor> presenterProvider, Provider<HostActivity> activityProvider,
      Provider<AlbumRepo> repoProvider) {
    return new CapaAlbumController_MembersInjector(presenterProvider, activityProvider, repoProvider);
  }

  @Override
  public void injectMembers(CapaAlbumController instance) {
    PresenterInjector.setPresenter(instance, presenterProvider.get());
    injectActivity(instance, activityProvider.get());
    injectRepo(instance, repoProvider.get());
  }

  @InjectedFieldSignature("com.lorvodex.capa.top.feat.album.v2.CapaAlbumController.activity")
  public static void injectActivity(CapaAlbumController instance, HostActivity activity) {
    // Direct field write, so the activity field must be reachable from this package.
    instance.activity = activity;
  }

  @InjectedFieldSignature("com.lorvodex.capa.top.feat.album.v2.CapaAlbumController.repo")
  public static void injectRepo(CapaAlbumController instance, AlbumRepo repo) {
    // Overwrites any repo already set, so repeated injection replaces the reference.
    instance.repo = repo;
  }
}
