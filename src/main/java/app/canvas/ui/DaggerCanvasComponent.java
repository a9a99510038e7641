/*
 * Builds the canvas component that injects a CanvasController and exposes a few objects taken from
 * its parent. The builder needs both an ActivityDependencies module and a CoverEditComponent
 * parent. The constructor stores the parent and sets up a memoized router provider. inject() sets
 * the presenter from that provider and fills every other field by asking the parent, rejecting
 * null. The exposed getters also forward to the parent.
 */
package app.canvas.ui;

import app.canvas.ui.CanvasBuilder.ActivityDependencies;
import app.canvas.ui.CanvasBuilder.AppComponent;
import app.canvas.ui.CanvasBuilder.CoverEditComponent;
import app.caption.model.PlayTypeEvent;
import app.capa.videoedit.DraftManager;
import app.capa.videoedit.StickerPresenter;
import app.core.controller.PresenterInjector;
import capa.session.CapaSession;

import com.lorvodex.capa.lib.newcapa.videoedit.data.EditableVideo;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerCanvasComponent implements AppComponent {
  /**
   * Not final because it is assigned in initialize rather than directly in the constructor.
   */
  private Provider<CanvasRouter> canvasControllerProvider;

  /**
   * Source for every injected field except the presenter, and for all the exposed getters.
   */
  private final CoverEditComponent parentComponent;

  private DaggerCanvasComponent(ActivityDependencies canvasControllerModuleParam,
      CoverEditComponent parentComponentParam) {

    this.parentComponent = parentComponentParam;
    initialize(canvasControllerModuleParam, parentComponentParam);

  }

  public static CanvasComponentBuilder builder() {
    return new CanvasComponentBuilder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final ActivityDependencies canvasControllerModuleParam,
      final CoverEditComponent parentComponentParam) {

    // DoubleCheck memoizes the factory: the first get() asks the module and later calls on this
    // component return that same router, so several inject() calls share one presenter. A
    // component built again from the builder gets its own router.
    this.canvasControllerProvider = dagger.internal.DoubleCheck.provider(CanvasPresenterProvider.create(canvasControllerModuleParam));
  }

  @Override
  public CapaSession getActivityContext() {
    // Each getter asks the parent again on every call and keeps nothing. A null from the parent
    // throws a NullPointerException here.
    return Preconditions.checkNotNull(parentComponent.capaSession(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public EditableVideo getEditableVideo() {
    return Preconditions.checkNotNull(parentComponent.editableVideo(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public io.reactivex.subjects.PublishSubject<PlayTypeEvent> getEventStream() {
    return Preconditions.checkNotNull(parentComponent.eventStream(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public StickerPresenter getVideoPlayer() {
    return Preconditions.checkNotNull(parentComponent.videoPlayer(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Reads draftManager() from the parent, whereas inject() fills editorState from the parent's
   * editorState().
   */
  @Override
  public DraftManager getEditorState() {
    return Preconditions.checkNotNull(parentComponent.draftManager(), "Cannot return null from a non-@Nullable component method");
  }

  @com.google.errorprone.annotations.CanIgnoreReturnValue
  private CanvasController injectCanvasController(CanvasController instance) {
    PresenterInjector.setPresenter(instance, canvasControllerProvider.get());
    // Fields are filled one at a time. A null from a later parent method throws after the earlier
    // fields are already set, which leaves the controller partly injected.
    CanvasControllerMembersInjector.setActivity(instance, Preconditions.checkNotNull(parentComponent.activity(), "Cannot return null from a non-@Nullable component method"));
    CanvasControllerMembersInjector.setOnSubViewHided(instance, Preconditions.checkNotNull(parentComponent.subViewHidedEvents(), "Cannot return null from a non-@Nullable component method"));
    CanvasControllerMembersInjector.setCanvasParamChanged(instance, Preconditions.checkNotNull(parentComponent.canvasParamChangedEvents(), "Cannot return null from a non-@Nullable component method"));
    CanvasControllerMembersInjector.setShowZoomVideoCanvas(instance, Preconditions.checkNotNull(parentComponent.showZoomVideoCanvasEvents(), "Cannot return null from a non-@Nullable component method"));
    CanvasControllerMembersInjector.setCanvasEditor(instance, Preconditions.checkNotNull(parentComponent.canvasEditor(), "Cannot return null from a non-@Nullable component method"));
    CanvasControllerMembersInjector.setEditorState(instance, Preconditions.checkNotNull(parentComponent.editorState(), "Cannot return null from a non-@Nullable component method"));
    CanvasControllerMembersInjector.setClipEditor(instance, Preconditions.checkNotNull(parentComponent.clipEditor(), "Cannot return null from a non-@Nullable component method"));
    CanvasControllerMembersInjector.setVideoPlayer(instance, Preconditions.checkNotNull(parentComponent.videoPlayer(), "Cannot return null from a non-@Nullable component method"));
    CanvasControllerMembersInjector.setEditableVideo(instance, Preconditions.checkNotNull(parentComponent.editableVideo(), "Cannot return null from a non-@Nullable component method"));
    CanvasControllerMembersInjector.setThumbService(instance, Preconditions.checkNotNull(parentComponent.thumbService(), "Cannot return null from a non-@Nullable component method"));
    // Returned so callers can chain. inject() discards it, which the CanIgnoreReturnValue mark
    // allows.
    return instance;
  }

  @Override
  public void inject(CanvasController canvasController) {
    injectCanvasController(canvasController);
  }

  public static final class CanvasComponentBuilder {
    private ActivityDependencies canvasControllerModuleParam;

    private CoverEditComponent parentComponentParam;

    private CanvasComponentBuilder() {
    }

    @SuppressWarnings("unchecked")
    public AppComponent build() {

      // If either part is missing, build() throws IllegalStateException, so nothing is built until
      // both builder setters have run.
      Preconditions.checkBuilderRequirement(canvasControllerModuleParam, ActivityDependencies.class);
      Preconditions.checkBuilderRequirement(parentComponentParam, CoverEditComponent.class);

      return new DaggerCanvasComponent(canvasControllerModuleParam, parentComponentParam);
    }

    public CanvasComponentBuilder canvasControllerModule(
        ActivityDependencies canvasControllerModuleParam) {
      // A null argument throws at once, and calling a setter twice keeps the last value.
      this.canvasControllerModuleParam = Preconditions.checkNotNull(canvasControllerModuleParam);
      return this;
    }

    public CanvasComponentBuilder parentComponent(CoverEditComponent parentComponentParam) {
      this.parentComponentParam = Preconditions.checkNotNull(parentComponentParam);
      return this;
    }
  }
}
