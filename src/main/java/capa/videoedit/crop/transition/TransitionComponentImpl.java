/*
 * Assembles the transition controller's graph in the same pattern as the speed component. The
 * Builder collects a TransitionModule and a TransitionDependency, build() insists on both, and
 * initialize wraps the module's presenter factory in DoubleCheck. inject then sets the cached
 * TransitionPresenter and copies eight dependency values into the controller through
 * TransitionControllerMembersInjector's static setters, null-checking each value first.
 */
package capa.videoedit.crop.transition;

import app.core.controller.PresenterInjector;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class TransitionComponentImpl implements TransitionBuilder.TransitionComponent {

    /**
     * Set once in initialize. Because of DoubleCheck, the module's provideInteractor runs at most
     * once per component, and every injected controller gets the same TransitionPresenter.
     */
    private Provider<TransitionPresenter> presenterProvider;

    /**
     * Held for later inject calls, and its getters run anew on each one.
     */
    private final TransitionBuilder.TransitionDependency dependency;

    private TransitionComponentImpl(TransitionBuilder.TransitionModule controllerModule, TransitionBuilder.TransitionDependency dependency) {
        this.dependency = dependency;
        initialize(controllerModule, dependency);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final TransitionBuilder.TransitionModule controllerModule, TransitionBuilder.TransitionDependency dependency) {
        this.presenterProvider = DoubleCheck.provider(TransitionPresenterProvider.create(controllerModule));
    }

    @Override public void inject(TransitionController controller) {
        injectTransitionController(controller);
    }

    public static Builder builder() {
        return new Builder();
    }

    @CanIgnoreReturnValue
    private TransitionController injectTransitionController(TransitionController instance) {
        // Reading presenterProvider here triggers the single module call on the first injection.
        // If provideInteractor returns null, the NullPointerException is thrown at this point,
        // before any field is written.
        PresenterInjector.setPresenter(instance,presenterProvider.get());
        // The dependency getters are named differently from the controller fields; the pairing
        // here, such as getTimelineEditor into clipEditor and getEditUIState into undoService, is
        // the only place that ties them together.
        TransitionControllerMembersInjector.setClipEditor(instance, Preconditions.checkNotNull(dependency.getTimelineEditor(), "Cannot return null from a non-@Nullable component method"));
        TransitionControllerMembersInjector.setVideoPlayer(instance, Preconditions.checkNotNull(dependency.getPagePresenter(), "Cannot return null from a non-@Nullable component method"));
        TransitionControllerMembersInjector.setEditableVideo(instance, Preconditions.checkNotNull(dependency.getVideo(), "Cannot return null from a non-@Nullable component method"));
        TransitionControllerMembersInjector.setUndoService(instance, Preconditions.checkNotNull(dependency.getEditUIState(), "Cannot return null from a non-@Nullable component method"));
        TransitionControllerMembersInjector.setChildPanelHidden(instance, Preconditions.checkNotNull(dependency.getCropChildHiddenRelay(), "Cannot return null from a non-@Nullable component method"));
        TransitionControllerMembersInjector.setOnClickTransition(instance, Preconditions.checkNotNull(dependency.getTransitionIconRelay(), "Cannot return null from a non-@Nullable component method"));
        // A failing checkNotNull partway through leaves the fields above it already assigned. A
        // caller that catches the exception therefore holds a partly injected controller.
        TransitionControllerMembersInjector.setOnRefreshOneTransition(instance, Preconditions.checkNotNull(dependency.getTransitionRefreshRelay(), "Cannot return null from a non-@Nullable component method"));
        // cropState receives the SliceIndexProvider from getTransitionAnimateDataProvider; changing
        // either type breaks this line at compile time, but swapping two getters of the same type
        // would not.
        TransitionControllerMembersInjector.setCropState(instance, Preconditions.checkNotNull(dependency.getTransitionAnimateDataProvider(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    public static final class Builder {
        private TransitionBuilder.TransitionModule controllerModule;
        private TransitionBuilder.TransitionDependency dependency;

        private Builder() {
        }

        public Builder setControllerModule(TransitionBuilder.TransitionModule controllerModule) {
            // Null fails immediately, so build() sees null only when this setter was never called.
            this.controllerModule = Preconditions.checkNotNull(controllerModule);
            return this;
        }

        public Builder setDependency(TransitionBuilder.TransitionDependency dependency) {
            this.dependency = Preconditions.checkNotNull(dependency);
            return this;
        }

        public TransitionBuilder.TransitionComponent build() {
            // Both checks run before construction. Each throws IllegalStateException naming the
            // missing class.
            Preconditions.checkBuilderRequirement(controllerModule, TransitionBuilder.TransitionModule.class);
            Preconditions.checkBuilderRequirement(dependency, TransitionBuilder.TransitionDependency.class);
            return new TransitionComponentImpl(controllerModule, dependency);
        }
    }
}
