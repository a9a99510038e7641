/*
 * Builds the login page's objects from a LoginBuilder.LoginRouter. The Builder checks that both a
 * router and a dependency object were supplied. The private constructor then wraps four
 * router-backed factories in DoubleCheck providers, and every accessor and the page injector read
 * from those providers. Each provider keeps its first result, so all the differently named
 * accessors for the activity, repository and event subject return one shared instance per
 * component. The router's methods run lazily on first use, not at build time.
 */
package app.login;

import app.core.controller.PresenterInjector;
import app.base.HostActivity;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import io.reactivex.subjects.PublishSubject;

/**
 * Dagger component wiring the login page from a LoginBuilder.LoginRouter; every binding is a per-component
 * singleton.
 */
public final class LoginComponent implements LoginBuilder.LoginComponent {
  /**
   * The API instance has no accessor; it reaches callers only as the presenter set by
   * injectLoginPage.
   */
  private Provider<LoginApi> loginApiProvider;
  private Provider<LoginRepository> repoProvider;
  private Provider<HostActivity> accountProvider;

  private Provider<PublishSubject<LoginEvent>> loginActionSubjectProvider;

  public static Builder builder() {
    return new Builder();
  }

  private LoginComponent(LoginBuilder.LoginRouter loginModuleParam,
      LoginBuilder.LoginDependency appModuleParam) {
    initialize(loginModuleParam, appModuleParam);
  }

  /**
   * Only wraps factories and calls no router method here. A router that returns null therefore
   * fails with a NullPointerException at the first get() of that binding, not at build().
   */
  private void initialize(final LoginBuilder.LoginRouter loginModuleParam,
      final LoginBuilder.LoginDependency appModuleParam) {
    this.loginApiProvider = DoubleCheck.provider(ProvideLoginApiFactory.create(loginModuleParam));
    this.repoProvider = DoubleCheck.provider(ProvideRepoFactory.create(loginModuleParam));
    this.accountProvider = DoubleCheck.provider(ProvideAccountFactory.create(loginModuleParam));
    this.loginActionSubjectProvider = DoubleCheck.provider(ProvideLoginActionSubjectFactory.create(loginModuleParam));
  }

  /**
   * Returns the same HostActivity as activity(), context(), getHostActivity() and getActivity(),
   * since all of them read accountProvider.
   */
  @Override
  public HostActivity getEventBus() {
    return accountProvider.get();
  }

  @Override
  public LoginRepository getParentListener() {
    return repoProvider.get();
  }

  @Override
  public PublishSubject<LoginEvent> getActionSubject() {
    return loginActionSubjectProvider.get();
  }

  // The pages' dependencies name the same three bindings each in their own way.
  @Override
  public HostActivity activity() {
    return accountProvider.get();
  }

  @Override
  public LoginRepository repo() {
    return repoProvider.get();
  }

  @Override
  public PublishSubject<LoginEvent> loginActionSubject() {
    return loginActionSubjectProvider.get();
  }

  @Override
  public HostActivity context() {
    return accountProvider.get();
  }

  @Override
  public LoginRepository repository() {
    return repoProvider.get();
  }

  @Override
  public PublishSubject<LoginEvent> loginEvents() {
    return loginActionSubjectProvider.get();
  }

  @Override
  public HostActivity getHostActivity() {
    return accountProvider.get();
  }

  @Override
  public LoginRepository getLoginRepository() {
    return repoProvider.get();
  }

  @Override
  public PublishSubject<LoginEvent> getEvents() {
    return loginActionSubjectProvider.get();
  }

  @Override
  public HostActivity getActivity() {
    return accountProvider.get();
  }

  @Override
  public LoginRepository getParentController() {
    return repoProvider.get();
  }

  @Override
  public PublishSubject<LoginEvent> getEventStream() {
    return loginActionSubjectProvider.get();
  }

  @Override
  public void inject(LoginPage loginBaseController) {
    injectLoginPage(loginBaseController);
  }

  /**
   * Sets the presenter from the LoginApi binding, then the repository, activity and subject.
   * Injecting the same page a second time reassigns the same cached instances.
   */
  @CanIgnoreReturnValue
  private LoginPage injectLoginPage(LoginPage instance) {
    PresenterInjector.setPresenter(instance, loginApiProvider.get());
    LoginControllerMembersInjector.setRepo(instance, repoProvider.get());
    LoginControllerMembersInjector.setActivity(instance, accountProvider.get());
    LoginControllerMembersInjector.setLoginActionSubject(instance, loginActionSubjectProvider.get());
    return instance;
  }

  public static final class Builder {
    private LoginBuilder.LoginRouter loginModule;

    private LoginBuilder.LoginDependency appModule;

    private Builder() {
    }

    /**
     * Preconditions.checkNotNull throws a NullPointerException at once on null, so a null module
     * is never stored to fail later.
     */
    public Builder loginModule(LoginBuilder.LoginRouter loginModule) {
      this.loginModule = Preconditions.checkNotNull(loginModule);
      return this;
    }

    public Builder appModule(LoginBuilder.LoginDependency appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * checkBuilderRequirement throws IllegalStateException if either setter was never called. Each
     * call makes a fresh component with its own cached bindings.
     */
    public LoginBuilder.LoginComponent build() {
      Preconditions.checkBuilderRequirement(loginModule, LoginBuilder.LoginRouter.class);
      Preconditions.checkBuilderRequirement(appModule, LoginBuilder.LoginDependency.class);
      return new LoginComponent(loginModule, appModule);
    }
  }
}
