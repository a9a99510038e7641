/*
 * Builds the cover-edit Dagger component. Builder collects an AppComponent and a
 * CoverEditDependency, and build() checks that both are present. The constructor then wires one
 * DoubleCheck-wrapped factory per binding. Every factory reads its value from the AppComponent, so
 * this component re-exports the parent's objects rather than creating new ones. The first
 * successful get() on each provider calls the parent and caches that result, so the accessors and
 * every injected CoverEditController share the same instances for the component's lifetime.
 * inject() pushes the presenter and five fields into a controller in the same order
 * CoverEditInjector uses.
 */
package app.capa.coveredit;

import app.base.HostActivity;
import app.capa.cover.crop.EditorModel;
import app.capa.cover.crop.ImageCropParam;
import app.capa.cover.state.ImageCompileState;
import app.capa.coveredit.AppProtos.AppComponent;
import app.capa.coveredit.CoverEditBuilder.CoverEditComponent;
import app.capa.coveredit.CoverEditBuilder.CoverEditDependency;
import app.caption.model.AddStickerEvent;
import app.caption.model.AddedTextEvent;
import app.caption.model.ContainerStateEvent;
import app.caption.model.CaptionListenerMarkerX;
import app.caption.model.FloatViewClickedEvent;
import app.caption.model.CaptionListenerMarkerZ;
import app.core.controller.PresenterInjector;
import capa.session.CapaSession;
import capa.videocover.edit.cover.di.CoverEditEventSource;
import capa.videocover.edit.cover.di.CoverEditModule;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.lorvodex.top.ui.widgets.SaveProgressView;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;
import javax.inject.Provider;

public final class CoverEditComponentImpl implements CoverEditComponent {
  /**
   * Each provider below is assigned once in initialize(), and the accessors rely on it being set.
   */
  private Provider<CoverEditRouter2> presenterProvider;

  private Provider<HostActivity> activityProvider;

  private Provider<CapaSession> sessionProvider;

  private Provider<PublishSubject<CoverEditModule>> exitActionProvider;

  private Provider<PublishSubject<ImageCompileState>> imageCompileUpdateProvider;

  private Provider<BehaviorSubject<ContainerStateEvent>> changeContainerStateProvider;

  private Provider<PublishSubject<CoverEditEventSource>> stateEventsProvider;

  private Provider<EditorModel> editorModelProvider;

  private Provider<PublishSubject<ImageCropParam>> toolbarEventsProvider;

  private Provider<PublishSubject<AddStickerEvent>> previewEventsProvider;

  private Provider<PublishSubject<AddedTextEvent>> cropEventsProvider;

  private Provider<BehaviorSubject<CaptionListenerMarkerX>> filterEventsProvider;

  private Provider<BehaviorSubject<FloatViewClickedEvent>> uploadEventsProvider;

  private Provider<PublishSubject<CaptionListenerMarkerZ>> stickerEventsProvider;

  private Provider<SaveProgressView> saveProgressViewProvider;

  /**
   * Private so that instances come only from Builder.build(), which has already rejected missing
   * dependencies.
   */
  private CoverEditComponentImpl(AppComponent dependencies,
      CoverEditDependency parentDependencies) {

    initialize(dependencies, parentDependencies);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final AppComponent dependencies,
      final CoverEditDependency parentDependencies) {
    // DoubleCheck calls the wrapped factory on the first get() and returns that same object on
    // later calls, with thread-safe locking. A null from the parent throws on that first get() and
    // is not cached.
    this.presenterProvider = DoubleCheck.provider(PresenterFactory.create(dependencies));

    this.activityProvider = DoubleCheck.provider(ActivityFactory.create(dependencies));

    this.sessionProvider = DoubleCheck.provider(SessionFactory.create(dependencies));

    this.exitActionProvider = DoubleCheck.provider(ExitActionFactory.create(dependencies));

    this.imageCompileUpdateProvider = DoubleCheck.provider(ImageCompileUpdateFactory.create(dependencies));

    this.changeContainerStateProvider = DoubleCheck.provider(ChangeContainerStateFactory.create(dependencies));

    // From here on the providers feed only the accessor methods; inject() never reads them, so a
    // null from these parent methods shows up only when the matching accessor is called.
    this.stateEventsProvider = DoubleCheck.provider(StateEventsFactory.create(dependencies));

    this.editorModelProvider = DoubleCheck.provider(EditorModelFactory.create(dependencies));

    this.toolbarEventsProvider = DoubleCheck.provider(ToolbarEventsFactory.create(dependencies));

    this.previewEventsProvider = DoubleCheck.provider(PreviewEventsFactory.create(dependencies));

    this.cropEventsProvider = DoubleCheck.provider(CropEventsFactory.create(dependencies));

    this.filterEventsProvider = DoubleCheck.provider(FilterEventsFactory.create(dependencies));

    this.uploadEventsProvider = DoubleCheck.provider(UploadEventsFactory.create(dependencies));

    this.stickerEventsProvider = DoubleCheck.provider(StickerEventsFactory.create(dependencies));

    this.saveProgressViewProvider = DoubleCheck.provider(SaveProgressViewFactory.create(dependencies));
  }

