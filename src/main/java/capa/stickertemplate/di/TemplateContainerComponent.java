/*
 * Builds the injector for TemplateContainerController from two modules: a dependency module that
 * supplies the presenter and a container module that supplies every other field. The Builder
 * requires both modules before build(), and the constructor wraps the presenter factory in
 * DoubleCheck so one presenter is created per component. Each inject call sets the presenter
 * first, then reads ten values fresh from the container module, rejects nulls, and writes them
 * through the static setters of TemplateContainerController_MembersInjector.
 */
package capa.stickertemplate.di;

import app.core.controller.PresenterInjector;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TemplateContainerComponent implements TemplateComponent.Component {
    /**
     * Set once in initialize and memoized, so every controller injected by this component gets the
     * same presenter instance.
     */
    private Provider<TemplateSelectionPresenter> presenterProvider;
    /**
     * Queried directly on every inject call rather than through providers, so each controller
     * receives whatever the module returns at that moment.
     */
    private final TemplateComponent.TemplateContainerModule containerModule;

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(TemplateComponent.TemplateDependencyModule dependencyModule,
            TemplateComponent.TemplateContainerModule containerModule) {
        // DoubleCheck.provider calls TemplateProvideFactory at most once and caches the result
        // behind double-checked locking, so later get() calls return the first presenter.
        presenterProvider = DoubleCheck.provider(TemplateProvideFactory.create(dependencyModule));
    }

    @CanIgnoreReturnValue
    private TemplateContainerController injectTemplateContainerController(TemplateContainerController instance) {
        // The presenter goes in before any field, the same order injectMembers uses in
        // TemplateContainerController_MembersInjector.
        PresenterInjector.setPresenter(instance, presenterProvider.get());
        // A null from the module throws NullPointerException with this message and leaves the
        // controller half-injected: the presenter and any fields set above it stay assigned.
        TemplateContainerController_MembersInjector.injectActivity(instance, Preconditions.checkNotNull(containerModule.activity(), "Cannot return null from a non-@Nullable component method"));
        TemplateContainerController_MembersInjector.injectEditableVideo(instance, Preconditions.checkNotNull(containerModule.editableVideo(), "Cannot return null from a non-@Nullable component method"));
        TemplateContainerController_MembersInjector.injectVideoPlayer(instance, Preconditions.checkNotNull(containerModule.videoPlayer(), "Cannot return null from a non-@Nullable component method"));
        TemplateContainerController_MembersInjector.injectEditorState(instance, Preconditions.checkNotNull(containerModule.editorState(), "Cannot return null from a non-@Nullable component method"));
        TemplateContainerController_MembersInjector.injectSession(instance, Preconditions.checkNotNull(containerModule.session(), "Cannot return null from a non-@Nullable component method"));
        TemplateContainerController_MembersInjector.injectChangeContainerParam(instance, Preconditions.checkNotNull(containerModule.changeContainerParam(), "Cannot return null from a non-@Nullable component method"));
        TemplateContainerController_MembersInjector.injectChangeContainerState(instance, Preconditions.checkNotNull(containerModule.changeContainerState(), "Cannot return null from a non-@Nullable component method"));
        TemplateContainerController_MembersInjector.injectFloatViewClicked(instance, Preconditions.checkNotNull(containerModule.floatViewClicked(), "Cannot return null from a non-@Nullable component method"));
        TemplateContainerController_MembersInjector.injectUpdateTextSubject(instance, Preconditions.checkNotNull(containerModule.updateTextSubject(), "Cannot return null from a non-@Nullable component method"));
        TemplateContainerController_MembersInjector.injectAddStickerSubject(instance, Preconditions.checkNotNull(containerModule.addStickerSubject(), "Cannot return null from a non-@Nullable component method"));
        // Returned for chaining; inject ignores it, which CanIgnoreReturnValue permits.
        return instance;
    }

    @Override
    public void inject(TemplateContainerController controller) {
        // The controller is changed in place, and calling inject again overwrites every field with
        // fresh module values.
        injectTemplateContainerController(controller);
    }

    private TemplateContainerComponent(TemplateComponent.TemplateDependencyModule dependencyModule,
            TemplateComponent.TemplateContainerModule containerModule) {
        this.containerModule = containerModule;
        // The constructor is private, so build() is the only way in, and it has already checked
        // that both modules are set.
        initialize(dependencyModule, containerModule);
    }

    public static final class Builder {
        private TemplateComponent.TemplateDependencyModule dependencyModule;
        private TemplateComponent.TemplateContainerModule containerModule;

        public TemplateComponent.Component build() {
            // checkBuilderRequirement throws IllegalStateException naming the module class if its
            // setter was never called, so a half-configured builder fails here rather than during
            // injection.
            Preconditions.checkBuilderRequirement(dependencyModule, TemplateComponent.TemplateDependencyModule.class);
            Preconditions.checkBuilderRequirement(containerModule, TemplateComponent.TemplateContainerModule.class);
            return new TemplateContainerComponent(dependencyModule, containerModule);
        }

        public Builder setDependencyModule(TemplateComponent.TemplateDependencyModule module) {
            // Null is rejected at once with NullPointerException; calling the setter again
            // replaces the earlier module.
            dependencyModule = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder setContainerModule(TemplateComponent.TemplateContainerModule module) {
            containerModule = Preconditions.checkNotNull(module);
            return this;
        }

        /**
         * Private so instances come only from TemplateContainerComponent.builder().
         */
        private Builder() {}
    }
}
