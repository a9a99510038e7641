/*
 * Injects a LoginBaseActivity's presenter and its repository, activity and login-event fields from
 * four providers given at construction. injectMembers calls get() on each provider per injection,
 * so whether pages share instances depends on those providers. LoginComponent also calls the
 * static setters directly to inject a LoginPage without creating this injector.
 */
package app.login;

import app.core.controller.Controller;
import app.core.controller.LifecycleComponent;
import app.core.controller.Linker2;
import app.core.controller.PresenterInjector;
import app.base.HostActivity;
import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;
import io.reactivex.subjects.PublishSubject;

public final class LoginControllerMembersInjector<P extends LifecycleComponent, C extends Controller<P, C, L>, L extends Linker2<C, L, ?>> implements MembersInjector<LoginBaseActivity<P, C, L>> {
  /**
   * Providers are stored unchecked; a null one surfaces as a NullPointerException only when
   * injectMembers calls it.
   */
  private final Provider<P> controllerProvider;
  private final Provider<LoginRepository> repoProvider;
  private final Provider<HostActivity> activityProvider;
  private final Provider<PublishSubject<LoginEvent>> loginActionSubjectProvider;

  public LoginControllerMembersInjector(Provider<P> controllerProvider,
      Provider<LoginRepository> repoProvider, Provider<HostActivity> activityProvider,
      Provider<PublishSubject<LoginEvent>> loginActionSubjectProvider) {
    this.controllerProvider = controllerProvider;
    this.repoProvider = repoProvider;
    this.activityProvider = activityProvider;
    this.loginActionSubjectProvider = loginActionSubjectProvider;
  }

  /**
   * Static factory with the same effect as the constructor, returning the injector typed as a
   * MembersInjector for the page class.
   */
  public static <P extends LifecycleComponent, C extends Controller<P, C, L>, L extends Linker2<C, L, ?>> MembersInjector<LoginBaseActivity<P, C, L>> create(
      Provider<P> controllerProvider, Provider<LoginRepository> repoProvider, Provider<HostActivity> activityProvider,
      Provider<PublishSubject<LoginEvent>> loginActionSubjectProvider) {
    return new LoginControllerMembersInjector<P, C, L>(controllerProvider, repoProvider, activityProvider, loginActionSubjectProvider);
  }

  /**
   * The presenter goes first via PresenterInjector, then the repository, activity and subject.
   * Each get() runs at injection time, not at construction.
   */
  @Override
  public void injectMembers(LoginBaseActivity<P, C, L> loginBaseController) {
    PresenterInjector.setPresenter(loginBaseController, controllerProvider.get());
    LoginControllerMembersInjector.setRepo(loginBaseController, repoProvider.get());
    LoginControllerMembersInjector.setActivity(loginBaseController, activityProvider.get());
    LoginControllerMembersInjector.setLoginActionSubject(loginBaseController, loginActionSubjectProvider.get());
  }

  /**
   * Writes the field straight onto the instance, so the field must be visible from this package;
   * the annotation records which field this setter fills.
   */
  @InjectedFieldSignature(
      "com.lorvodex.login.LoginBaseController.activity"
  )
  public static <P extends LifecycleComponent, C extends Controller<P, C, L>, L extends Linker2<C, L, ?>> void setActivity(
      LoginBaseActivity<P, C, L> instance, HostActivity activity) {
    instance.activity = activity;
  }

  @InjectedFieldSignature(
      "com.lorvodex.login.LoginBaseController.loginActionSubject"
  )
  public static <P extends LifecycleComponent, C extends Controller<P, C, L>, L extends Linker2<C, L, ?>> void setLoginActionSubject(
      LoginBaseActivity<P, C, L> instance, PublishSubject<LoginEvent> loginActionSubject) {
    instance.loginActionSubject = loginActionSubject;
  }

  @InjectedFieldSignature(
      "com.lorvodex.login.LoginBaseController.repo"
  )
  public static <P extends LifecycleComponent, C extends Controller<P, C, L>, L extends Linker2<C, L, ?>> void setRepo(
      LoginBaseActivity<P, C, L> instance, LoginRepository repo) {
    instance.repo = repo;
  }
}
