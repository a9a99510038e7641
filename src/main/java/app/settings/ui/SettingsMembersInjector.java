/*
 * Fills a SettingsController from two providers: injectMembers hands the presenter to
 * PresenterInjector and writes the activity into the controller's field through the static
 * injectActivity, which SettingsComponent also calls directly.
 */
package app.settings.ui;

import app.base.HostActivity;
import app.core.controller.PresenterInjector;
import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SettingsMembersInjector implements MembersInjector<SettingsController> {
  private final Provider<SettingsPresenter> presenterProvider;

  private final Provider<HostActivity> eventBusProvider;

  public SettingsMembersInjector(Provider<SettingsPresenter> presenterProvider,
      Provider<HostActivity> eventBusProvider) {
    this.presenterProvider = presenterProvider;
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<SettingsController> create(
      Provider<SettingsPresenter> presenterProvider, Provider<HostActivity> eventBusProvider) {
    return new SettingsMembersInjector(presenterProvider, eventBusProvider);
  }

  @Override
  public void injectMembers(SettingsController instance) {
    // Draws from the given providers on every call, so sharing between controllers depends on
    // those providers caching.
    PresenterInjector.setPresenter(instance, presenterProvider.get());
    injectActivity(instance, eventBusProvider.get());
  }

  @InjectedFieldSignature("com.lorvodex.top.settings.SettingsController.activity")
  public static void injectActivity(SettingsController instance, HostActivity activity) {
    instance.activity = activity;
  }
}
