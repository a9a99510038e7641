/*
 * Injects an AlbumEntranceController from seven providers. The presenter goes in through
 * PresenterInjector. The adapter, repository, activity, progress view, delete-item subject and
 * tab-bar subject are written straight into the controller's fields. injectMembers pulls each
 * provider once, in that fixed order, and passes each value to a matching public static setter.
 * DaggerAlbumEntranceComponent uses those setters to fill the same fields from its own providers
 * and dependency object, without building this injector.
 */
package capa.album.entrance;

import capa.album.model.AlbumItem2;
import app.capa.album.v2.di.AlbumRepo;
import app.capa.tab.holder.item.TabItem;
import app.core.controller.PresenterInjector;
import app.base.HostActivity;
import com.drakeet.multitype.MultiTypeAdapter;
import com.lorvodex.top.ui.widgets.SaveProgressView;
import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;

public final class AlbumEntranceControllerInjector implements MembersInjector<AlbumEntranceController> {
  private final Provider<AlbumEntrancePresenter> albumEntranceProvider;

  private final Provider<MultiTypeAdapter> adapterProvider;

  private final Provider<AlbumRepo> repoProvider;

  private final Provider<HostActivity> activityProvider;

  private final Provider<SaveProgressView> progressViewProvider;

  /**
   * A PublishSubject passes on only items emitted after a subscriber attaches, so deletions pushed
   * before the controller subscribes are not seen.
   */
  private final Provider<io.reactivex.subjects.PublishSubject<AlbumItem2>> deleteItemEventsProvider;

  /**
   * A BehaviorSubject replays its latest TabItem to each new subscriber, so the controller can
   * learn the current tab even if it was chosen before it subscribed.
   */
  private final Provider<io.reactivex.subjects.BehaviorSubject<TabItem>> tabBarEventsProvider;

  public AlbumEntranceControllerInjector(Provider<AlbumEntrancePresenter> albumEntranceProvider, Provider<MultiTypeAdapter> adapterProvider, Provider<AlbumRepo> repoProvider, Provider<HostActivity> activityProvider, Provider<SaveProgressView> progressViewProvider, Provider<io.reactivex.subjects.PublishSubject<AlbumItem2>> deleteItemEventsProvider, Provider<io.reactivex.subjects.BehaviorSubject<TabItem>> tabBarEventsProvider) {
    this.albumEntranceProvider = albumEntranceProvider;
    this.adapterProvider = adapterProvider;
    this.repoProvider = repoProvider;
    this.activityProvider = activityProvider;
    this.progressViewProvider = progressViewProvider;
    this.deleteItemEventsProvider = deleteItemEventsProvider;
    this.tabBarEventsProvider = tabBarEventsProvider;
  }

  /**
   * Returns the MembersInjector interface type, so callers depend only on injectMembers and not on
   * this class.
   */
  public static MembersInjector<AlbumEntranceController> create(
      Provider<AlbumEntrancePresenter> albumEntranceProvider, Provider<MultiTypeAdapter> adapterProvider,
      Provider<AlbumRepo> repoProvider, Provider<HostActivity> activityProvider,
      Provider<SaveProgressView> progressViewProvider,
      Provider<io.reactivex.subjects.PublishSubject<AlbumItem2>> deleteItemEventsProvider,
      Provider<io.reactivex.subjects.BehaviorSubject<TabItem>> tabBarEventsProvider) {
    return new AlbumEntranceControllerInjector(albumEntranceProvider, adapterProvider, repoProvider, activityProvider, progressViewProvider, deleteItemEventsProvider, tabBarEventsProvider);
  }

  @Override
  public void injectMembers(AlbumEntranceController instance) {
    // Each provider's get runs once here. Whether two injected controllers share objects depends
    // entirely on the providers passed in, not on this class.
    PresenterInjector.setPresenter(instance, albumEntranceProvider.get());
    injectAdapter(instance, adapterProvider.get());
    injectRepo(instance, repoProvider.get());
    injectActivity(instance, activityProvider.get());
    injectProgressView(instance, progressViewProvider.get());
    injectDeleteItemEvents(instance, deleteItemEventsProvider.get());
    injectTabBarEvents(instance, tabBarEventsProvider.get());
  }

  /**
   * The annotation names the field this setter writes. The setter only assigns, with no null
   * check, so a null value reaches the controller unchanged.
   */
  @InjectedFieldSignature("com.lorvodex.capa.top.feat.album.v2.entrance.CapaAlbumEntranceController.activity")
  public static void injectActivity(AlbumEntranceController instance, HostActivity activity) {
    instance.activity = activity;
  }

  @InjectedFieldSignature("com.lorvodex.capa.top.feat.album.v2.entrance.CapaAlbumEntranceController.adapter")
  public static void injectAdapter(AlbumEntranceController instance, MultiTypeAdapter adapter) {
    instance.adapter = adapter;
  }

  /**
   * Only the reference is stored, so items pushed into the same subject instance elsewhere reach
   * the controller's subscriptions.
   */
  @InjectedFieldSignature("com.lorvodex.capa.top.feat.album.v2.entrance.CapaAlbumEntranceController.deleteItemEvents")
  public static void injectDeleteItemEvents(AlbumEntranceController instance,
      io.reactivex.subjects.PublishSubject<AlbumItem2> deleteItemEvents) {
    instance.deleteItemEvents = deleteItemEvents;
  }

  @InjectedFieldSignature("com.lorvodex.capa.top.feat.album.v2.entrance.CapaAlbumEntranceController.progressView")
  public static void injectProgressView(AlbumEntranceController instance,
      SaveProgressView progressView) {
    instance.progressView = progressView;
  }

  @InjectedFieldSignature("com.lorvodex.capa.top.feat.album.v2.entrance.CapaAlbumEntranceController.repo")
  public static void injectRepo(AlbumEntranceController instance, AlbumRepo repo) {
    instance.repo = repo;
  }

  @InjectedFieldSignature("com.lorvodex.capa.top.feat.album.v2.entrance.CapaAlbumEntranceController.tabBarEvents")
  public static void injectTabBarEvents(AlbumEntranceController instance,
      io.reactivex.subjects.BehaviorSubject<TabItem> tabBarEvents) {
    instance.tabBarEvents = tabBarEvents;
  }
}
