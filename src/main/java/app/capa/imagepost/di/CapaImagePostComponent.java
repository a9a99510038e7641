/*
 * Builds the image-post dependency graph from a module and a dependencies object, then fills a
 * CapaImagePostController's fields from it. The builder needs both values set before build. The
 * constructor then wraps five module-backed factories in DoubleCheck, so each module provides
 * method runs at most once per component. inject and the activity and dialogCallback accessors
 * read through the same cached providers, so the controller and any caller of those accessors
 * receive the same activity and subject instances.
 */
package app.capa.imagepost.di;

import app.capa.imagepreview.component.PreviewComponentRoot;
import app.core.controller.PresenterInjector;
import app.dialog.operate.sheet.OperateItem;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CapaImagePostComponent implements ImagePostBuilder.Component {
  private Provider<ImagePostPresenter> presenterProvider;

  private Provider<app.base.HostActivity> activityProvider;

  private Provider<com.drakeet.multitype.MultiTypeAdapter> adapterProvider;

  private Provider<PreviewComponentRoot> repoProvider;

  private Provider<io.reactivex.subjects.PublishSubject<OperateItem>> dialogCallbackProvider;

  private void initialize(final ImagePostBuilder.ImagePostModule moduleParam,
      final ImagePostBuilder.ImagePostDependencies dependencies) {
    // DoubleCheck memoizes each factory. For example, two inject calls on one component give both
    // controllers the same presenter, adapter and repo objects, and the module is not called
    // again.
    this.presenterProvider = DoubleCheck.provider(PresenterProvider.create(moduleParam));
    this.activityProvider = DoubleCheck.provider(ActivityProvider.create(moduleParam));
    this.adapterProvider = DoubleCheck.provider(AdapterProvider.create(moduleParam));
    this.repoProvider = DoubleCheck.provider(RepoProvider.create(moduleParam));
    this.dialogCallbackProvider = DoubleCheck.provider(DialogCallbackProvider.create(moduleParam));
  }

  @CanIgnoreReturnValue
  private CapaImagePostController injectController(CapaImagePostController instance) {
    // The presenter is set first through PresenterInjector, and then the four fields are written
    // directly. Providers resolve lazily, so a module method that returns null or throws fails on
    // the first inject or accessor call, not during build.
    PresenterInjector.setPresenter(instance, presenterProvider.get());

    CapaImagePostControllerMembersInjector.injectActivity(instance, activityProvider.get());

    CapaImagePostControllerMembersInjector.injectAdapter(instance, adapterProvider.get());

    CapaImagePostControllerMembersInjector.injectRepo(instance, repoProvider.get());

    CapaImagePostControllerMembersInjector.injectDialogCallback(instance, dialogCallbackProvider.get());
    return instance;
  }

  @Override
  public app.base.HostActivity activity() {
    // Returns the same cached activity that inject writes into the controller's activity field.
    return activityProvider.get();
  }

  @Override
  public io.reactivex.subjects.PublishSubject<OperateItem> dialogCallback() {
    // Hands out the same PublishSubject that inject stores as the controller's
    // dialogItemClickCallBack, so the component and the controller share one subject.
    return dialogCallbackProvider.get();
  }

  @Override
  public void inject(CapaImagePostController controller) {
    injectController(controller);
  }

  /**
   * Private, so instances come only from the builder, which has already checked that neither
   * argument is missing.
   */
  private CapaImagePostComponent(ImagePostBuilder.ImagePostModule moduleParam,
      ImagePostBuilder.ImagePostDependencies dependencies) {

    initialize(moduleParam, dependencies);
  }

  public static CapaImagePostComponentBuilder builder() {

    return new CapaImagePostComponentBuilder();
  }

  public static final class CapaImagePostComponentBuilder {
    private ImagePostBuilder.ImagePostModule module;

    private ImagePostBuilder.ImagePostDependencies dependencies;

    private CapaImagePostComponentBuilder() {}

    public ImagePostBuilder.Component build() {
      // checkBuilderRequirement throws IllegalStateException naming the missing class when
      // setModule or setDependencies was never called.
      Preconditions.checkBuilderRequirement(module, ImagePostBuilder.ImagePostModule.class);
      Preconditions.checkBuilderRequirement(dependencies, ImagePostBuilder.ImagePostDependencies.class);
      return new CapaImagePostComponent(module, dependencies);
    }

    public CapaImagePostComponentBuilder setModule(
        ImagePostBuilder.ImagePostModule module) {
      // Null is rejected when set, with NullPointerException. Calling a setter again replaces the
      // earlier value.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public CapaImagePostComponentBuilder setDependencies(
        ImagePostBuilder.ImagePostDependencies dependencies) {
      this.dependencies = Preconditions.checkNotNull(dependencies);
      return this;
    }
  }
}
