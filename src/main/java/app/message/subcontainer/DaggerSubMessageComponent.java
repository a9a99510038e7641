/*
 * Builds a small object graph that gives each SubMessageController a SubMessagePresenter and a
 * host activity. The Builder needs both a SubMessageModule and a ParentDependency before build.
 * The constructor then wraps the module's presenter factory once, so every controller passed to
 * inject gets the same presenter. The activity, by contrast, is asked of the dependency again on
 * each inject.
 */
package app.message.subcontainer;

import app.message.subcontainer.SubMessageBuilder.ParentDependency;
import app.message.subcontainer.SubMessageBuilder.SubMessageModule;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import app.core.controller.PresenterInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSubMessageComponent implements SubMessageBuilder.SubMessageComponent {
  /**
   * Holds the ParentDependency despite its name; the SubMessageModule is kept only inside the
   * wrapped factory.
   */
  private final ParentDependency module;

  private Provider<SubMessagePresenter> modelProvider;

  private DaggerSubMessageComponent(final SubMessageModule module, final ParentDependency dependency) {
    this.module = dependency;
    initialize(module, dependency);
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  private void initialize(final SubMessageModule module, final ParentDependency dependency) {
    // DoubleCheck calls the factory on the first get and returns that cached presenter afterwards.
    this.modelProvider = DoubleCheck.provider(SubMessageModelFactory.create(module));
  }

  @CanIgnoreReturnValue
  private SubMessageController injectSubMessageController(
      SubMessageController instance) {
    // The presenter is written first; a null from parentComponent then throws
    // NullPointerException, leaving the presenter set but the activity unset.
    PresenterInjector.setPresenter(instance, modelProvider.get());
    SubMessageControllerMembersInjector.injectActivity(
        instance, Preconditions.checkNotNull(module.parentComponent(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @Override
  public void inject(SubMessageController controller) {
    injectSubMessageController(controller);
  }

  public static final class Builder {
    private SubMessageModule module;

    private ParentDependency dependency;

    private Builder() {}

    public SubMessageBuilder.SubMessageComponent build() {
      // Throws IllegalStateException if either setter was never called, so a half-configured
      // builder fails here rather than at inject.
      Preconditions.checkBuilderRequirement(module, SubMessageModule.class);
      Preconditions.checkBuilderRequirement(dependency, ParentDependency.class);
      return new DaggerSubMessageComponent(module, dependency);
    }

    public Builder module(SubMessageModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder dependency(ParentDependency dependency) {
      this.dependency = Preconditions.checkNotNull(dependency);
      return this;
    }
  }
}
