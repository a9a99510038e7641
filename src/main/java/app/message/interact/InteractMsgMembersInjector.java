/*
 * Injects an InteractMsgController from four providers passed in at creation. injectMembers()
 * takes one value from each provider on every call and writes it into the controller: the
 * presenter through PresenterInjector, the rest through the static setters. InteractMsgComponent
 * also calls those static setters, passing its own cached values. Whether repeated injections
 * share objects depends only on whether the given providers cache.
 */
package app.message.interact;

import app.base.HostActivity;
import app.core.controller.PresenterInjector;
import app.message.notice.NotificationPresenter;
import com.drakeet.multitype.MultiTypeAdapter;
import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;

public final class InteractMsgMembersInjector implements MembersInjector<InteractMsgController> {
  private final Provider<InteractPresenter> presenterProvider;

  private final Provider<HostActivity> activityProvider;

  private final Provider<MultiTypeAdapter> adapterProvider;

  private final Provider<NotificationPresenter> repoProvider;

  public InteractMsgMembersInjector(Provider<InteractPresenter> presenterProvider,
      Provider<HostActivity> activityProvider, Provider<MultiTypeAdapter> adapterProvider,
      Provider<NotificationPresenter> repoProvider) {
    this.presenterProvider = presenterProvider;
    this.activityProvider = activityProvider;
    this.adapterProvider = adapterProvider;
    this.repoProvider = repoProvider;
  }

  public static MembersInjector<InteractMsgController> create(
      Provider<InteractPresenter> presenterProvider, Provider<HostActivity> activityProvider,
      Provider<MultiTypeAdapter> adapterProvider, Provider<NotificationPresenter> repoProvider) {
    return new InteractMsgMembersInjector(presenterProvider, activityProvider, adapterProvider, repoProvider);
  }

  @Override
  public void injectMembers(InteractMsgController instance) {
    // Every get() here runs on each injectMembers call, so a non-caching provider yields a fresh
    // object per controller.
    PresenterInjector.setPresenter(instance, presenterProvider.get());
    injectActivity(instance, activityProvider.get());
    injectAdapter(instance, adapterProvider.get());
    injectRepo(instance, repoProvider.get());
  }

  @InjectedFieldSignature("com.telnono.message.interact.InteractMsgController.activity")
  public static void injectActivity(InteractMsgController instance, HostActivity activity) {
    // Assigns the field directly, so the controller's activity field must be accessible from this
    // package. A null is stored as given.
    instance.activity = activity;
  }

  @InjectedFieldSignature("com.telnono.message.interact.InteractMsgController.adapter")
  public static void injectAdapter(InteractMsgController instance, MultiTypeAdapter adapter) {
    instance.adapter = adapter;
  }

  @InjectedFieldSignature("com.telnono.message.interact.InteractMsgController.repo")
  public static void injectRepo(InteractMsgController instance, NotificationPresenter repo) {
    instance.repo = repo;
  }
}
