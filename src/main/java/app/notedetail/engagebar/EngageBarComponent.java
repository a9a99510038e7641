/*
 * Builds EngageBarController injectors from two inputs, a ViewDependency and a Dependencies
 * object. The presenter comes from ViewDependency.presenter() and is memoized by DoubleCheck, so
 * every controller injected by one component shares it. The activity, action observable, repo and
 * page tracker are read from Dependencies anew on each injection. Injection sets the presenter
 * first, then the two base-controller members, then the two engage-bar fields.
 */
package app.notedetail.engagebar;

import app.core.controller.PresenterInjector;
import app.notedetail.base.di.NoteDetailBaseControllerInjector;
import app.notedetail.engagebar.EngageBarContract.Dependencies;
import app.notedetail.engagebar.EngageBarContract.ViewDependency;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EngageBarComponent implements EngageBarContract.Component {
  // Kept as a field because injectEngageBar reads from it on every injection, whereas the view
  // dependency is only captured inside the presenter factory.
  private final EngageBarContract.Dependencies dependencies;

  private Provider<EngageBarViewApi> presenterProvider;

  private EngageBarComponent(ViewDependency viewDependencyParam, Dependencies dependencies) {
    this.dependencies = dependencies;
    initialize(viewDependencyParam, dependencies);

  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final ViewDependency viewDependencyParam,
      final Dependencies dependencies) {
    // The view dependency's presenter() is first called on the first injection, not here, and at
    // most once after that.
    this.presenterProvider = DoubleCheck.provider(EngageBarPresenterFactory.create(viewDependencyParam));
  }

  @Override
  public void inject(EngageBarController engageBarController) {
    injectEngageBar(engageBarController);
  }

  @CanIgnoreReturnValue
  private EngageBarController injectEngageBar(EngageBarController instance) {
    PresenterInjector.setPresenter(instance, presenterProvider.get());
    // Each getter result is null-checked; a null throws NullPointerException and stops injection
    // partway, leaving the presenter and any earlier members already set on the controller.
    NoteDetailBaseControllerInjector.injectActivity(instance, Preconditions.checkNotNull(dependencies.activity(), "Cannot return null from a non-@Nullable component method"));
    NoteDetailBaseControllerInjector.injectActionObservable(instance, Preconditions.checkNotNull(dependencies.actionObservable(), "Cannot return null from a non-@Nullable component method"));
    // The repo and page tracker are set through EngageBarMembersInjector's static setters, so both
    // injection paths write these fields the same way.
    EngageBarMembersInjector.injectRepo(instance, Preconditions.checkNotNull(dependencies.repo(), "Cannot return null from a non-@Nullable component method"));
    EngageBarMembersInjector.injectPageTracker(instance, Preconditions.checkNotNull(dependencies.pageTracker(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private ViewDependency viewDependency;

    private Dependencies dependencies;

    private Builder() {
    }

    public Builder viewDependency(ViewDependency viewDependency) {
      this.viewDependency = Preconditions.checkNotNull(viewDependency);
      return this;
    }

    public Builder dependencies(Dependencies dependencies) {
      this.dependencies = Preconditions.checkNotNull(dependencies);
      return this;
    }

    public EngageBarContract.Component build() {
      Preconditions.checkBuilderRequirement(viewDependency, ViewDependency.class);
      Preconditions.checkBuilderRequirement(dependencies, Dependencies.class);
      return new EngageBarComponent(viewDependency, dependencies);
    }
  }
}
