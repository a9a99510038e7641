/*
 * Fills the injectable fields of an AlbumItemController. The presenter goes in through
 * PresenterInjector and two observables through RvItemControllerV2MembersInjector; the repo,
 * adapter and host activity go in through this class's own static setters.
 * DaggerAlbumItemComponent calls those setters directly with values from its Dependency.
 * injectMembers, by contrast, draws every value from the six providers given to the constructor.
 */
package capa.album.content.item.di;

import app.capa.album.v2.di.AlbumRepo;
import app.core.controller.PresenterInjector;
import app.recyclerview.inject.LifecycleEvent;
import app.recyclerview.inject.RvItemControllerV2MembersInjector;
import app.base.HostActivity;
import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import io.reactivex.Observable;
import javax.inject.Provider;
import kotlin.Pair;
import kotlin.Triple;
import kotlin.jvm.functions.Function0;
import com.drakeet.multitype.MultiTypeAdapter;

public final class CapaAlbumItemMembersInjector implements MembersInjector<AlbumItemController> {
  private final Provider<AlbumItemPresenter> controllerProvider;

  /**
   * Feeds injectUpdateDateObservable in injectMembers. Each Triple holds an Integer supplier, an
   * AlbumMediaItem and an untyped payload.
   */
  private final Provider<Observable<Triple<Function0<Integer>, AlbumMediaItem, Object>>> deleteEventsProvider;

  /**
   * Feeds injectLifecycleObservable. Each Pair couples a LifecycleEvent with an Integer.
   */
  private final Provider<Observable<Pair<LifecycleEvent, Integer>>> tabBarEventsProvider;

  private final Provider<AlbumRepo> repoProvider;

  private final Provider<MultiTypeAdapter> adapterProvider;

  private final Provider<HostActivity> activityProvider;

  public CapaAlbumItemMembersInjector(Provider<AlbumItemPresenter> controllerProvider,
      Provider<Observable<Triple<Function0<Integer>, AlbumMediaItem, Object>>> deleteEventsProvider,
      Provider<Observable<Pair<LifecycleEvent, Integer>>> tabBarEventsProvider,
      Provider<AlbumRepo> repoProvider, Provider<MultiTypeAdapter> adapterProvider,
      Provider<HostActivity> activityProvider) {
    this.controllerProvider = controllerProvider;
    this.deleteEventsProvider = deleteEventsProvider;
    this.tabBarEventsProvider = tabBarEventsProvider;
    this.repoProvider = repoProvider;
    this.adapterProvider = adapterProvider;
    this.activityProvider = activityProvider;
  }

  public static MembersInjector<AlbumItemController> create(
      Provider<AlbumItemPresenter> controllerProvider,
      Provider<Observable<Triple<Function0<Integer>, AlbumMediaItem, Object>>> deleteEventsProvider,
      Provider<Observable<Pair<LifecycleEvent, Integer>>> tabBarEventsProvider,
      Provider<AlbumRepo> repoProvider, Provider<MultiTypeAdapter> adapterProvider,
      Provider<HostActivity> activityProvider) {
    return new CapaAlbumItemMembersInjector(controllerProvider, deleteEventsProvider, tabBarEventsProvider, repoProvider, adapterProvider, activityProvider);
  }

  /**
   * Assigns the field directly. The annotation names the field this setter writes, and the item
   * component uses these setters for the values it takes from its Dependency.
   */
  @InjectedFieldSignature("com.lorvodex.capa.top.feat.album.v2.content.item.CapaAlbumItemItemController.activity")
  public static void injectActivity(AlbumItemController instance, HostActivity activity) {
    instance.activity = activity;
  }

  @InjectedFieldSignature("com.lorvodex.capa.top.feat.album.v2.content.item.CapaAlbumItemItemController.adapter")
  public static void injectAdapter(AlbumItemController instance, MultiTypeAdapter adapter) {
    instance.adapter = adapter;
  }

  @InjectedFieldSignature("com.lorvodex.capa.top.feat.album.v2.content.item.CapaAlbumItemItemController.repo")
  public static void injectRepo(AlbumItemController instance, AlbumRepo repo) {
    instance.repo = repo;
  }

  @Override
  public void injectMembers(AlbumItemController instance) {
    // The presenter goes in first, then the two observables, then this class's three fields. Each
    // value comes from a get() on its provider at this point; nothing is resolved earlier.
    PresenterInjector.injectPresenter(instance, controllerProvider.get());
    RvItemControllerV2MembersInjector.injectUpdateDateObservable(instance, deleteEventsProvider.get());
    RvItemControllerV2MembersInjector.injectLifecycleObservable(instance, tabBarEventsProvider.get());
    // The order matches DaggerAlbumItemComponent.injectItemController, so both injection paths
    // fill the controller's fields in the same sequence.
    injectRepo(instance, repoProvider.get());
    injectAdapter(instance, adapterProvider.get());
    injectActivity(instance, activityProvider.get());
  }
}
