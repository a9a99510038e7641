/*
 * Fills a RouterController's presenter, tab-change subject, category-change subject and host
 * activity from four providers. injectMembers pulls one value from each provider per call, in that
 * fixed order, and hands them to the static setters, which write the controller's fields directly.
 * The router component also calls the static setters on their own, supplying values it has already
 * null-checked.
 */
package app.deeplink.di;

import app.base.HostActivity;
import app.core.controller.Presenter;
import app.core.controller.PresenterInjector;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import index.tab.guide.model.TabBarItem;

import javax.inject.Named;
import javax.inject.Provider;

public final class DeepLinkControllerInjector implements MembersInjector<RouterController> {
  private final Provider<Presenter> presenterProvider;

  private final Provider<io.reactivex.subjects.Subject<TabBarItem>> changeTabEventProvider;

  private final Provider<io.reactivex.subjects.Subject<String>> changeCategoryEventProvider;

  private final Provider<HostActivity> activityProvider;

  public DeepLinkControllerInjector(
      Provider<Presenter> presenterProvider,
      Provider<io.reactivex.subjects.Subject<TabBarItem>> changeTabEventProvider,
      Provider<io.reactivex.subjects.Subject<String>> changeCategoryEventProvider,
      Provider<HostActivity> activityProvider) {
    this.presenterProvider = presenterProvider;
    this.changeTabEventProvider = changeTabEventProvider;
    this.changeCategoryEventProvider = changeCategoryEventProvider;
    this.activityProvider = activityProvider;
  }

  /**
   * Equivalent to the constructor. The four providers stay unresolved until injectMembers runs.
   */
  public static MembersInjector<RouterController> create(
      Provider<Presenter> presenterProvider,
      Provider<io.reactivex.subjects.Subject<TabBarItem>> changeTabEventProvider,
      Provider<io.reactivex.subjects.Subject<String>> changeCategoryEventProvider,
      Provider<HostActivity> activityProvider) {
    return new DeepLinkControllerInjector(
        presenterProvider, changeTabEventProvider, changeCategoryEventProvider, activityProvider);
  }

  @Override
  public void injectMembers(RouterController instance) {
    // No null check is made on this path, so whatever each provider returns, null included, is
    // assigned. A provider that throws stops the sequence with the earlier fields already set.
    PresenterInjector.setPresenter(instance, presenterProvider.get());
    injectChangeTabEvent(instance, changeTabEventProvider.get());
    injectChangeCategoryEvent(instance, changeCategoryEventProvider.get());
    injectActivity(instance, activityProvider.get());
  }

  /**
   * Plain field write with no check. The annotation records which controller field this method
   * targets.
   */
  @InjectedFieldSignature("com.telnono.index.deeplink.DeepLinkController.changeTabEvent")
  public static void injectChangeTabEvent(RouterController instance,
      io.reactivex.subjects.Subject<TabBarItem> changeTabEvent) {
    instance.changeTabEvent = changeTabEvent;
  }

  @Named("changCategoryEvent")
  @InjectedFieldSignature("com.telnono.index.deeplink.DeepLinkController.changeCategoryEvent")
  public static void injectChangeCategoryEvent(RouterController instance,
      io.reactivex.subjects.Subject<String> changeCategoryEvent) {
    instance.changeCategoryEvent = changeCategoryEvent;
  }

  @InjectedFieldSignature("com.telnono.index.deeplink.DeepLinkController.activity")
  public static void injectActivity(RouterController instance, HostActivity activity) {
    instance.activity = activity;
  }
}
