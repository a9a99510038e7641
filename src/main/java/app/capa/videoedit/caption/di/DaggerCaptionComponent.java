/*
 * Builds the caption component, whose only job is injecting a CaptionController. The builder
 * requires a CaptionModule, which supplies the interactor, and a CaptionDependency, which supplies
 * everything else. The constructor keeps the dependency and wraps the module's factory in
 * DoubleCheck. inject() sets the memoized interactor as presenter, then fills each field from a
 * CaptionDependency getter through the static setters of CaptionControllerMembersInjector,
 * rejecting null.
 */
package app.capa.videoedit.caption.di;

import app.capa.videoedit.caption.di.CaptionBuilder.CaptionComponent;
import app.capa.videoedit.caption.di.CaptionBuilder.CaptionDependency;
import app.capa.videoedit.caption.di.CaptionBuilder.CaptionModule;
import dagger.internal.Preconditions;
import app.core.controller.PresenterInjector;
import javax.inject.Provider;

 public final class DaggerCaptionComponent implements CaptionComponent {
  /**
   * Not final because it is assigned in initialize. It holds the single interactor for this
   * component.
   */
  private Provider<CaptionInteractor> captionControllerProvider;

  /**
   * Queried again on every inject(); nothing it returns is cached here.
   */
  private final CaptionDependency captionComponent;

  private DaggerCaptionComponent(CaptionModule captionControllerModuleParam,
      CaptionDependency captionComponentParam) {

    this.captionComponent = captionComponentParam;
    initialize(captionControllerModuleParam, captionComponentParam);

  }

  public static CaptionComponentBuilder builder() {
    return new CaptionComponentBuilder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final CaptionModule captionControllerModuleParam,
      final CaptionDependency captionComponentParam) {

    // DoubleCheck makes the first get() call provideInteractor() and hands that same interactor to
    // every later inject() on this component. Another built component gets its own interactor.
    this.captionControllerProvider = dagger.internal.DoubleCheck.provider(CaptionPresenterProvider.create(captionControllerModuleParam));
  }

  @com.google.errorprone.annotations.CanIgnoreReturnValue
  private CaptionController injectCaptionController(CaptionController instance) {
    // The presenter comes from the memoized provider, so several controllers injected by one
    // component share one interactor.
    PresenterInjector.setPresenter(instance, captionControllerProvider.get());
    // Each getter result is checked for null before it is stored. A null throws a
    // NullPointerException after the earlier fields have already been set.
    CaptionControllerMembersInjector.setEditableVideo(instance, Preconditions.checkNotNull(captionComponent.getEditableVideo(), "Cannot return null from a non-@Nullable component method"));
    CaptionControllerMembersInjector.setVideoPlayer(instance, Preconditions.checkNotNull(captionComponent.getVideoPlayer(), "Cannot return null from a non-@Nullable component method"));
    CaptionControllerMembersInjector.setEditState(instance, Preconditions.checkNotNull(captionComponent.getTextEditDataSource(), "Cannot return null from a non-@Nullable component method"));
    CaptionControllerMembersInjector.setAudioCompiler(instance, Preconditions.checkNotNull(captionComponent.getAudioCompiler(), "Cannot return null from a non-@Nullable component method"));
    CaptionControllerMembersInjector.setThumbService(instance, Preconditions.checkNotNull(captionComponent.getThumbService(), "Cannot return null from a non-@Nullable component method"));
    CaptionControllerMembersInjector.setOnSubViewHided(instance, Preconditions.checkNotNull(captionComponent.getSubViewHiddenEvents(), "Cannot return null from a non-@Nullable component method"));
    CaptionControllerMembersInjector.setChangeContainerParam(instance, Preconditions.checkNotNull(captionComponent.getContainerParamEvents(), "Cannot return null from a non-@Nullable component method"));
    CaptionControllerMembersInjector.setEntranceViewClicked(instance, Preconditions.checkNotNull(captionComponent.getEntranceClickEvents(), "Cannot return null from a non-@Nullable component method"));
    // Getter names and field names do not line up one to one: playLayerEvents() fills
    // showCaptionLayer and undoEvents() fills undoCaptionEdit.
    CaptionControllerMembersInjector.setShowCaptionLayer(instance, Preconditions.checkNotNull(captionComponent.playLayerEvents(), "Cannot return null from a non-@Nullable component method"));
    CaptionControllerMembersInjector.setUndoCaptionEdit(instance, Preconditions.checkNotNull(captionComponent.undoEvents(), "Cannot return null from a non-@Nullable component method"));
    CaptionControllerMembersInjector.setAddStickerSubject(instance, Preconditions.checkNotNull(captionComponent.addStickerEvents(), "Cannot return null from a non-@Nullable component method"));
    CaptionControllerMembersInjector.setAddedTextSuccess(instance, Preconditions.checkNotNull(captionComponent.textAddedEvents(), "Cannot return null from a non-@Nullable component method"));
    CaptionControllerMembersInjector.setChangeContainerState(instance, Preconditions.checkNotNull(captionComponent.containerStateEvents(), "Cannot return null from a non-@Nullable component method"));
    // textCancelEvents() and cancelDialogEvents() both return PublishSubject<Integer>, so swapping
    // these two calls still compiles and crosses the fields.
    CaptionControllerMembersInjector.setTextClickCancel(instance, Preconditions.checkNotNull(captionComponent.textCancelEvents(), "Cannot return null from a non-@Nullable component method"));
    CaptionControllerMembersInjector.setShowCancelDialog(instance, Preconditions.checkNotNull(captionComponent.cancelDialogEvents(), "Cannot return null from a non-@Nullable component method"));
    // Returned for chaining; inject() ignores it.
    return instance;
  }

  @Override
  public void inject(CaptionController captionController) {
    injectCaptionController(captionController);
  }

  public static final class CaptionComponentBuilder {
    private CaptionModule captionControllerModuleParam;

    private CaptionDependency captionComponentParam;

    private CaptionComponentBuilder() {
    }

    @SuppressWarnings("unchecked")
    public CaptionComponent build() {

      // build() throws IllegalStateException when either part was never set.
      Preconditions.checkBuilderRequirement(captionControllerModuleParam, CaptionModule.class);
      Preconditions.checkBuilderRequirement(captionComponentParam, CaptionDependency.class);

      return new DaggerCaptionComponent(captionControllerModuleParam, captionComponentParam);
    }

    public CaptionComponentBuilder captionControllerModule(
        CaptionModule captionControllerModuleParam) {
      // Rejects null immediately, and a repeated call keeps the last module.
      this.captionControllerModuleParam = Preconditions.checkNotNull(captionControllerModuleParam);
      return this;
    }

    /**
     * Takes the CaptionDependency that backs every field except the presenter, and rejects null at
     * once.
     */
    public CaptionComponentBuilder parentComponent(CaptionDependency captionComponentParam) {
      this.captionComponentParam = Preconditions.checkNotNull(captionComponentParam);
      return this;
    }
  }
}
