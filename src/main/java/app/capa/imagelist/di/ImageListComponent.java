/*
 * Wires an ImageListController from an ImageListModule and an ImageListDependency collected by the
 * builder. The module supplies two bindings, the ImageListLayout used as presenter and the
 * ImageListAdapter. Each is wrapped in DoubleCheck, so one instance of each serves every injection
 * by this component. The dependency supplies the session and the image-compile PublishSubject,
 * which are read afresh and null-checked on every inject call. No activity is injected into this
 * controller.
 */
package app.capa.imagelist.di;

import app.core.controller.PresenterInjector;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final  class  ImageListComponent implements ImageListBuilder.ImageListComponent  {
  private final ImageListBuilder.ImageListDependency deps;

  private Provider<ImageListLayout> controllerProvider;

  private Provider<ImageListAdapter> adapterProvider;

  private ImageListComponent(ImageListBuilder.ImageListModule imageListModuleParam, ImageListBuilder.ImageListDependency depsParam) {
    this.deps = depsParam;

    initialize(imageListModuleParam, depsParam);

  }

  public static ImageListComponentBuilder builder() {
    return new ImageListComponentBuilder();
  }

  private void initialize(final ImageListBuilder.ImageListModule imageListModuleParam, final ImageListBuilder.ImageListDependency depsParam) {
    this.controllerProvider = DoubleCheck.provider(ImageListControllerProvider.create(imageListModuleParam));

    // Both providers come from the same module instance, but each has its own DoubleCheck, so the
    // layout and the adapter are cached independently.
    this.adapterProvider = DoubleCheck.provider(ImageListAdapterProvider.create(imageListModuleParam));
  }

  @CanIgnoreReturnValue
  private ImageListController injectFields(ImageListController instance) {
    PresenterInjector.setPresenter(instance, controllerProvider.get());
    ImageListMembersInjector.injectSession(instance , Preconditions.checkNotNull(deps.session(), "Cannot return null from a non-@Nullable component method"));
    // The adapter is not null-checked here because ImageListAdapterProvider already rejects a null
    // from the module.
    ImageListMembersInjector.injectAdapter(instance , adapterProvider.get());
    ImageListMembersInjector.injectImageCompileUpdate(instance , Preconditions.checkNotNull(deps.imageCompileUpdate(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @Override
  public void inject(ImageListController controller) {
    injectFields(controller);
  }

  public static final  class  ImageListComponentBuilder {
    private ImageListBuilder.ImageListModule imageListModule;

    private ImageListBuilder.ImageListDependency deps;

    private ImageListComponentBuilder() {
    }

    public ImageListBuilder.ImageListComponent build() {
      Preconditions.checkBuilderRequirement(imageListModule, ImageListBuilder.ImageListModule.class);
      Preconditions.checkBuilderRequirement(deps, ImageListBuilder.ImageListDependency.class);
      return new ImageListComponent(imageListModule, deps);
    }

    public ImageListComponentBuilder module(ImageListBuilder.ImageListModule module) {
      this.imageListModule = Preconditions.checkNotNull(module);
      return this;
    }

    public ImageListComponentBuilder deps(ImageListBuilder.ImageListDependency deps) {
      this.deps = Preconditions.checkNotNull(deps);
      return this;
    }
  }
}
