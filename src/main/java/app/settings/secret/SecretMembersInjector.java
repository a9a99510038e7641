/*
 * Fills a SecretController from three providers: the presenter goes through PresenterInjector,
 * while the activity and the MultiTypeAdapter go into the controller's fields. The static setters
 * also serve SecretComponent, which calls them directly with its cached values.
 */
package app.settings.secret;

import app.base.HostActivity;
import app.core.controller.PresenterInjector;
import com.drakeet.multitype.MultiTypeAdapter;
import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SecretMembersInjector implements MembersInjector<SecretController> {
  private final Provider<SecretPresenter> presenterProvider;

  private final Provider<HostActivity> eventBusProvider;

  private final Provider<MultiTypeAdapter> adapterProvider;

  public SecretMembersInjector(Provider<SecretPresenter> presenterProvider,
      Provider<HostActivity> eventBusProvider, Provider<MultiTypeAdapter> adapterProvider) {
    this.presenterProvider = presenterProvider;
    this.eventBusProvider = eventBusProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<SecretController> create(
      Provider<SecretPresenter> presenterProvider, Provider<HostActivity> eventBusProvider,
      Provider<MultiTypeAdapter> adapterProvider) {
    return new SecretMembersInjector(presenterProvider, eventBusProvider, adapterProvider);
  }

  @Override
  public void injectMembers(SecretController instance) {
    // Each call draws fresh from the providers given at construction. If the adapter provider does
    // not cache, two injected controllers get two adapters.
    PresenterInjector.setPresenter(instance, presenterProvider.get());
    // Order matters on failure: an exception from the activity provider leaves the adapter unset,
    // while the presenter stays set.
    injectActivity(instance, eventBusProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  @InjectedFieldSignature("com.lorvodex.top.settings.secret.SecretController.activity")
  public static void injectActivity(SecretController instance, HostActivity activity) {
    // Plain field assignment; a second injection replaces the activity set before.
    instance.activity = activity;
  }

  @InjectedFieldSignature("com.lorvodex.top.settings.secret.SecretController.adapter")
  public static void injectAdapter(SecretController instance, MultiTypeAdapter adapter) {
    instance.adapter = adapter;
  }
}
