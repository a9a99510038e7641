/*
 * Sets the presenter, HostActivity, tab bar subject and guide event subject on a
 * CapaEntranceInteractor from four providers. injectMembers pulls one value from each provider on
 * every call. Two interactors share objects only if the providers given to create() return the
 * same ones. EntranceComponent calls just the static setters.
 */
package capa.top.entrance.presenter;

import app.core.controller.PresenterInjector;
import app.capa.tab.holder.item.TabItem;
import app.base.HostActivity;
import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;

public final class EntranceMembersInjector implements MembersInjector<CapaEntranceInteractor> {
  /**
   * The four providers are stored as given; this class adds no caching.
   */
  private final Provider<EntrancePresenter> presenterProvider;

  private final Provider<HostActivity> activityProvider;

  private final Provider<io.reactivex.subjects.BehaviorSubject<TabItem>> tabBarEventsProvider;

  private final Provider<io.reactivex.subjects.BehaviorSubject<Object>> showGuideEventProvider;

  public EntranceMembersInjector(Provider<EntrancePresenter> presenterProvider,
      Provider<HostActivity> activityProvider,
      Provider<io.reactivex.subjects.BehaviorSubject<TabItem>> tabBarEventsProvider,
      Provider<io.reactivex.subjects.BehaviorSubject<Object>> showGuideEventProvider) {
    this.presenterProvider = presenterProvider;
    this.activityProvider = activityProvider;
    this.tabBarEventsProvider = tabBarEventsProvider;
    this.showGuideEventProvider = showGuideEventProvider;
  }

  public static MembersInjector<CapaEntranceInteractor> create(
      Provider<EntrancePresenter> presenterProvider,
      Provider<HostActivity> activityProvider,
      Provider<io.reactivex.subjects.BehaviorSubject<TabItem>> tabBarEventsProvider,
      Provider<io.reactivex.subjects.BehaviorSubject<Object>> showGuideEventProvider) {
    return new EntranceMembersInjector(presenterProvider, activityProvider, tabBarEventsProvider, showGuideEventProvider);
  }

  @InjectedFieldSignature("com.lorvodex.capa.top.feat.entrance.CapaEntranceController.activity")
  public static void injectActivity(CapaEntranceInteractor instance, HostActivity activity) {
    // Direct field write with no null check.
    instance.activity = activity;
  }

  @InjectedFieldSignature("com.lorvodex.capa.top.feat.entrance.CapaEntranceController.tabBarEvents")
  public static void injectTabBarEvents(CapaEntranceInteractor instance,
      io.reactivex.subjects.BehaviorSubject<TabItem> tabBarEvents) {
    // Stores the subject reference itself, so emissions by any other holder of it reach the
    // interactor.
    instance.tabBarEvents = tabBarEvents;
  }

  @InjectedFieldSignature("com.lorvodex.capa.top.feat.entrance.CapaEntranceController.showGuideEvent")
  public static void injectShowGuideEvent(CapaEntranceInteractor instance,
      io.reactivex.subjects.BehaviorSubject<Object> showGuideEvent) {
    // Stores the subject reference directly; a BehaviorSubject hands its latest value to each new
    // subscriber.
    instance.showGuideEvent = showGuideEvent;
  }

  @Override
  public void injectMembers(CapaEntranceInteractor instance) {
    // Order is presenter, activity, tab bar events, then guide event. A failing get() throws and
    // leaves the later fields unset.
    PresenterInjector.setPresenter(instance, presenterProvider.get());
    injectActivity(instance, activityProvider.get());
    injectTabBarEvents(instance, tabBarEventsProvider.get());
    injectShowGuideEvent(instance, showGuideEventProvider.get());
  }
}
