/*
 * Injects the members every SearchBasePresenter carries. The presenter goes through
 * PresenterInjector, then the host activity and the Object action PublishSubject go through two
 * static setters. Because the setters are public and static, SearchAutoCompleteMembersInjector and
 * SearchComponentImpl call them to write these inherited fields on a SearchController without an
 * instance of this class.
 */
package app.search.inject;

import app.base.HostActivity;
import app.core.controller.Controller;
import app.core.controller.PresenterInjector;
import app.core.controller.LifecycleComponent;
import app.core.controller.Linker2;
import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;

public final class SearchBaseMembersInjector<P extends LifecycleComponent,
        C extends Controller<P, C, L>,
        L extends Linker2<C, L, ?>> implements MembersInjector<SearchBasePresenter<P, C, L>> {
  /**
   * One value is read from each provider per injectMembers call.
   */
  private final Provider<P> presenter;

  private final Provider<HostActivity> activity;

  private final Provider<io.reactivex.subjects.PublishSubject<Object>> actionObservable;

  public SearchBaseMembersInjector(Provider<P> presenter, Provider<HostActivity> activity, Provider<io.reactivex.subjects.PublishSubject<Object>> actionObservable) {
    this.presenter = presenter;
    this.activity = activity;
    this.actionObservable = actionObservable;
  }

  public static <P extends LifecycleComponent,
          C extends Controller<P, C, L>,
          L extends Linker2<C, L, ?>> MembersInjector<SearchBasePresenter<P, C, L>> create(Provider<P> presenter, Provider<HostActivity> activity, Provider<io.reactivex.subjects.PublishSubject<Object>> actionObservable) {
    return new SearchBaseMembersInjector<P, C, L>(presenter, activity, actionObservable);
  }

  @InjectedFieldSignature("com.telnono.search.SearchBaseController.actionObservable")
  public static <P extends LifecycleComponent,
          C extends Controller<P, C, L>,
          L extends Linker2<C, L, ?>> void setActionObservable(SearchBasePresenter<P, C, L> baseView, io.reactivex.subjects.PublishSubject<Object> actionObservable) {
    baseView.actionObservable = actionObservable;
  }

  @InjectedFieldSignature("com.telnono.search.SearchBaseController.activity")
  public static <P extends LifecycleComponent,
          C extends Controller<P, C, L>,
          L extends Linker2<C, L, ?>> void setActivity(SearchBasePresenter<P, C, L> baseView, HostActivity activity) {
    baseView.activity = activity;
  }

  @Override
  public void injectMembers(SearchBasePresenter<P, C, L> instance) {
    // The presenter is set before the two fields, the same order the subclass injectors follow.
    PresenterInjector.injectPresenter(instance, presenter.get());
    setActivity(instance, activity.get());
    setActionObservable(instance, actionObservable.get());
  }
}
