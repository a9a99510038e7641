/*
 * Builds the object graph for an ImageFunctionController and also passes shared dependencies on to
 * other callers. The builder requires an ImageFunctionModule and a Dependency. The constructor
 * wraps the module's SaveCoverPresenter factory in DoubleCheck, so one presenter serves every
 * injection by this component. inject() sets that presenter, then copies the activity, session and
 * image-compile subject from the Dependency. The accessor methods forward to the Dependency on
 * every call instead of storing values. Each forwarded value goes through checkNotNull, so a null
 * from the Dependency throws a NullPointerException.
 */
package app.capa.imagefunction.di;

import com.lorvodex.top.ui.widgets.SaveProgressView;

import app.base.HostActivity;
import app.core.controller.PresenterInjector;

import app.caption.model.CaptionListenerMarkerZ;

import app.capa.cover.state.ImageCompileState;

import capa.session.CapaSession;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final  class  ImageFunctionComponent implements ImageFunctionBuilder.ImageFunctionComponent  {
  private final ImageFunctionBuilder.Dependency deps;

  /**
   * Set only in initialize, which the constructor calls, so it is non-null before inject can run.
   */
  private Provider<SaveCoverPresenter> imageFunctionProvider;

  private ImageFunctionComponent(ImageFunctionBuilder.ImageFunctionModule imageFunctionModuleParam, ImageFunctionBuilder.Dependency depsParam) {
    this.deps = depsParam;

    initialize(imageFunctionModuleParam, depsParam);

  }

  public static ImageFunctionComponentBuilder builder() {
    return new ImageFunctionComponentBuilder();
  }

  private void initialize(final ImageFunctionBuilder.ImageFunctionModule imageFunctionModuleParam, final ImageFunctionBuilder.Dependency depsParam) {
    this.imageFunctionProvider = DoubleCheck.provider(ImageFunctionModuleProvider.create(imageFunctionModuleParam));
  }

  @CanIgnoreReturnValue
  private ImageFunctionController injectFields(ImageFunctionController instance) {
    // The presenter is set first. If a later null check fails, the controller keeps the presenter
    // but lacks the remaining fields.
    PresenterInjector.setPresenter(instance, imageFunctionProvider.get());
    ImageFunctionMembersInjector.injectActivity(instance , Preconditions.checkNotNull(deps.activity(), "Cannot return null from a non-@Nullable component method"));
    ImageFunctionMembersInjector.injectSession(instance , Preconditions.checkNotNull(deps.session(), "Cannot return null from a non-@Nullable component method"));
    ImageFunctionMembersInjector.injectImageCompileUpdate(instance , Preconditions.checkNotNull(deps.imageCompileUpdate(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @Override
  public CapaSession session() {
    return Preconditions.checkNotNull(deps.session(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public HostActivity activity() {
    return Preconditions.checkNotNull(deps.activity(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * saveProgressView and captionListenerMarkerUpdate are not injected into the controller here.
   * They are only passed through to callers of this component.
   */
  @Override
  public SaveProgressView saveProgressView() {
    return Preconditions.checkNotNull(deps.saveProgressView(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public void inject(ImageFunctionController controller) {
    injectFields(controller);
  }

  @Override
  public io.reactivex.subjects.PublishSubject<CaptionListenerMarkerZ> captionListenerMarkerUpdate() {
    return Preconditions.checkNotNull(deps.captionListenerMarkerUpdate(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public io.reactivex.subjects.PublishSubject<ImageCompileState> imageCompileUpdate() {
    return Preconditions.checkNotNull(deps.imageCompileUpdate(), "Cannot return null from a non-@Nullable component method");
  }

  public static final  class  ImageFunctionComponentBuilder {
    private ImageFunctionBuilder.ImageFunctionModule imageFunctionModule;

    private ImageFunctionBuilder.Dependency deps;

    private ImageFunctionComponentBuilder() {
    }

    /**
     * module() and deps() must both be called first, or checkBuilderRequirement throws an
     * IllegalStateException. The setters already reject null arguments.
     */
    public ImageFunctionBuilder.ImageFunctionComponent build() {
      Preconditions.checkBuilderRequirement(imageFunctionModule, ImageFunctionBuilder.ImageFunctionModule.class);
      Preconditions.checkBuilderRequirement(deps, ImageFunctionBuilder.Dependency.class);
      return new ImageFunctionComponent(imageFunctionModule, deps);
    }

    public ImageFunctionComponentBuilder module(
        ImageFunctionBuilder.ImageFunctionModule module) {
      this.imageFunctionModule = Preconditions.checkNotNull(module);
      return this;
    }

    public ImageFunctionComponentBuilder deps(ImageFunctionBuilder.Dependency deps) {
      this.deps = Preconditions.checkNotNull(deps);
      return this;
    }
  }
}
