package app.knowledge.page2;

import app.base.HostActivity;
import app.core.controller.Controller;
import app.core.controller.LifecycleComponent;
import app.core.controller.Linker2;
import app.core.controller.PresenterInjector;
import m.MembersInjector;
import m.m.InjectedFieldSignature;

/**
 * Injects the fields declared on ActionPage, for any presenter, controller and linker types that
 * satisfy the controller framework's bounds.
 */
public final class KnowledgeSearchBaseInjector<P extends LifecycleComponent, C extends Controller<P, C, L>, L extends Linker2<C, L, ?>> implements MembersInjector<ActionPage<P, C, L>> {
  private final q.b.Provider<P> presenterProvider;

  private final q.b.Provider<HostActivity> activityProvider;

  private final q.b.Provider<p.a.g1.e<Object>> actionObservableProvider;

  public KnowledgeSearchBaseInjector(q.b.Provider<P> presenterProvider,
      q.b.Provider<HostActivity> activityProvider,
      q.b.Provider<p.a.g1.e<Object>> actionObservableProvider) {
    this.presenterProvider = presenterProvider;
    this.activityProvider = activityProvider;
    this.actionObservableProvider = actionObservableProvider;
  }

  @Override
  public void injectMembers(ActionPage<P, C, L> instance) {
    // The presenter goes through PresenterInjector because that field belongs to the framework
    // base class, not to ActionPage.
    PresenterInjector.setPresenter(instance, presenterProvider.get());
    injectActivity(instance, activityProvider.get());
    injectActionObservable(instance, actionObservableProvider.get());
  }

  /**
   * Static generic factory so callers get the type arguments inferred instead of naming them.
   */
  public static <P extends LifecycleComponent, C extends Controller<P, C, L>, L extends Linker2<C, L, ?>> MembersInjector<ActionPage<P, C, L>> create(
      q.b.Provider<P> presenterProvider, q.b.Provider<HostActivity> activityProvider,
      q.b.Provider<p.a.g1.e<Object>> actionObservableProvider) {
    return new KnowledgeSearchBaseInjector<P, C, L>(presenterProvider, activityProvider, actionObservableProvider);
  }

  /**
   * The signature string must keep naming the target field so tooling that matches on it still
   * finds this setter.
   */
  @InjectedFieldSignature("com.lorvodex.top.knowledge.search.KnowledgeSearchBaseController.actionObservable")
  public static <P extends LifecycleComponent, C extends Controller<P, C, L>, L extends Linker2<C, L, ?>> void injectActionObservable(
      ActionPage<P, C, L> instance, p.a.g1.e<Object> actionObservable) {
    // Subclasses such as SearchInteractor reuse this setter, so the field is written once for
    // every derived controller.
    instance.actionObservable = actionObservable;
  }

  @InjectedFieldSignature("com.lorvodex.top.knowledge.search.KnowledgeSearchBaseController.activity")
  public static <P extends LifecycleComponent, C extends Controller<P, C, L>, L extends Linker2<C, L, ?>> void injectActivity(
      ActionPage<P, C, L> instance, HostActivity activity) {
    instance.activity = activity;
  }
}
