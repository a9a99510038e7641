/*
 * Wires the signoff flow: the builder requires a module and a dependency, the constructor wraps
 * four module-backed factories in caching providers, and the component both injects a
 * TopSignoffInteractor and hands the activity, repository and page-change subject to other
 * callers. Since every provider is a DoubleCheck, each object is taken from the module at most
 * once per component, whichever accessor or inject call asks first.
 */
package app.signoff;

import app.core.controller.PresenterInjector;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SignoffComponent implements SignoffBuilder.SignoffComponent {
  /**
   * Filled by initialize from the constructor; each one hands back a single cached object for the
   * component's lifetime.
   */
  private Provider<TopSignoffRouter> controllerProvider;

  private Provider<io.reactivex.subjects.PublishSubject<LoginPage>> pageChangeSubjectProvider;

  private Provider<app.base.HostActivity> activityProvider;

  private Provider<PhoneSignoffRepository> presenterProvider;

  private SignoffComponent(SignoffBuilder.SignoffModule signoffModuleParam,
      SignoffBuilder.Dependency dependencyParam) {
    initialize(signoffModuleParam, dependencyParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final SignoffBuilder.SignoffModule signoffModuleParam,
      final SignoffBuilder.Dependency dependencyParam) {
    this.controllerProvider = DoubleCheck.provider(SignoffControllerFactory.create(signoffModuleParam));
    this.pageChangeSubjectProvider = DoubleCheck.provider(PageChangeSubjectFactory.create(signoffModuleParam));
    this.activityProvider = DoubleCheck.provider(SignoffActivityFactory.create(signoffModuleParam));
    this.presenterProvider = DoubleCheck.provider(PresenterFactory.create(signoffModuleParam));
  }

  /**
   * Returns the very same cached activity as activity below; both methods exist because the
   * interface declares both.
   */
  @Override
  public app.base.HostActivity getActivity() {
    return activityProvider.get();
  }

  /**
   * Returns the same object as repository, which comes from provideNavigator through
   * PresenterFactory.
   */
  @Override
  public PhoneSignoffRepository getParentListener() {
    return presenterProvider.get();
  }

  @Override
  public io.reactivex.subjects.PublishSubject<LoginPage> getPageChangeSubject() {
    return pageChangeSubjectProvider.get();
  }

  @Override
  public app.base.HostActivity activity() {
    return activityProvider.get();
  }

  @Override
  public PhoneSignoffRepository repository() {
    return presenterProvider.get();
  }

  @Override
  public io.reactivex.subjects.PublishSubject<LoginPage> pageChangeSubject() {
    return pageChangeSubjectProvider.get();
  }

  @Override
  public void inject(TopSignoffInteractor controller) {
    injectSignoffController(controller);
  }

  @CanIgnoreReturnValue
  private TopSignoffInteractor injectSignoffController(TopSignoffInteractor instance) {
    PresenterInjector.setPresenter(instance, controllerProvider.get());
    SignoffMembersInjector.injectPageChangeSubject(instance, pageChangeSubjectProvider.get());
    SignoffMembersInjector.injectActivity(instance, activityProvider.get());
    return instance;
  }

  public static final class Builder {
    private SignoffBuilder.SignoffModule module;

    private SignoffBuilder.Dependency dependencies;

    private Builder() {}

    /**
     * Throws IllegalStateException if either setter was skipped; the setters have already refused
     * null values with NullPointerException.
     */
    public SignoffBuilder.SignoffComponent build() {
      Preconditions.checkBuilderRequirement(module, SignoffBuilder.SignoffModule.class);
      Preconditions.checkBuilderRequirement(dependencies, SignoffBuilder.Dependency.class);
      return new SignoffComponent(module, dependencies);
    }

    public Builder setModule(SignoffBuilder.SignoffModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setDependencies(SignoffBuilder.Dependency dependencies) {
      this.dependencies = Preconditions.checkNotNull(dependencies);
      return this;
    }
  }
}
