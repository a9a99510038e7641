/*
 * Builds the object graph for an image float container controller, in the same shape as the crop
 * component. A Builder takes a module and a dependency, build() checks both, and inject() fills a
 * controller. The presenter comes from module.presenter() once, through a memoizing provider, and
 * every later inject() shares it. The ten other values come from the dependency on each call, and
 * each is checked for null. Fields are written through the static setters of
 * ImageFloatContainerControllerMembersInjector, with the presenter first.
 */
package app.capa.cover.imagefloat;

import app.core.controller.PresenterInjector;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import dagger.internal.Preconditions;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

public final class DaggerFloatContainerComponent implements ImageFloatBuilder.ImageFloatComponent {
  /**
   * Built once in initialize() and read on every inject() call.
   */
  private Provider<FloatContainerPresenter> contextProvider;
  /**
   * Each of its ten accessors is called on every inject(), and its result is not kept here.
   * Sharing between controllers therefore rests on what the dependency returns.
   */
  private final ImageFloatBuilder.FloatContainerDependency dependency;

  private DaggerFloatContainerComponent(ImageFloatBuilder.FloatContainerModule module, ImageFloatBuilder.FloatContainerDependency dependency) {
    this.dependency = dependency;

    // Must run after the dependency field is set, and before any call to inject(), because
    // inject() dereferences contextProvider.
    initialize(module, dependency);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(ImageFloatBuilder.FloatContainerModule module, ImageFloatBuilder.FloatContainerDependency dependency) {
    // DoubleCheck memoizes the factory, so module.presenter() runs on the first inject() and is
    // then reused. If that first call throws, nothing is cached and the next inject() tries again.
    this.contextProvider = DoubleCheck.provider(FloatContainerFactory.create(module));
  }

  @CanIgnoreReturnValue
  private ImageFloatContainerController injectImageFloatContainerController(ImageFloatContainerController controller) {
    // A null from any dependency accessor throws NullPointerException with the message given. By
    // then the presenter and any earlier fields have already been written.
    PresenterInjector.setPresenter(controller, contextProvider.get());
    ImageFloatContainerControllerMembersInjector.injectActivity(controller, Preconditions.checkNotNull(dependency.activity(), "Cannot return null from a non-@Nullable component method"));
    ImageFloatContainerControllerMembersInjector.injectGuideAction(controller, Preconditions.checkNotNull(dependency.coverEditEventSource(), "Cannot return null from a non-@Nullable component method"));
    ImageFloatContainerControllerMembersInjector.injectImageCompileUpdate(controller, Preconditions.checkNotNull(dependency.imageCompileUpdateSubject(), "Cannot return null from a non-@Nullable component method"));
    ImageFloatContainerControllerMembersInjector.injectChangeContainerState(controller, Preconditions.checkNotNull(dependency.changeContainerStateSubject(), "Cannot return null from a non-@Nullable component method"));
    ImageFloatContainerControllerMembersInjector.injectAddSticker(controller, Preconditions.checkNotNull(dependency.addStickerSubject(), "Cannot return null from a non-@Nullable component method"));
    ImageFloatContainerControllerMembersInjector.injectChangeContainerParam(controller, Preconditions.checkNotNull(dependency.changeContainerParamSubject(), "Cannot return null from a non-@Nullable component method"));
    ImageFloatContainerControllerMembersInjector.injectFloatViewClicked(controller, Preconditions.checkNotNull(dependency.floatViewClickedSubject(), "Cannot return null from a non-@Nullable component method"));
    ImageFloatContainerControllerMembersInjector.injectUpdateText(controller, Preconditions.checkNotNull(dependency.updateTextSubject(), "Cannot return null from a non-@Nullable component method"));
    ImageFloatContainerControllerMembersInjector.injectAddedText(controller, Preconditions.checkNotNull(dependency.addedTextSubject(), "Cannot return null from a non-@Nullable component method"));
    ImageFloatContainerControllerMembersInjector.injectClickImage(controller, Preconditions.checkNotNull(dependency.clickImageObserver(), "Cannot return null from a non-@Nullable component method"));
    return controller;
  }

  @Override
  public void inject(ImageFloatContainerController controller) {
    // The controller passed in is filled in place, so the helper's return value gives the caller
    // nothing it does not already hold.
    injectImageFloatContainerController(controller);
  }

  public static final class Builder {
    private ImageFloatBuilder.FloatContainerModule module;

    private ImageFloatBuilder.FloatContainerDependency dependency;

    private Builder() {
    }

    public ImageFloatBuilder.ImageFloatComponent build() {
      // The module is checked before the dependency, so if both are missing the error names the
      // module class.
      Preconditions.checkBuilderRequirement(module, ImageFloatBuilder.FloatContainerModule.class);
      Preconditions.checkBuilderRequirement(dependency, ImageFloatBuilder.FloatContainerDependency.class);
      return new DaggerFloatContainerComponent(module, dependency);
    }

    public Builder module(ImageFloatBuilder.FloatContainerModule module) {
      // Null is refused at once with NullPointerException. Calling this again replaces the module
      // stored earlier.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder dependency(ImageFloatBuilder.FloatContainerDependency dependency) {
      this.dependency = Preconditions.checkNotNull(dependency);
      return this;
    }
  }
}
