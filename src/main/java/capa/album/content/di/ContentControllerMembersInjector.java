/*
 * Fills the injectable fields of a CapaAlbumContentController from six providers. The presenter
 * goes in through PresenterInjector, then come the repo, the adapter, the host activity, the
 * delete-item PublishSubject and the tab-bar BehaviorSubject. Each static inject method assigns
 * one field directly. DaggerAlbumContentComponent also calls these methods, passing its own values
 * rather than using this class's providers. injectMembers calls get() on each provider every time
 * it runs, so whether instances are shared depends on how each Provider caches.
 */
package capa.album.content.di;

import app.capa.album.v2.di.AlbumRepo;
import app.capa.tab.holder.item.TabItem;
import app.core.controller.PresenterInjector;
import app.base.HostActivity;
import capa.album.model.AlbumItem2;
import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;
import javax.inject.Provider;
import com.drakeet.multitype.MultiTypeAdapter;

public final class ContentControllerMembersInjector implements MembersInjector<CapaAlbumContentController> {
  private final Provider<AlbumContentPresenter> controllerProvider;

  private final Provider<AlbumRepo> repoProvider;

  private final Provider<MultiTypeAdapter> adapterProvider;

  private final Provider<HostActivity> activityProvider;

  private final Provider<PublishSubject<AlbumItem2>> deleteEventsProvider;

  private final Provider<BehaviorSubject<TabItem>> tabBarEventsProvider;

  /**
   * Stores the providers only. Nothing is resolved until injectMembers runs, so a failing provider
   * surfaces at injection, not at construction.
   */
  public ContentControllerMembersInjector(Provider<AlbumContentPresenter> controllerProvider,
      Provider<AlbumRepo> repoProvider, Provider<MultiTypeAdapter> adapterProvider,
      Provider<HostActivity> activityProvider, Provider<PublishSubject<AlbumItem2>> deleteEventsProvider,
      Provider<BehaviorSubject<TabItem>> tabBarEventsProvider) {
    this.controllerProvider = controllerProvider;
    this.repoProvider = repoProvider;
    this.adapterProvider = adapterProvider;
    this.activityProvider = activityProvider;
    this.deleteEventsProvider = deleteEventsProvider;
    this.tabBarEventsProvider = tabBarEventsProvider;
  }

  public static MembersInjector<CapaAlbumContentController> create(
      Provider<AlbumContentPresenter> controllerProvider, Provider<AlbumRepo> repoProvider,
      Provider<MultiTypeAdapter> adapterProvider, Provider<HostActivity> activityProvider,
      Provider<PublishSubject<AlbumItem2>> deleteEventsProvider,
      Provider<BehaviorSubject<TabItem>> tabBarEventsProvider) {
    return new ContentControllerMembersInjector(controllerProvider, repoProvider, adapterProvider, activityProvider, deleteEventsProvider, tabBarEventsProvider);
  }

  /**
   * Writes the field directly, so the controller's field must be reachable from this package. The
   * annotation records which field this setter targets.
   */
  @InjectedFieldSignature("com.lorvodex.capa.top.feat.album.v2.content.CapaAlbumContentController.activity")
  public static void injectActivity(CapaAlbumContentController instance, HostActivity activity) {
    instance.activity = activity;
  }

  @InjectedFieldSignature("com.lorvodex.capa.top.feat.album.v2.content.CapaAlbumContentController.adapter")
  public static void injectAdapter(CapaAlbumContentController instance, MultiTypeAdapter adapter) {
    instance.adapter = adapter;
  }

  @InjectedFieldSignature("com.lorvodex.capa.top.feat.album.v2.content.CapaAlbumContentController.deleteItemEvents")
  public static void injectDeleteItemEvents(CapaAlbumContentController instance,
      PublishSubject<AlbumItem2> deleteItemEvents) {
    instance.deleteItemEvents = deleteItemEvents;
  }

  @InjectedFieldSignature("com.lorvodex.capa.top.feat.album.v2.content.CapaAlbumContentController.repo")
  public static void injectRepo(CapaAlbumContentController instance, AlbumRepo repo) {
    instance.repo = repo;
  }

  @InjectedFieldSignature("com.lorvodex.capa.top.feat.album.v2.content.CapaAlbumContentController.tabBarEvents")
  public static void injectTabBarEvents(CapaAlbumContentController instance,
      BehaviorSubject<TabItem> tabBarEvents) {
    instance.tabBarEvents = tabBarEvents;
  }

  @Override
  public void injectMembers(CapaAlbumContentController instance) {
    // The presenter goes in first, before the repo, adapter, activity and the two event subjects.
    // The get() calls run in this order, so providers with side effects see them run in this
    // sequence.
    PresenterInjector.injectPresenter(instance, controllerProvider.get());
    injectRepo(instance, repoProvider.get());
    injectAdapter(instance, adapterProvider.get());
    injectActivity(instance, activityProvider.get());
    // deleteItemEvents is a PublishSubject, which replays nothing to late subscribers.
    // tabBarEvents is a BehaviorSubject, which hands its latest TabItem to each new subscriber.
    injectDeleteItemEvents(instance, deleteEventsProvider.get());
    injectTabBarEvents(instance, tabBarEventsProvider.get());
  }
}
