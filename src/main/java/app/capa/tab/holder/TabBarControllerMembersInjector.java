/*
 * Writes a TabBarInteractor's presenter, activity and tab bar events. TabBarComponent calls the
 * static setters directly, while injectMembers reads its own providers in the same order.
 */
package app.capa.tab.holder;

import app.capa.tab.holder.item.TabItem;
import app.core.controller.PresenterInjector;
import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;

/**
 * Injector that sets the presenter, activity and tab bar events on a TabBarInteractor from three
 * separate providers.
 */
public final class TabBarControllerMembersInjector implements MembersInjector<TabBarInteractor> {
  /**
   * Supplies the TabBarHolder that injectMembers passes to PresenterInjector as the presenter.
   */
  private final Provider<TabBarHolder> controllerProvider;

  private final Provider<app.base.HostActivity> activityProvider;

  private final Provider<io.reactivex.subjects.BehaviorSubject<TabItem>> tabBarEventsProvider;

  public TabBarControllerMembersInjector(Provider<TabBarHolder> controllerProvider,
      Provider<app.base.HostActivity> activityProvider,
      Provider<io.reactivex.subjects.BehaviorSubject<TabItem>> tabBarEventsProvider) {
    this.controllerProvider = controllerProvider;
    this.activityProvider = activityProvider;
    this.tabBarEventsProvider = tabBarEventsProvider;
  }

  public static MembersInjector<TabBarInteractor> create(
      Provider<TabBarHolder> controllerProvider,
      Provider<app.base.HostActivity> activityProvider,
      Provider<io.reactivex.subjects.BehaviorSubject<TabItem>> tabBarEventsProvider) {
    return new TabBarControllerMembersInjector(controllerProvider, activityProvider, tabBarEventsProvider);
  }

  @InjectedFieldSignature("com.lorvodex.capa.top.feat.entrance.tab.TabBarInteractor.activity")
  public static void injectActivity(TabBarInteractor instance, app.base.HostActivity activity) {
    instance.activity = activity;
  }

  @InjectedFieldSignature("com.lorvodex.capa.top.feat.entrance.tab.TabBarInteractor.tabBarEvents")
  public static void injectTabBarEvents(TabBarInteractor instance,
      io.reactivex.subjects.BehaviorSubject<TabItem> tabBarEvents) {
    instance.tabBarEvents = tabBarEvents;
  }

  @Override
  public void injectMembers(TabBarInteractor instance) {
    // Each provider's get runs once per injectMembers call. If one throws, the members after it
    // keep their previous values.
    PresenterInjector.setPresenter(instance, controllerProvider.get());
    injectActivity(instance, activityProvider.get());
    injectTabBarEvents(instance, tabBarEventsProvider.get());
  }
}
