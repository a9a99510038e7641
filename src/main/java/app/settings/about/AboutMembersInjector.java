/*
 * Fills an AboutController from two providers: injectMembers takes one value from each, handing
 * the presenter to PresenterInjector and assigning the activity straight to the controller's
 * field.
 */
package app.settings.about;

import app.base.HostActivity;
import app.core.controller.PresenterInjector;
import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AboutMembersInjector implements MembersInjector<AboutController> {
  private final Provider<AboutPresenter> presenterProvider;

  private final Provider<HostActivity> eventBusProvider;

  public AboutMembersInjector(Provider<AboutPresenter> presenterProvider,
      Provider<HostActivity> eventBusProvider) {
    this.presenterProvider = presenterProvider;
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<AboutController> create(Provider<AboutPresenter> presenterProvider,
      Provider<HostActivity> eventBusProvider) {
    return new AboutMembersInjector(presenterProvider, eventBusProvider);
  }

  @Override
  public void injectMembers(AboutController instance) {
    // Reads from the providers given at construction, so controllers share instances only if those
    // providers cache, as AboutComponent's DoubleCheck ones do.
    PresenterInjector.setPresenter(instance, presenterProvider.get());
    injectActivity(instance, eventBusProvider.get());
  }

  @InjectedFieldSignature("com.lorvodex.top.settings.about.AboutController.activity")
  public static void injectActivity(AboutController instance, HostActivity activity) {
    instance.activity = activity;
  }
}
