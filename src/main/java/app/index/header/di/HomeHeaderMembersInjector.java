/*
 * Injects a HomeHeaderController from eight providers: the presenter, the adapter, the host
 * activity, a ChannelDataSource and four RxJava subjects. injectMembers pulls one value from each
 * provider and writes it through the static per-field methods. HomeHeaderComponent calls those
 * static methods directly with values from its own dependencies, bypassing the providers. Two of
 * the subjects are BehaviorSubjects, so a controller that subscribes late still receives their
 * latest value. The two PublishSubjects deliver only items emitted after subscription.
 */
package app.index.header.di;

import app.core.controller.PresenterInjector;
import app.base.HostActivity;
import app.guide.di.ChannelDataSource;
import index.tab.guide.model.TabBarEvent;
import index.tab.guide.model.TabBarItem;
import app.common.base.entities.guide.KnowledgeGuideType;
import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;
import kotlin.Pair;

public final class HomeHeaderMembersInjector
    implements MembersInjector<HomeHeaderController> {

  private final Provider<HomeHeaderPresenter> stateProvider;
  private final Provider<io.reactivex.subjects.BehaviorSubject<TabBarEvent>> tabBarEventsProvider;
  private final Provider<io.reactivex.subjects.PublishSubject<TabBarItem>> changeTabEventProvider;
  /**
   * Pairs a KnowledgeGuideType with a plain Object, so the second element of each pair carries no
   * static type.
   */
  private final Provider<io.reactivex.subjects.BehaviorSubject<Pair<KnowledgeGuideType, Object>>> knowledgeGuideInfoProvider;
  private final Provider<com.drakeet.multitype.MultiTypeAdapter> headerAdapterProvider;
  private final Provider<ChannelDataSource> guideManagerProvider;
  private final Provider<io.reactivex.subjects.PublishSubject<Boolean>> parentVisibleChangesProvider;
  private final Provider<HostActivity> activityProvider;

  /**
   * Parameter order matters because create() and its callers pass providers by position:
   * presenter, tab-bar subject, tab-change subject, guide-info subject, adapter, data source,
   * visibility subject, activity.
   */
  public HomeHeaderMembersInjector(Provider<HomeHeaderPresenter> stateProvider,
      Provider<io.reactivex.subjects.BehaviorSubject<TabBarEvent>> tabBarEventsProvider,
      Provider<io.reactivex.subjects.PublishSubject<TabBarItem>> changeTabEventProvider,
      Provider<io.reactivex.subjects.BehaviorSubject<Pair<KnowledgeGuideType, Object>>> knowledgeGuideInfoProvider,
      Provider<com.drakeet.multitype.MultiTypeAdapter> headerAdapterProvider,
      Provider<ChannelDataSource> guideManagerProvider,
      Provider<io.reactivex.subjects.PublishSubject<Boolean>> parentVisibleChangesProvider,
      Provider<HostActivity> activityProvider) {
    this.stateProvider = stateProvider;
    this.tabBarEventsProvider = tabBarEventsProvider;
    this.changeTabEventProvider = changeTabEventProvider;
    this.knowledgeGuideInfoProvider = knowledgeGuideInfoProvider;
    this.headerAdapterProvider = headerAdapterProvider;
    this.guideManagerProvider = guideManagerProvider;
    this.parentVisibleChangesProvider = parentVisibleChangesProvider;
    this.activityProvider = activityProvider;
  }

  /**
   * Static factory with the constructor's exact parameter order. It adds no checks, so a null
   * provider fails only when injectMembers calls its get().
   */
  public static MembersInjector<HomeHeaderController> create(Provider<HomeHeaderPresenter> stateProvider,
      Provider<io.reactivex.subjects.BehaviorSubject<TabBarEvent>> tabBarEventsProvider,
      Provider<io.reactivex.subjects.PublishSubject<TabBarItem>> changeTabEventProvider,
      Provider<io.reactivex.subjects.BehaviorSubject<Pair<KnowledgeGuideType, Object>>> knowledgeGuideInfoProvider,
      Provider<com.drakeet.multitype.MultiTypeAdapter> headerAdapterProvider,
      Provider<ChannelDataSource> guideManagerProvider,
      Provider<io.reactivex.subjects.PublishSubject<Boolean>> parentVisibleChangesProvider,
      Provider<HostActivity> activityProvider) {
    return new HomeHeaderMembersInjector(stateProvider, tabBarEventsProvider, changeTabEventProvider,
        knowledgeGuideInfoProvider, headerAdapterProvider, guideManagerProvider,
        parentVisibleChangesProvider, activityProvider);
  }

  /**
   * Each static injector writes one field directly, so the controller's field must be accessible
   * from this package; the annotation names the field being filled.
   */
  @InjectedFieldSignature("com.telnono.index.home.header.HomeHeaderController.activity")
  public static void injectActivity(HomeHeaderController instance, HostActivity activity) {
    instance.activity = activity;
  }

  @InjectedFieldSignature("com.telnono.index.home.header.HomeHeaderController.adapter")
  public static void injectAdapter(HomeHeaderController instance, com.drakeet.multitype.MultiTypeAdapter adapter) {
    instance.adapter = adapter;
  }

  @InjectedFieldSignature("com.telnono.index.home.header.HomeHeaderController.changeTabEvent")
  public static void injectChangeTabEvent(HomeHeaderController instance,
      io.reactivex.subjects.PublishSubject<TabBarItem> changeTabEvent) {
    instance.changeTabEvent = changeTabEvent;
  }

  @InjectedFieldSignature("com.telnono.index.home.header.HomeHeaderController.guideManager")
  public static void injectGuideManager(HomeHeaderController instance,
      ChannelDataSource guideManager) {
    instance.guideManager = guideManager;
  }

  /**
   * Fills knowledgeGuideInfoSubject, the one field whose name differs from the name of its
   * injector.
   */
  @InjectedFieldSignature("com.telnono.index.home.header.HomeHeaderController.knowledgeGuideInfoSubject")
  public static void injectKnowledgeGuideInfo(HomeHeaderController instance,
      io.reactivex.subjects.BehaviorSubject<Pair<KnowledgeGuideType, Object>> knowledgeGuideInfoSubject) {
    instance.knowledgeGuideInfoSubject = knowledgeGuideInfoSubject;
  }

  @InjectedFieldSignature("com.telnono.index.home.header.HomeHeaderController.parentVisibleChanges")
  public static void injectParentVisibleChanges(HomeHeaderController instance,
      io.reactivex.subjects.PublishSubject<Boolean> parentVisibleChanges) {
    instance.parentVisibleChanges = parentVisibleChanges;
  }

  @InjectedFieldSignature("com.telnono.index.home.header.HomeHeaderController.tabBarEvents")
  public static void injectTabBarEvents(HomeHeaderController instance,
      io.reactivex.subjects.BehaviorSubject<TabBarEvent> tabBarEvents) {
    instance.tabBarEvents = tabBarEvents;
  }

  @Override
  public void injectMembers(HomeHeaderController instance) {
    // Runs in the same order as HomeHeaderComponent's injectHeader, presenter first and activity
    // last. Each provider's get() runs once, and a provider that throws leaves the later fields
    // unset.
    PresenterInjector.setPresenter(instance, stateProvider.get());
    injectTabBarEvents(instance, tabBarEventsProvider.get());
    injectChangeTabEvent(instance, changeTabEventProvider.get());
    injectKnowledgeGuideInfo(instance, knowledgeGuideInfoProvider.get());
    injectAdapter(instance, headerAdapterProvider.get());
    injectGuideManager(instance, guideManagerProvider.get());
    injectParentVisibleChanges(instance, parentVisibleChangesProvider.get());
    injectActivity(instance, activityProvider.get());
  }
}
