package app.capa.stickercontainer.di;

import app.core.controller.PresenterInjector;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Component for the floating sticker container. Every dependency except the layout holder is read
 * from the ContainerController passed to the builder, so that object decides what the
 * FloatContainerController receives.
 */
public final class DaggerFloatContainerComponent implements FloatContainerBuilder.FloatContainerComponent {
    public static final class Builder {
        private FloatContainerBuilder.ContainerModule containerModule;

        private FloatContainerBuilder.ContainerController containerController;

        private Builder() {
        }

        public FloatContainerBuilder.FloatContainerComponent build() {
            // build() fails fast if either setter was never called, so a component can never exist
            // with a null module or controller.
            Preconditions.checkBuilderRequirement(this.containerModule, FloatContainerBuilder.ContainerModule.class);
            Preconditions.checkBuilderRequirement(this.containerController, FloatContainerBuilder.ContainerController.class);
            return new DaggerFloatContainerComponent(this.containerModule, this.containerController);
        }

        public Builder containerModule(FloatContainerBuilder.ContainerModule containerModule) {
            // A null argument is rejected here, at the call site, rather than later in build().
            this.containerModule = Preconditions.checkNotNull(containerModule);
            return this;
        }

        public Builder containerController(FloatContainerBuilder.ContainerController containerController) {
            this.containerController = Preconditions.checkNotNull(containerController);
            return this;
        }
    }

    private final FloatContainerBuilder.ContainerController containerController;

    private Provider<FloatContainerLayoutHolder> layoutHolderProvider;

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The controller argument is unused here; it is kept in a field by the constructor and read at
     * injection time.
     */
    private void initialize(FloatContainerBuilder.ContainerModule containerModule, FloatContainerBuilder.ContainerController containerController) {
        // DoubleCheck memoizes the factory, so the module's provideLayoutHolder() runs at most
        // once per component and every injected controller shares the same layout holder.
        this.layoutHolderProvider = DoubleCheck.provider(ModuleProvidesFactory.create(containerModule));
    }

    @CanIgnoreReturnValue
    private FloatContainerController injectController(FloatContainerController instance) {
        // Each call goes through the memoized provider, so injecting two controllers gives both
        // the same FloatContainerLayoutHolder.
        PresenterInjector.setPresenter(instance, this.layoutHolderProvider.get());
        // Getters on the controller are called on every injection, not cached, so each inject()
        // call sees whatever they return at that moment.
        FloatContainerController_MembersInjector.injectActivity(instance, Preconditions.checkNotNull(this.containerController.getActivity(), "Cannot return null from a non-@Nullable component method"));
        FloatContainerController_MembersInjector.injectEditorState(instance, Preconditions.checkNotNull(this.containerController.getEditorState(), "Cannot return null from a non-@Nullable component method"));
        FloatContainerController_MembersInjector.injectVideoPlayer(instance, Preconditions.checkNotNull(this.containerController.getVideoPlayer(), "Cannot return null from a non-@Nullable component method"));
        FloatContainerController_MembersInjector.injectSwipeFilter(instance, Preconditions.checkNotNull(this.containerController.getSwipeFilter(), "Cannot return null from a non-@Nullable component method"));
        FloatContainerController_MembersInjector.injectEditableVideo(instance, Preconditions.checkNotNull(this.containerController.getEditableVideo(), "Cannot return null from a non-@Nullable component method"));
        FloatContainerController_MembersInjector.injectChangeContainerParam(instance, Preconditions.checkNotNull(this.containerController.getChangeContainerParam(), "Cannot return null from a non-@Nullable component method"));
        FloatContainerController_MembersInjector.injectFloatViewClicked(instance, Preconditions.checkNotNull(this.containerController.getFloatViewClicked(), "Cannot return null from a non-@Nullable component method"));
        FloatContainerController_MembersInjector.injectShowOrHideEntrance(instance, Preconditions.checkNotNull(this.containerController.getShowOrHideEntrance(), "Cannot return null from a non-@Nullable component method"));
        FloatContainerController_MembersInjector.injectAddStickerSubject(instance, Preconditions.checkNotNull(this.containerController.getAddStickerSubject(), "Cannot return null from a non-@Nullable component method"));
        FloatContainerController_MembersInjector.injectAddedTextSuccess(instance, Preconditions.checkNotNull(this.containerController.getAddedTextSuccess(), "Cannot return null from a non-@Nullable component method"));
        FloatContainerController_MembersInjector.injectUpdateTextSubject(instance, Preconditions.checkNotNull(this.containerController.getUpdateTextSubject(), "Cannot return null from a non-@Nullable component method"));
        FloatContainerController_MembersInjector.injectCanvasParamChanged(instance, Preconditions.checkNotNull(this.containerController.getCanvasParamChanged(), "Cannot return null from a non-@Nullable component method"));
        FloatContainerController_MembersInjector.injectOnSubViewHided(instance, Preconditions.checkNotNull(this.containerController.getOnSubViewHided(), "Cannot return null from a non-@Nullable component method"));
        FloatContainerController_MembersInjector.injectChangeContainerState(instance, Preconditions.checkNotNull(this.containerController.getChangeContainerState(), "Cannot return null from a non-@Nullable component method"));
        FloatContainerController_MembersInjector.injectVideoTagEvent(instance, Preconditions.checkNotNull(this.containerController.getVideoTagEvent(), "Cannot return null from a non-@Nullable component method"));
        FloatContainerController_MembersInjector.injectShowCaptionLayer(instance, Preconditions.checkNotNull(this.containerController.getShowCaptionLayer(), "Cannot return null from a non-@Nullable component method"));
        FloatContainerController_MembersInjector.injectUndoCaptionEdit(instance, Preconditions.checkNotNull(this.containerController.getUndoCaptionEdit(), "Cannot return null from a non-@Nullable component method"));
        FloatContainerController_MembersInjector.injectRequestSubViewState(instance, Preconditions.checkNotNull(this.containerController.getRequestSubViewState(), "Cannot return null from a non-@Nullable component method"));
        FloatContainerController_MembersInjector.injectHasShowSubView(instance, Preconditions.checkNotNull(this.containerController.getHasShowSubView(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    @Override
    public void inject(FloatContainerController controller) {
        injectController(controller);
    }

    private DaggerFloatContainerComponent(FloatContainerBuilder.ContainerModule containerModule, FloatContainerBuilder.ContainerController containerController) {
        // The field must be assigned before initialize() so it is in place for later inject()
        // calls; initialize() itself only wires the provider.
        this.containerController = containerController;
        initialize(containerModule, containerController);
    }
}
