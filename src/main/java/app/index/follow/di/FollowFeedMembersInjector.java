/*
 * Injects a FollowFeedController from seven providers: a presenter, the adapter, the host
 * activity, the repository and three PublishSubjects carrying HomeTab, String and Boolean values.
 * The instance path, injectMembers, pulls one value from each provider per call. The static inject
 * methods each write a single field. FollowFeedComponent also calls them directly, supplying its
 * own values instead of this injector's providers.
 */
package app.index.follow.di;

import app.core.controller.PresenterInjector;
import app.base.HostActivity;
import index.home.tab.HomeTab;
import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;

public final class FollowFeedMembersInjector
    implements MembersInjector<FollowFeedController> {

  /**
   * Each provider is queried on every injectMembers call; whether it returns a fresh object or a
   * shared one depends on the provider passed in.
   */
  private final Provider<IndexFollowFeedPresenter> modelProvider;
  private final Provider<com.drakeet.multitype.MultiTypeAdapter> adapterProvider;
  private final Provider<HostActivity> activityProvider;
  private final Provider<FollowFeedRepository> repoProvider;
  /**
   * Because these are PublishSubjects, the controller receives objects it can both emit on and
   * subscribe to.
   */
  private final Provider<io.reactivex.subjects.PublishSubject<HomeTab>> channelEventsProvider;
  private final Provider<io.reactivex.subjects.PublishSubject<String>> jumpExploreEventsProvider;
  private final Provider<io.reactivex.subjects.PublishSubject<Boolean>> parentVisibleChangeProvider;

  public FollowFeedMembersInjector(Provider<IndexFollowFeedPresenter> modelProvider,
      Provider<com.drakeet.multitype.MultiTypeAdapter> adapterProvider,
      Provider<HostActivity> activityProvider, Provider<FollowFeedRepository> repoProvider,
      Provider<io.reactivex.subjects.PublishSubject<HomeTab>> channelEventsProvider,
      Provider<io.reactivex.subjects.PublishSubject<String>> jumpExploreEventsProvider,
      Provider<io.reactivex.subjects.PublishSubject<Boolean>> parentVisibleChangeProvider) {
    this.modelProvider = modelProvider;
    this.adapterProvider = adapterProvider;
    // Only the provider is stored here; the activity itself is obtained when injectMembers runs.
    this.activityProvider = activityProvider;
    this.repoProvider = repoProvider;
    this.channelEventsProvider = channelEventsProvider;
    this.jumpExploreEventsProvider = jumpExploreEventsProvider;
    this.parentVisibleChangeProvider = parentVisibleChangeProvider;
  }

  /**
   * Static entry point equivalent to the constructor, with the same argument order: presenter,
   * adapter, activity, repository, then the three subjects.
   */
  public static MembersInjector<FollowFeedController> create(
      Provider<IndexFollowFeedPresenter> modelInteractorProvider,
      Provider<com.drakeet.multitype.MultiTypeAdapter> adapterProvider,
      Provider<HostActivity> activityProvider, Provider<FollowFeedRepository> repoProvider,
      Provider<io.reactivex.subjects.PublishSubject<HomeTab>> channelEventsProvider,
      Provider<io.reactivex.subjects.PublishSubject<String>> jumpExploreEventsProvider,
      Provider<io.reactivex.subjects.PublishSubject<Boolean>> parentVisibleChangeProvider) {
    return new FollowFeedMembersInjector(
        modelInteractorProvider,
        adapterProvider,
        activityProvider,
        repoProvider,
        channelEventsProvider,
        jumpExploreEventsProvider,
        parentVisibleChangeProvider);
  }

  /**
   * The annotation string records which controller field this method fills. The method writes that
   * field directly, so activity must be accessible from this package.
   */
  @InjectedFieldSignature("com.telnono.index.home.follow.FollowFeedController.activity")
  public static void injectActivity(FollowFeedController instance, HostActivity activity) {
    instance.activity = activity;
  }

  @InjectedFieldSignature("com.telnono.index.home.follow.FollowFeedController.adapter")
  public static void injectAdapter(FollowFeedController instance, com.drakeet.multitype.MultiTypeAdapter adapter) {
    instance.adapter = adapter;
  }

  @InjectedFieldSignature("com.telnono.index.home.follow.FollowFeedController.channelEvents")
  public static void injectChannelEvents(FollowFeedController instance,
      io.reactivex.subjects.PublishSubject<HomeTab> channelEvents) {
    instance.channelEvents = channelEvents;
  }

  @InjectedFieldSignature("com.telnono.index.home.follow.FollowFeedController.jumpExploreEvents")
  public static void injectJumpExploreEvents(FollowFeedController instance,
      io.reactivex.subjects.PublishSubject<String> jumpExploreEvents) {
    instance.jumpExploreEvents = jumpExploreEvents;
  }

  @InjectedFieldSignature("com.telnono.index.home.follow.FollowFeedController.parentVisibleChange")
  public static void injectParentVisibleChange(FollowFeedController instance,
      io.reactivex.subjects.PublishSubject<Boolean> parentVisibleChange) {
    instance.parentVisibleChange = parentVisibleChange;
  }

  @InjectedFieldSignature("com.telnono.index.home.follow.FollowFeedController.repo")
  public static void injectRepo(FollowFeedController instance, FollowFeedRepository repo) {
    instance.repo = repo;
  }

  /**
   * The presenter is set first through PresenterInjector, then the six fields in a fixed order.
   * Each provider's get() runs once, so a provider that throws stops injection with the earlier
   * fields already set.
   */
  @Override
  public void injectMembers(FollowFeedController instance) {
    PresenterInjector.setPresenter(instance, modelProvider.get());
    injectAdapter(instance, adapterProvider.get());
    injectActivity(instance, activityProvider.get());
    injectRepo(instance, repoProvider.get());
    injectChannelEvents(instance, channelEventsProvider.get());
    injectJumpExploreEvents(instance, jumpExploreEventsProvider.get());
    injectParentVisibleChange(instance, parentVisibleChangeProvider.get());
  }
}
