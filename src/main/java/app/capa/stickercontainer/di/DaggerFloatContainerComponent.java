/*
 * Builds the object graph that fills in a FloatContainerController. A caller takes a Builder from
 * builder(), supplies a FloatContainerModule and a FloatContainerDependency, and calls build().
 * After that, inject() writes the controller's presenter, services and event streams. The
 * presenter, a FloatContainerLayoutHolder, comes from the module through ModuleProvidesFactory and
 * is cached, so one component hands the same holder to every controller it injects. Every other
 * value is fetched again from the dependency on each inject call and checked for null. The field
 * writes go through the static helpers of FloatContainerController_MembersInjector.
 */
package app.capa.stickercontainer.di;

import app.core.controller.PresenterInjector;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerFloatContainerComponent implements FloatContainerBuilder.FloatContainerComponent {
    /**
     * Both setters must be called before build(). A setter given null throws NullPointerException
     * at once, while a setter never called makes build() throw IllegalStateException naming the
     * missing type.
     */
    public static final class Builder {
        private FloatContainerBuilder.FloatContainerModule containerModule;

        private FloatContainerBuilder.FloatContainerDependency containerController;

        private Builder() {
        }

        public FloatContainerBuilder.FloatContainerComponent build() {
            Preconditions.checkBuilderRequirement(this.containerModule, FloatContainerBuilder.FloatContainerModule.class);
            Preconditions.checkBuilderRequirement(this.containerController, FloatContainerBuilder.FloatContainerDependency.class);
            // Each build() makes a new component with its own cached holder, so two components
            // built from the same module each call provideViewHolder on their own.
            return new DaggerFloatContainerComponent(this.containerModule, this.containerController);
        }

        public Builder containerModule(FloatContainerBuilder.FloatContainerModule containerModule) {
            this.containerModule = Preconditions.checkNotNull(containerModule);
            return this;
        }

        public Builder containerController(FloatContainerBuilder.FloatContainerDependency containerController) {
            this.containerController = Preconditions.checkNotNull(containerController);
            return this;
        }
    }

    private final FloatContainerBuilder.FloatContainerDependency containerController;

    /**
     * Set once in initialize, which the constructor calls. DoubleCheck makes the first get() ask
     * the module and every later get() on this component return that same holder, even under
     * concurrent calls.
     */
    private Provider<FloatContainerLayoutHolder> layoutHolderProvider;

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(FloatContainerBuilder.FloatContainerModule containerModule, FloatContainerBuilder.FloatContainerDependency containerController) {
        // Wrapping the factory turns the ask-every-time ModuleProvidesFactory into one holder per
        // component. Without it, each injected controller would get whatever a fresh
        // provideViewHolder call returns.
        this.layoutHolderProvider = DoubleCheck.provider(ModuleProvidesFactory.create(containerModule));
    }

    @CanIgnoreReturnValue
    private FloatContainerController injectController(FloatContainerController instance) {
        PresenterInjector.setPresenter(instance, this.layoutHolderProvider.get());
        // Getter and field names differ, and the pairing exists only in these lines. The activity
        // field takes getLifecycleProvider(), editorState takes getStickerRepository(),
        // videoPlayer takes getStickerPresenter(), and swipeFilter takes getEditorEventStream().
        FloatContainerController_MembersInjector.injectActivity(instance, Preconditions.checkNotNull(this.containerController.getLifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
        FloatContainerController_MembersInjector.injectEditorState(instance, Preconditions.checkNotNull(this.containerController.getStickerRepository(), "Cannot return null from a non-@Nullable component method"));
        FloatContainerController_MembersInjector.injectVideoPlayer(instance, Preconditions.checkNotNull(this.containerController.getStickerPresenter(), "Cannot return null from a non-@Nullable component method"));
        FloatContainerController_MembersInjector.injectSwipeFilter(instance, Preconditions.checkNotNull(this.containerController.getEditorEventStream(), "Cannot return null from a non-@Nullable component method"));
        FloatContainerController_MembersInjector.injectEditableVideo(instance, Preconditions.checkNotNull(this.containerController.getEditableVideo(), "Cannot return null from a non-@Nullable component method"));
        FloatContainerController_MembersInjector.injectChangeContainerParam(instance, Preconditions.checkNotNull(this.containerController.changeContainerParamEvent(), "Cannot return null from a non-@Nullable component method"));
        FloatContainerController_MembersInjector.injectFloatViewClicked(instance, Preconditions.checkNotNull(this.containerController.floatViewClickedEvent(), "Cannot return null from a non-@Nullable component method"));
        FloatContainerController_MembersInjector.injectShowOrHideEntrance(instance, Preconditions.checkNotNull(this.containerController.showOrHideEntranceEvent(), "Cannot return null from a non-@Nullable component method"));
        FloatContainerController_MembersInjector.injectAddStickerSubject(instance, Preconditions.checkNotNull(this.containerController.addStickerEvent(), "Cannot return null from a non-@Nullable component method"));
        FloatContainerController_MembersInjector.injectAddedTextSuccess(instance, Preconditions.checkNotNull(this.containerController.addedTextSuccessEvent(), "Cannot return null from a non-@Nullable component method"));
        FloatContainerController_MembersInjector.injectUpdateTextSubject(instance, Preconditions.checkNotNull(this.containerController.updateTextStyleEvent(), "Cannot return null from a non-@Nullable component method"));
        FloatContainerController_MembersInjector.injectCanvasParamChanged(instance, Preconditions.checkNotNull(this.containerController.canvasParamChangedEvent(), "Cannot return null from a non-@Nullable component method"));
        FloatContainerController_MembersInjector.injectOnSubViewHided(instance, Preconditions.checkNotNull(this.containerController.subViewHidedEvent(), "Cannot return null from a non-@Nullable component method"));
        FloatContainerController_MembersInjector.injectChangeContainerState(instance, Preconditions.checkNotNull(this.containerController.changeContainerStateEvent(), "Cannot return null from a non-@Nullable component method"));
        FloatContainerController_MembersInjector.injectVideoTagEvent(instance, Preconditions.checkNotNull(this.containerController.videoTagEvent(), "Cannot return null from a non-@Nullable component method"));
        FloatContainerController_MembersInjector.injectShowCaptionLayer(instance, Preconditions.checkNotNull(this.containerController.showCaptionPlayLayerEvent(), "Cannot return null from a non-@Nullable component method"));
        FloatContainerController_MembersInjector.injectUndoCaptionEdit(instance, Preconditions.checkNotNull(this.containerController.captionUndoEvent(), "Cannot return null from a non-@Nullable component method"));
        FloatContainerController_MembersInjector.injectRequestSubViewState(instance, Preconditions.checkNotNull(this.containerController.requestSubViewStateEvent(), "Cannot return null from a non-@Nullable component method"));
        FloatContainerController_MembersInjector.injectHasShowSubView(instance, Preconditions.checkNotNull(this.containerController.hasShowAnySubViewEvent(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    @Override
    public void inject(FloatContainerController controller) {
        // The controller is changed in place, and the returned reference is dropped, which
        // @CanIgnoreReturnValue allows.
        injectController(controller);
    }

    /**
     * The dependency is kept for later inject calls, while the module is read only inside
     * initialize to build the cached provider.
     */
    private DaggerFloatContainerComponent(FloatContainerBuilder.FloatContainerModule containerModule, FloatContainerBuilder.FloatContainerDependency containerController) {
        this.containerController = containerController;
        initialize(containerModule, containerController);
    }
}
