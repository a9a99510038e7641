/*
 * Writes the presenter, HostActivity and page-source string into an AlbumController from three
 * providers supplied at construction. injectMembers asks each provider for a value on every call,
 * so whether instances are shared depends on the providers passed in. The static inject methods
 * let a component set single fields directly with values it already holds.
 */
package app.capa.album.di;

import app.base.HostActivity;
import app.core.controller.PresenterInjector;
import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Named;
import javax.inject.Provider;

public final class AlbumController_MembersInjector implements MembersInjector<AlbumController> {
  private final Provider<AlbumViewHolder> repoProvider;

  private final Provider<HostActivity> activityProvider;

  private final Provider<String> sourceProvider;

  public AlbumController_MembersInjector(Provider<AlbumViewHolder> repoProvider,
      Provider<HostActivity> activityProvider, Provider<String> sourceProvider) {
    this.repoProvider = repoProvider;
    this.activityProvider = activityProvider;
    this.sourceProvider = sourceProvider;
  }

  public static MembersInjector<AlbumController> create(
      Provider<AlbumViewHolder> repoProvider, Provider<HostActivity> activityProvider,
      Provider<String> sourceProvider) {
    return new AlbumController_MembersInjector(repoProvider, activityProvider, sourceProvider);
  }

  @Override
  public void injectMembers(AlbumController instance) {
    PresenterInjector.setPresenter(instance, repoProvider.get());
    injectActivity(instance, activityProvider.get());
    injectSource(instance, sourceProvider.get());
  }

  @InjectedFieldSignature("com.lorvodex.capa.top.feat.album.AlbumController.activity")
  public static void injectActivity(AlbumController instance, HostActivity activity) {
    // Assigns the field directly, so AlbumController must keep its activity field visible to this
    // package.
    instance.activity = activity;
  }

  /**
   * The String is matched to the page_source qualifier, which keeps it apart from any other String
   * binding.
   */
  @Named("page_source")
  @InjectedFieldSignature("com.lorvodex.capa.top.feat.album.AlbumController.source")
  public static void injectSource(AlbumController instance, String source) {
    instance.source = source;
  }
}
