/*
 * Injects a Controller with a CropModeSwitchMap as its presenter and a HostActivity field, pulling
 * one value from each stored provider per injectMembers call. MessageComponent uses only the
 * static setActivity and does the presenter step itself.
 */
package app.message.di;

import app.core.controller.PresenterInjector;
import app.base.HostActivity;
import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;

public final class MessageActivityMembersInjector implements MembersInjector<Controller> {
  private final Provider<CropModeSwitchMap> injectorProvider;

  private final Provider<HostActivity> activityProvider;

  public MessageActivityMembersInjector(Provider<CropModeSwitchMap> injectorProvider,
      Provider<HostActivity> activityProvider) {
    this.injectorProvider = injectorProvider;
    this.activityProvider = activityProvider;
  }

  public static MembersInjector<Controller> create(Provider<CropModeSwitchMap> injectorProvider,
      Provider<HostActivity> activityProvider) {
    return new MessageActivityMembersInjector(injectorProvider, activityProvider);
  }

  @Override
  public void injectMembers(Controller instance) {
    // The presenter is set before the activity; if the first provider throws, the activity field
    // stays as it was.
    PresenterInjector.setPresenter(instance, injectorProvider.get());
    setActivity(instance, activityProvider.get());
  }

  @InjectedFieldSignature("com.telnono.message.MessageController.activity")
  public static void setActivity(Controller instance, HostActivity activity) {
    instance.activity = activity;
  }
}