  @Override
  public void inject(CoverEditController controller) {
    // Delegates to the private injector; repeated calls overwrite the controller's fields, but
    // with the same cached instances.
    injectCoverEditController(controller);
  }

  @Override
  public CapaSession session() {
    return sessionProvider.get();
  }

  @Override
  public HostActivity activity() {
    return activityProvider.get();
  }

  @Override
  public HostActivity getActivity() {
    // Reads the same provider as activity(), so both return one identical HostActivity.
    return activityProvider.get();
  }

  @Override
  public PublishSubject<CoverEditEventSource> stateEvents() {
    return stateEventsProvider.get();
  }

  @Override
  public PublishSubject<CoverEditEventSource> guideAction() {
    // guideAction() and getGuideAction() return the stateEvents subject itself, so anything
    // emitted through one name reaches subscribers under all three names.
    return stateEventsProvider.get();
  }

  @Override
  public PublishSubject<CoverEditEventSource> getGuideAction() {
    return stateEventsProvider.get();
  }

  @Override
  public SaveProgressView saveProgressView() {
    return saveProgressViewProvider.get();
  }

  @Override
  public PublishSubject<CoverEditModule> exitAction() {
    return exitActionProvider.get();
  }

  @CanIgnoreReturnValue
  private CoverEditController injectCoverEditController(CoverEditController instance) {
    // The presenter is set first, then the fields. If any provider throws, the fields set before
    // it stay set and the rest keep their old values.
    PresenterInjector.setPresenter(instance, presenterProvider.get());
    CoverEditInjector.injectActivity(instance, activityProvider.get());
    CoverEditInjector.injectSession(instance, sessionProvider.get());
    CoverEditInjector.injectExitAction(instance, exitActionProvider.get());
    CoverEditInjector.injectImageCompileUpdate(instance, imageCompileUpdateProvider.get());
    CoverEditInjector.injectChangeContainerState(instance, changeContainerStateProvider.get());
    // Returned for chaining; inject() ignores it, which @CanIgnoreReturnValue permits.
    return instance;
  }

  @Override
  public PublishSubject<AddStickerEvent> previewEvents() {
    return previewEventsProvider.get();
  }

  @Override
  public BehaviorSubject<ContainerStateEvent> changeContainerState() {
    return changeContainerStateProvider.get();
  }

  @Override
  public PublishSubject<ImageCompileState> imageCompileUpdate() {
    return imageCompileUpdateProvider.get();
  }

  @Override
  public PublishSubject<AddedTextEvent> cropEvents() {
    return cropEventsProvider.get();
  }

  @Override
  public BehaviorSubject<FloatViewClickedEvent> uploadEvents() {
    return uploadEventsProvider.get();
  }

  @Override
  public PublishSubject<ImageCropParam> toolbarEvents() {
    return toolbarEventsProvider.get();
  }

  @Override
  public EditorModel editorModel() {
    return editorModelProvider.get();
  }

  @Override
  public BehaviorSubject<CaptionListenerMarkerX> filterEvents() {
    return filterEventsProvider.get();
  }

  @Override
  public PublishSubject<CaptionListenerMarkerZ> stickerEvents() {
    return stickerEventsProvider.get();
  }

  @Override
  public PublishSubject<CaptionListenerMarkerZ> captionListenerMarkerUpdate() {
    // Same cached subject as stickerEvents(), so the two names are interchangeable.
    return stickerEventsProvider.get();
  }

  /**
   * Both setters must be called before build(). Each setter rejects null at once with
   * NullPointerException, and a value that was never set is reported by build().
   */
  public static final class Builder {
    private AppComponent dependencies;

    private CoverEditDependency parentDependencies;

    private Builder() {
    }

    public CoverEditComponent build() {
      // checkBuilderRequirement throws IllegalStateException naming the class when its setter was
      // never called.
      Preconditions.checkBuilderRequirement(dependencies, AppComponent.class);
      Preconditions.checkBuilderRequirement(parentDependencies, CoverEditDependency.class);
      return new CoverEditComponentImpl(dependencies, parentDependencies);
    }

    public Builder setDependencies(AppComponent dependencies) {
      // Calling the setter twice keeps the last value.
      this.dependencies = Preconditions.checkNotNull(dependencies);
      return this;
    }

    public Builder setParentDependencies(CoverEditDependency parentDependencies) {
      this.parentDependencies = Preconditions.checkNotNull(parentDependencies);
      return this;
    }
  }
}
