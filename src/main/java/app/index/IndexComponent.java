/*
 * Dagger component for the index screen. The builder takes a module and dependencies, initialize
 * wraps each module factory in DoubleCheck so each binding is built at most once per component,
 * and every accessor and inject hand out those same instances. Several accessors share a provider:
 * getAccount and getActivity both return activity.get(), so callers of either get one
 * HostActivity.
 */
package app.index;

import app.common.base.entities.guide.KnowledgeGuideType;
import app.core.controller.PresenterInjector;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import app.base.HostActivity;
import app.guide.di.ChannelDataSource;
import app.guide.di.GuideModel;
import index.tab.guide.model.TabBarEvent;
import index.tab.guide.model.TabBarItem;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kotlin.Pair;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;
import profile.ProfileConfig;
import profile.ProfilePageConfig;

public final class IndexComponent implements IndexBuilder.IndexComponent {
  /**
   * Each provider is assigned once in initialize, which the constructor runs, so none is null
   * after construction.
   */
  private Provider<IndexState> view;

  private Provider<HostActivity> activity;

  private Provider<BehaviorSubject<TabBarEvent>> tabBarEvents;

  private Provider<BehaviorSubject<ProfilePageConfig>> profilePageChangeSubject;

  private Provider<BehaviorSubject<GuideModel>> guideSubject;

  private Provider<PublishSubject<GuideModel>> hideGuideSubject;

  private Provider<ChannelDataSource> guideManager;

  /**
   * tabKey comes from provideSearchSubject and pageKey from provideCategoryEvents, so these are
   * two distinct PublishSubject<String> instances despite the shared type.
   */
  private Provider<PublishSubject<String>> tabKey;

  private Provider<ProfileConfig> pageTracer;

  private Provider<PublishSubject<TabBarItem>> pageSelectSubject;

  private Provider<PublishSubject<String>> pageKey;

  private Provider<BehaviorSubject<Pair<KnowledgeGuideType, Object>>> eventSubject;

  /**
   * Private so instances come only from IndexComponentBuilder.build, whose setters have already
   * rejected null arguments.
   */
  private IndexComponent(IndexBuilder.IndexModule indexModuleParam,
      IndexBuilder.IndexDependencies indexDependenciesParam) {
    initialize(indexModuleParam, indexDependenciesParam);
  }

  public static IndexComponentBuilder builder() {
    return new IndexComponentBuilder();
  }

  private void initialize(final IndexBuilder.IndexModule indexModuleParam,
      final IndexBuilder.IndexDependencies indexDependenciesParam) {
    // DoubleCheck memoizes the first get() result; without it every injection and accessor would
    // call the module's provide method again and could receive different subjects.
    this.view = DoubleCheck.provider(ViewFactory.create(indexModuleParam));
    this.activity = DoubleCheck.provider(ActivityFactory.create(indexModuleParam));
    this.tabBarEvents = DoubleCheck.provider(TabBarEventsFactory.create(indexModuleParam));
    this.profilePageChangeSubject = DoubleCheck.provider(ProfileChangeSubjectFactory.create(indexModuleParam));
    this.guideSubject = DoubleCheck.provider(GuideSubjectFactory.create(indexModuleParam));
    this.hideGuideSubject = DoubleCheck.provider(HideGuideSubjectFactory.create(indexModuleParam));
    this.guideManager = DoubleCheck.provider(GuideManagerFactory.create(indexModuleParam));
    this.tabKey = DoubleCheck.provider(TabKeySubjectFactory.create(indexModuleParam));
    this.pageTracer = DoubleCheck.provider(PageTracerFactory.create(indexModuleParam));
    this.pageSelectSubject = DoubleCheck.provider(PageSelectSubjectFactory.create(indexModuleParam));
    this.pageKey = DoubleCheck.provider(PageKeySubjectFactory.create(indexModuleParam));
    this.eventSubject = DoubleCheck.provider(EventSubjectFactory.create(indexModuleParam));
  }

