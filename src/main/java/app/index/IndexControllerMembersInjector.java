/*
 * Fills an IndexPresenter's dependencies. injectMembers pulls one value from each of seven
 * providers, giving the view to PresenterInjector.setPresenter and the rest to the six static
 * inject methods. IndexComponent calls those static methods directly with its own memoized
 * providers, so both paths write the same fields in the same order. Whether a provider returns a
 * shared or a new object depends on the provider supplied here.
 */
package app.index;

import app.core.controller.PresenterInjector;
import app.base.HostActivity;
import app.guide.di.ChannelDataSource;
import app.guide.di.GuideModel;
import index.tab.guide.model.TabBarEvent;
import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;
import profile.ProfilePageConfig;

/**
 * Writes the presenter and six fields of IndexPresenter from providers. The static inject methods
 * let the component set fields directly without building this object.
 */
public final class IndexControllerMembersInjector implements MembersInjector<IndexPresenter> {
  private final Provider<IndexState> view;

  private final Provider<HostActivity> activity;

  private final Provider<BehaviorSubject<TabBarEvent>> tabBarEvents;

  private final Provider<BehaviorSubject<ProfilePageConfig>> profilePageChangeSubject;

  private final Provider<BehaviorSubject<GuideModel>> guideSubject;

  private final Provider<PublishSubject<GuideModel>> hideGuideSubject;

  private final Provider<ChannelDataSource> guideManager;

  /**
   * Only stores the providers; none is called until injectMembers runs.
   */
  public IndexControllerMembersInjector(Provider<IndexState> view,
      Provider<HostActivity> activity,
      Provider<BehaviorSubject<TabBarEvent>> tabBarEvents,
      Provider<BehaviorSubject<ProfilePageConfig>> profilePageChangeSubject,
      Provider<BehaviorSubject<GuideModel>> guideSubject,
      Provider<PublishSubject<GuideModel>> hideGuideSubject,
      Provider<ChannelDataSource> guideManager) {
    this.view = view;
    this.activity = activity;
    this.tabBarEvents = tabBarEvents;
    this.profilePageChangeSubject = profilePageChangeSubject;
    this.guideSubject = guideSubject;
    this.hideGuideSubject = hideGuideSubject;
    this.guideManager = guideManager;
  }

  /**
   * Same as the constructor but returns the MembersInjector interface type.
   */
  public static MembersInjector<IndexPresenter> create(Provider<IndexState> view,
      Provider<HostActivity> activity,
      Provider<BehaviorSubject<TabBarEvent>> tabBarEvents,
      Provider<BehaviorSubject<ProfilePageConfig>> profilePageChangeSubject,
      Provider<BehaviorSubject<GuideModel>> guideSubject,
      Provider<PublishSubject<GuideModel>> hideGuideSubject,
      Provider<ChannelDataSource> guideManager) {
    return new IndexControllerMembersInjector(view, activity, tabBarEvents, profilePageChangeSubject, guideSubject, hideGuideSubject, guideManager);
  }

  /**
   * The signature names the field written; renaming the field on IndexPresenter means changing it
   * here too.
   */
  @InjectedFieldSignature("com.telnono.index.IndexPresenter.activity")
  public static void injectActivity(IndexPresenter instance, HostActivity activity) {
    instance.activity = activity;
  }

  /**
   * Assigns the field directly, so IndexPresenter must keep guideManager visible within this
   * package.
   */
  @InjectedFieldSignature("com.telnono.index.IndexPresenter.guideManager")
  public static void injectGuideManager(IndexPresenter instance, ChannelDataSource guideManager) {
    instance.guideManager = guideManager;
  }

  @InjectedFieldSignature("com.telnono.index.IndexPresenter.guideSubject")
  public static void injectGuideSubject(IndexPresenter instance,
      BehaviorSubject<GuideModel> guideSubject) {
    instance.guideSubject = guideSubject;
  }

  @InjectedFieldSignature("com.telnono.index.IndexPresenter.hideGuideSubject")
  public static void injectHideGuideSubject(IndexPresenter instance,
      PublishSubject<GuideModel> hideGuideSubject) {
    instance.hideGuideSubject = hideGuideSubject;
  }

  @InjectedFieldSignature("com.telnono.index.IndexPresenter.profilePageChangeSubject")
  public static void injectProfilePageChangeSubject(IndexPresenter instance,
      BehaviorSubject<ProfilePageConfig> profilePageChangeSubject) {
    instance.profilePageChangeSubject = profilePageChangeSubject;
  }

  @InjectedFieldSignature("com.telnono.index.IndexPresenter.tabBarEvents")
  public static void injectTabBarEvents(IndexPresenter instance,
      BehaviorSubject<TabBarEvent> tabBarEvents) {
    instance.tabBarEvents = tabBarEvents;
  }

  /**
   * Calls get() on each provider in turn, so if one throws (for example a factory rejecting a null
   * from the module), injection stops with the earlier fields already written.
   */
  @Override
  public void injectMembers(IndexPresenter instance) {
    // The view is passed to PresenterInjector.setPresenter rather than assigned to an
    // IndexPresenter field here.
    PresenterInjector.setPresenter(instance, view.get());
    injectActivity(instance, activity.get());
    injectTabBarEvents(instance, tabBarEvents.get());
    injectProfilePageChangeSubject(instance, profilePageChangeSubject.get());
    injectGuideSubject(instance, guideSubject.get());
    injectHideGuideSubject(instance, hideGuideSubject.get());
    injectGuideManager(instance, guideManager.get());
  }
}
