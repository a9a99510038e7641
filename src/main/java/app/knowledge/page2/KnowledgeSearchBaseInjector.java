/*
 * Fills the presenter, activity and action-subject fields of an ActionPage from three providers.
 * injectMembers pulls one value from each provider per call and applies them in a fixed order: the
 * presenter via PresenterInjector, then the activity, then the action subject. The two field
 * setters are public and static. This lets KnowledgeSearchControllerInjector and
 * DaggerSearchComponent reuse them without building an instance of this class.
 */
package app.knowledge.page2;

import app.base.HostActivity;
import app.core.controller.Controller;
import app.core.controller.LifecycleComponent;
import app.core.controller.Linker2;
import app.core.controller.PresenterInjector;
import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

/**
 * Generic over the page's presenter, controller and linker types, so one injector serves any
 * ActionPage parameterization; P fixes what presenterProvider must supply.
 */
public final class KnowledgeSearchBaseInjector<P extends LifecycleComponent, C extends Controller<P, C, L>, L extends Linker2<C, L, ?>> implements MembersInjector<ActionPage<P, C, L>> {
  private final javax.inject.Provider<P> presenterProvider;

  private final javax.inject.Provider<HostActivity> activityProvider;

  private final javax.inject.Provider<io.reactivex.subjects.PublishSubject<Object>> actionObservableProvider;

  public KnowledgeSearchBaseInjector(javax.inject.Provider<P> presenterProvider,
      javax.inject.Provider<HostActivity> activityProvider,
      javax.inject.Provider<io.reactivex.subjects.PublishSubject<Object>> actionObservableProvider) {
    this.presenterProvider = presenterProvider;
    this.activityProvider = activityProvider;
    this.actionObservableProvider = actionObservableProvider;
  }

  @Override
  public void injectMembers(ActionPage<P, C, L> instance) {
    // Providers are read here rather than in the constructor, so each injection receives whatever
    // the provider returns at that moment. An uncached provider would hand over a fresh object
    // each time.
    PresenterInjector.setPresenter(instance, presenterProvider.get());
    injectActivity(instance, activityProvider.get());
    injectActionObservable(instance, actionObservableProvider.get());
  }

  public static <P extends LifecycleComponent, C extends Controller<P, C, L>, L extends Linker2<C, L, ?>> MembersInjector<ActionPage<P, C, L>> create(
      javax.inject.Provider<P> presenterProvider, javax.inject.Provider<HostActivity> activityProvider,
      javax.inject.Provider<io.reactivex.subjects.PublishSubject<Object>> actionObservableProvider) {
    return new KnowledgeSearchBaseInjector<P, C, L>(presenterProvider, activityProvider, actionObservableProvider);
  }

  @InjectedFieldSignature("com.lorvodex.top.knowledge.search.KnowledgeSearchBaseController.actionObservable")
  public static <P extends LifecycleComponent, C extends Controller<P, C, L>, L extends Linker2<C, L, ?>> void injectActionObservable(
      ActionPage<P, C, L> instance, io.reactivex.subjects.PublishSubject<Object> actionObservable) {
    // Writes the field directly, so a null argument is stored as given; callers supply
    // already-checked values.
    instance.actionObservable = actionObservable;
  }

  @InjectedFieldSignature("com.lorvodex.top.knowledge.search.KnowledgeSearchBaseController.activity")
  public static <P extends LifecycleComponent, C extends Controller<P, C, L>, L extends Linker2<C, L, ?>> void injectActivity(
      ActionPage<P, C, L> instance, HostActivity activity) {
    instance.activity = activity;
  }
}