  /**
   * Sets the view through PresenterInjector, then six fields in the same order as
   * IndexControllerMembersInjector.injectMembers. tabKey, pageTracer, pageSelectSubject, pageKey
   * and eventSubject are not injected here and are reachable only through the accessors.
   */
  @CanIgnoreReturnValue
  private IndexPresenter injectIndexController(IndexPresenter instance) {
    PresenterInjector.setPresenter(instance, view.get());
    IndexControllerMembersInjector.injectActivity(instance, activity.get());
    IndexControllerMembersInjector.injectTabBarEvents(instance, tabBarEvents.get());
    IndexControllerMembersInjector.injectProfilePageChangeSubject(instance, profilePageChangeSubject.get());
    IndexControllerMembersInjector.injectGuideSubject(instance, guideSubject.get());
    IndexControllerMembersInjector.injectHideGuideSubject(instance, hideGuideSubject.get());
    IndexControllerMembersInjector.injectGuideManager(instance, guideManager.get());
    return instance;
  }

  @Override
  public HostActivity getAccount() {
    return activity.get();
  }

  /**
   * getGuideTypeEvents and knowledgeGuideSubject both return the one eventSubject instance.
   */
  @Override
  public BehaviorSubject<Pair<KnowledgeGuideType, Object>> getGuideTypeEvents() {
    return eventSubject.get();
  }

  @Override
  public BehaviorSubject<Pair<KnowledgeGuideType, Object>> knowledgeGuideSubject() {
    return eventSubject.get();
  }

  @Override
  public BehaviorSubject<TabBarEvent> getGuideEvents() {
    return tabBarEvents.get();
  }

  /**
   * getGuideClickEvents and getChangeTabEvent share pageSelectSubject, so an item emitted through
   * one reaches subscribers of the other.
   */
  @Override
  public PublishSubject<TabBarItem> getGuideClickEvents() {
    return pageSelectSubject.get();
  }

  @Override
  public ChannelDataSource getTabBarData() {
    return guideManager.get();
  }

  @Override
  public BehaviorSubject<GuideModel> modelStream() {
    return guideSubject.get();
  }

  /**
   * categoryChangeEvents and getChangeCategoryEvent both return pageKey.
   */
  @Override
  public PublishSubject<String> categoryChangeEvents() {
    return pageKey.get();
  }

  @Override
  public PublishSubject<GuideModel> eventStream() {
    return hideGuideSubject.get();
  }

  @Override
  public BehaviorSubject<ProfilePageConfig> getConfigSubject() {
    return profilePageChangeSubject.get();
  }

  @Override
  public ProfileConfig createDefaultConfig() {
    return pageTracer.get();
  }

  /**
   * Mutates the given presenter in place; calling it twice writes the same memoized instances
   * again.
   */
  @Override
  public void inject(IndexPresenter target) {
    injectIndexController(target);
  }

  /**
   * Returns tabKey, the search-backed subject, not the pageKey subject of the category accessors.
   */
  @Override
  public PublishSubject<String> getEventSubject() {
    return tabKey.get();
  }

  @Override
  public HostActivity getActivity() {
    return activity.get();
  }

  @Override
  public PublishSubject<TabBarItem> getChangeTabEvent() {
    return pageSelectSubject.get();
  }

  @Override
  public PublishSubject<String> getChangeCategoryEvent() {
    return pageKey.get();
  }

  /**
   * Both module and dependencies must be set before build, in either order. Each setter throws
   * NullPointerException on null at once, and build throws IllegalStateException naming the class
   * of any part never set.
   */
  public static final class IndexComponentBuilder {
    private IndexBuilder.IndexModule indexModule;

    private IndexBuilder.IndexDependencies indexDependencies;

    private IndexComponentBuilder() {
    }

    public IndexBuilder.IndexComponent build() {
      Preconditions.checkBuilderRequirement(indexModule, IndexBuilder.IndexModule.class);
      Preconditions.checkBuilderRequirement(indexDependencies, IndexBuilder.IndexDependencies.class);
      return new IndexComponent(indexModule, indexDependencies);
    }

    public IndexComponentBuilder module(IndexBuilder.IndexModule indexModule) {
      this.indexModule = Preconditions.checkNotNull(indexModule);
      return this;
    }

    public IndexComponentBuilder dependencies(
        IndexBuilder.IndexDependencies indexDependencies) {
      this.indexDependencies = Preconditions.checkNotNull(indexDependencies);
      return this;
    }
  }
}
