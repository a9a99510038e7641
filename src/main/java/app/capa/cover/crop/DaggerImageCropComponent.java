/*
 * Builds the object graph for an image-crop controller. The Builder collects a module and a
 * dependency, build() checks that both were given, and the component then fills a controller on
 * each inject() call. The view holder comes from the module only once, through a memoizing
 * provider, and every later inject() reuses it. The other seven values are read from the
 * dependency on every call, and each is checked for null. Injection writes the presenter first and
 * then the fields, using the static setters of ImageCropControllerMembersInjector.
 */
package app.capa.cover.crop;

import app.core.controller.PresenterInjector;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import dagger.internal.Preconditions;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

public final class DaggerImageCropComponent implements ImageCropBuilder.ImageCropComponent {
  /**
   * Wraps ImageCropFactory in DoubleCheck, so module.viewHolder() runs at most once for this
   * component and every inject() call gets the same view holder. It is assigned in initialize()
   * rather than at declaration, which is why it is not final.
   */
  private Provider<ImageCropViewHolder> contextProvider;
  /**
   * Its accessors are called anew on each inject() and nothing is cached here. Whether two
   * controllers share one session or one subject therefore depends on what the dependency returns.
   */
  private final ImageCropBuilder.ImageCropDependency dependency;

  private DaggerImageCropComponent(ImageCropBuilder.ImageCropModule module, ImageCropBuilder.ImageCropDependency dependency) {
    this.dependency = dependency;

    // Must run before any call to inject(), since inject() calls contextProvider.get().
    initialize(module, dependency);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(ImageCropBuilder.ImageCropModule module, ImageCropBuilder.ImageCropDependency dependency) {
    this.contextProvider = DoubleCheck.provider(ImageCropFactory.create(module));
  }

  @CanIgnoreReturnValue
  private ImageCropController injectImageCropController(ImageCropController controller) {
    // The presenter is set before any field. If a dependency accessor returns null, checkNotNull
    // throws NullPointerException with the message shown. The fields written by earlier lines keep
    // their values, so the controller is left part-filled.
    PresenterInjector.setPresenter(controller, contextProvider.get());
    ImageCropControllerMembersInjector.injectActivity(controller, Preconditions.checkNotNull(dependency.activity(), "Cannot return null from a non-@Nullable component method"));
    ImageCropControllerMembersInjector.injectSession(controller, Preconditions.checkNotNull(dependency.session(), "Cannot return null from a non-@Nullable component method"));
    ImageCropControllerMembersInjector.injectGuideAction(controller, Preconditions.checkNotNull(dependency.coverEditEventSource(), "Cannot return null from a non-@Nullable component method"));
    ImageCropControllerMembersInjector.injectImageCompileUpdate(controller, Preconditions.checkNotNull(dependency.imageCompileUpdateSubject(), "Cannot return null from a non-@Nullable component method"));
    ImageCropControllerMembersInjector.injectImageCropShareData(controller, Preconditions.checkNotNull(dependency.imageCropShareData(), "Cannot return null from a non-@Nullable component method"));
    ImageCropControllerMembersInjector.injectInitImageCropParam(controller, Preconditions.checkNotNull(dependency.initImageCropParam(), "Cannot return null from a non-@Nullable component method"));
    ImageCropControllerMembersInjector.injectCropViewChangeBmp(controller, Preconditions.checkNotNull(dependency.cropViewChangeBmp(), "Cannot return null from a non-@Nullable component method"));
    ImageCropControllerMembersInjector.injectClickImage(controller, Preconditions.checkNotNull(dependency.clickImageObserver(), "Cannot return null from a non-@Nullable component method"));
    return controller;
  }

  @Override
  public void inject(ImageCropController controller) {
    // The controller returned by injectImageCropController() is deliberately ignored.
    injectImageCropController(controller);
  }

  public static final class Builder {
    private ImageCropBuilder.ImageCropModule module;

    private ImageCropBuilder.ImageCropDependency dependency;

    private Builder() {
    }

    /**
     * Both requirements are checked in order, so if neither was set the error names the module
     * class, not the dependency class.
     */
    public ImageCropBuilder.ImageCropComponent build() {
      // Fails fast, naming the missing class, instead of failing on the first inject()
      // call.
      Preconditions.checkBuilderRequirement(module, ImageCropBuilder.ImageCropModule.class);
      Preconditions.checkBuilderRequirement(dependency, ImageCropBuilder.ImageCropDependency.class);
      return new DaggerImageCropComponent(module, dependency);
    }

    public Builder module(ImageCropBuilder.ImageCropModule module) {
      // A null module is refused here with NullPointerException, at the setter call rather than
      // later at build(). Calling this again replaces the module stored earlier.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder dependency(ImageCropBuilder.ImageCropDependency dependency) {
      this.dependency = Preconditions.checkNotNull(dependency);
      return this;
    }
  }
}
