/*
 * Injects an AreaCropController from two sources: a presenter created by the module through a
 * DoubleCheck-wrapped ControllerFactory, and every other member read from the AreaCropDependency
 * at the moment inject runs. Only the presenter is cached per component. The dependency getters
 * are called again on each inject, so whether they return shared instances depends on the
 * dependency's implementation. Builder requires both inputs before build.
 */
package app.crop.edit.area;

import app.core.controller.PresenterInjector;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AreaCropControllerInjector implements AreaCropBuilder.AreaCropComponent {
  /**
   * Cached presenter; every controller injected by this component receives the same
   * AreaCropPresenter instance.
   */
  private Provider<AreaCropPresenter> controller;

  /**
   * Despite its name, holds the AreaCropDependency passed to the constructor; injectController
   * reads every non-presenter member from it.
   */
  private final AreaCropBuilder.AreaCropDependency module;

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final AreaCropBuilder.AreaCropModule module,
      final AreaCropBuilder.AreaCropDependency dependency) {
    this.controller = DoubleCheck.provider(ControllerFactory.create(module));
  }

  @CanIgnoreReturnValue
  private AreaCropController injectController(AreaCropController instance) {
    PresenterInjector.setPresenter(instance, controller.get());
    // Lifecycle, edited video and slice subject are null-checked and throw
    // NullPointerException if the parent returns null.
    AreaCropControllerMembersInjector.injectActivity(instance, Preconditions.checkNotNull(module.getLifecycle(), "Cannot return null from a non-@Nullable component method"));
    AreaCropControllerMembersInjector.injectEditableVideo(instance, Preconditions.checkNotNull(module.getEditableVideo4(), "Cannot return null from a non-@Nullable component method"));
    AreaCropControllerMembersInjector.injectTimePlaySubject(instance, Preconditions.checkNotNull(module.getSliceSubject(), "Cannot return null from a non-@Nullable component method"));
    // Crop times, player events, adjust events, crop-edit events and speeds are passed through
    // unchecked, so a null from the parent is stored as null.
    AreaCropControllerMembersInjector.injectClipDurationList(instance, module.getCropTimes());
    AreaCropControllerMembersInjector.injectPlayerPositionSubject(instance, module.getPlayerEvents());
    AreaCropControllerMembersInjector.injectTimeLineCreateSubject(instance, module.getAdjustEvents());
    AreaCropControllerMembersInjector.injectCropItemOpSubject(instance, module.getCropEditEvents());
    AreaCropControllerMembersInjector.injectClipRadioList(instance, module.getSpeeds());
    return instance;
  }

  @Override
  public void inject(AreaCropController controller) {
    injectController(controller);
  }

  private AreaCropControllerInjector(AreaCropBuilder.AreaCropModule areaCropModuleParam,
      AreaCropBuilder.AreaCropDependency dependency) {
    // initialize builds only the presenter provider; the dependency is kept here for
    // injectController.
    this.module = dependency;

    initialize(areaCropModuleParam, dependency);

  }

  public static final class Builder {
    private AreaCropBuilder.AreaCropModule areaCropModuleParam;

    private AreaCropBuilder.AreaCropDependency dependency;

    private Builder() {
    }

    /**
     * Throws IllegalStateException if module or dependency was never set; module is checked first,
     * so a builder missing both reports the module.
     */
    public AreaCropBuilder.AreaCropComponent build() {
      Preconditions.checkBuilderRequirement(areaCropModuleParam, AreaCropBuilder.AreaCropModule.class);
      Preconditions.checkBuilderRequirement(dependency, AreaCropBuilder.AreaCropDependency.class);
      return new AreaCropControllerInjector(areaCropModuleParam, dependency);
    }

    /**
     * Null is rejected here with NullPointerException; calling again replaces the stored module.
     */
    public Builder module(AreaCropBuilder.AreaCropModule areaCropModuleParam) {
      this.areaCropModuleParam = Preconditions.checkNotNull(areaCropModuleParam);
      return this;
    }

    public Builder dependency(AreaCropBuilder.AreaCropDependency dependency) {
      this.dependency = Preconditions.checkNotNull(dependency);
      return this;
    }
  }
}
