/*
 * Injects a MentionItemController from six providers passed in at creation, with no component
 * involved. injectMembers() takes one value from each provider and writes them in a fixed order.
 * The presenter goes through PresenterInjector, the update and lifecycle Observables through
 * RvItemControllerMembersInjector, and then the activity, repo and adapter through this class's
 * static setters. MsgAtItemComponent reuses only those three setters and feeds them values from
 * its dependency rather than from providers. Whether two controllers share objects depends only on
 * whether the given providers cache.
 */
package app.message.interact.at;

import app.base.HostActivity;
import app.core.controller.PresenterInjector;
import app.entities2.NotificationItem;
import app.message.notice.NotificationPresenter;
import app.recyclerview.inject.LifecycleEvent;
import app.recyclerview.inject.RvItemControllerMembersInjector;
import com.drakeet.multitype.MultiTypeAdapter;
import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import io.reactivex.Observable;
import javax.inject.Provider;
import kotlin.Pair;
import kotlin.Triple;
import kotlin.jvm.functions.Function0;

public final class MsgAtItemMembersInjector implements MembersInjector<MentionItemController> {
  /**
   * Supplies the MentionItemPresenter that is set through PresenterInjector.
   */
  private final Provider<MentionItemPresenter> activityContextProvider;

  private final Provider<Observable<Triple<Function0<Integer>, NotificationItem, Object>>> atStreamProvider;

  private final Provider<Observable<Pair<LifecycleEvent, Integer>>> atListProvider;

  private final Provider<HostActivity> activityProvider;

  private final Provider<NotificationPresenter> repoProvider;

  private final Provider<MultiTypeAdapter> adapterProvider;

  /**
   * Stores the providers without calling them; no value is created until injectMembers runs.
   */
  public MsgAtItemMembersInjector(Provider<MentionItemPresenter> activityContextProvider,
      Provider<Observable<Triple<Function0<Integer>, NotificationItem, Object>>> atStreamProvider,
      Provider<Observable<Pair<LifecycleEvent, Integer>>> atListProvider,
      Provider<HostActivity> activityProvider, Provider<NotificationPresenter> repoProvider,
      Provider<MultiTypeAdapter> adapterProvider) {
    this.activityContextProvider = activityContextProvider;
    this.atStreamProvider = atStreamProvider;
    this.atListProvider = atListProvider;
    this.activityProvider = activityProvider;
    this.repoProvider = repoProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<MentionItemController> create(
      Provider<MentionItemPresenter> activityContextProvider,
      Provider<Observable<Triple<Function0<Integer>, NotificationItem, Object>>> atStreamProvider,
      Provider<Observable<Pair<LifecycleEvent, Integer>>> atListProvider,
      Provider<HostActivity> activityProvider, Provider<NotificationPresenter> repoProvider,
      Provider<MultiTypeAdapter> adapterProvider) {
    return new MsgAtItemMembersInjector(activityContextProvider, atStreamProvider, atListProvider, activityProvider, repoProvider, adapterProvider);
  }

  @Override
  public void injectMembers(MentionItemController instance) {
    // The presenter and both streams go through shared injectors before this class sets the
    // controller's own fields. Every provider's get() runs on each call.
    PresenterInjector.setPresenter(instance, activityContextProvider.get());
    RvItemControllerMembersInjector.injectUpdateDateObservable(instance, atStreamProvider.get());
    RvItemControllerMembersInjector.injectLifecycleObservable(instance, atListProvider.get());
    injectActivity(instance, activityProvider.get());
    injectRepo(instance, repoProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  @InjectedFieldSignature("com.telnono.message.interact.at.MentionItemController.activity")
  public static void injectActivity(MentionItemController instance, HostActivity activity) {
    // A plain field assignment with no null check. The component path, by contrast, rejects a null
    // from the dependency before calling this.
    instance.activity = activity;
  }

  @InjectedFieldSignature("com.telnono.message.interact.at.MentionItemController.adapter")
  public static void injectAdapter(MentionItemController instance, MultiTypeAdapter adapter) {
    instance.adapter = adapter;
  }

  @InjectedFieldSignature("com.telnono.message.interact.at.MentionItemController.repo")
  public static void injectRepo(MentionItemController instance, NotificationPresenter repo) {
    // Stores repo as given, so a null from repoProvider is written through.
    instance.repo = repo;
  }
}
