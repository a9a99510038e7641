/*
 * Injects a SubMessageController from two providers. Each injectMembers call pulls a presenter and
 * then a host activity and writes them in that order. The static injectActivity is also reused by
 * DaggerSubMessageComponent, which supplies the activity directly rather than through a provider.
 */
package app.message.subcontainer;

import app.base.HostActivity;
import app.core.controller.PresenterInjector;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class SubMessageControllerMembersInjector
    implements MembersInjector<SubMessageController> {
  private final Provider<SubMessagePresenter> sourceProvider;

  private final Provider<HostActivity> activityProvider;

  public SubMessageControllerMembersInjector(
      Provider<SubMessagePresenter> sourceProvider, Provider<HostActivity> activityProvider) {
    this.sourceProvider = sourceProvider;
    this.activityProvider = activityProvider;
  }

  @Override
  public void injectMembers(SubMessageController instance) {
    // Each call runs get on both providers; whether controllers share a presenter depends on the
    // provider passed in.
    PresenterInjector.setPresenter(instance, sourceProvider.get());
    injectActivity(instance, activityProvider.get());
  }

  public static MembersInjector<SubMessageController> create(
      Provider<SubMessagePresenter> sourceProvider, Provider<HostActivity> activityProvider) {
    return new SubMessageControllerMembersInjector(sourceProvider, activityProvider);
  }

  @InjectedFieldSignature("com.telnono.message.interact.container.SubMessageController.activity")
  public static void injectActivity(SubMessageController instance, HostActivity activity) {
    // Plain field write with no null check.
    instance.activity = activity;
  }
}
