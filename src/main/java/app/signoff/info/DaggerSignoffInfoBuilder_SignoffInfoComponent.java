/*
 * Builds the dependency graph of the sign-off status page. The Builder takes the module and the
 * parent dependency, and the component memoizes the module's presenter and adapter. inject hands
 * those, plus the parent's activity, repository and page-change subject, to a
 * SignoffInfoController. The page-change subject comes from the parent, so the controller's
 * emissions reach whatever observes it there.
 */
package app.signoff.info;

import app.core.controller.PresenterInjector;
import com.drakeet.multitype.MultiTypeAdapter;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Wires each SignoffInfoController from one module and the sign-off screen's dependency; the
 * presenter and adapter are memoized per component.
 */
public final class DaggerSignoffInfoBuilder_SignoffInfoComponent implements SignoffInfoBuilder.SignoffInfoComponent {
  private final SignoffInfoBuilder.SignoffInfoDependency dependency;

  private Provider<SignoffInfoPresenter> presenterProvider;

  private Provider<MultiTypeAdapter> adapterProvider;

  private DaggerSignoffInfoBuilder_SignoffInfoComponent(SignoffInfoBuilder.SignoffInfoModule module,
      SignoffInfoBuilder.SignoffInfoDependency dependency) {
    this.dependency = dependency;
    // Memoized by DoubleCheck: the module is asked at most once per component, and a null result
    // throws NullPointerException on the first get.
    this.presenterProvider = DoubleCheck.provider((Provider<SignoffInfoPresenter>) () -> Preconditions.checkNotNull(module.provideInteractor(), "Cannot return null from a non-@Nullable @Provides method"));
    this.adapterProvider = DoubleCheck.provider((Provider<MultiTypeAdapter>) () -> Preconditions.checkNotNull(module.provideAdapter(), "Cannot return null from a non-@Nullable @Provides method"));
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(SignoffInfoController controller) {
    PresenterInjector.setPresenter(controller, presenterProvider.get());
    controller.adapter = adapterProvider.get();
    // The three dependency getters run on every inject; a null from any of them fails injection
    // with NullPointerException.
    controller.activity = Preconditions.checkNotNull(dependency.getActivity(), "Cannot return null from a non-@Nullable component method");
    controller.repo = Preconditions.checkNotNull(dependency.getParentListener(), "Cannot return null from a non-@Nullable component method");
    controller.pageChangeSubject = Preconditions.checkNotNull(dependency.getPageChangeSubject(), "Cannot return null from a non-@Nullable component method");
  }

  public static final class Builder {
    private SignoffInfoBuilder.SignoffInfoModule module;

    private SignoffInfoBuilder.SignoffInfoDependency dependency;

    private Builder() {
    }

    public Builder signoffInfoModule(SignoffInfoBuilder.SignoffInfoModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder signoffInfoDependency(SignoffInfoBuilder.SignoffInfoDependency dependency) {
      this.dependency = Preconditions.checkNotNull(dependency);
      return this;
    }

    public SignoffInfoBuilder.SignoffInfoComponent build() {
      // build throws IllegalStateException when either setter was skipped, and the setters reject
      // null at once.
      Preconditions.checkBuilderRequirement(module, SignoffInfoBuilder.SignoffInfoModule.class);
      Preconditions.checkBuilderRequirement(dependency, SignoffInfoBuilder.SignoffInfoDependency.class);
      return new DaggerSignoffInfoBuilder_SignoffInfoComponent(module, dependency);
    }
  }
}
