/*
 * Builds the component that injects SelectVideoModeController. The nested Builder collects a
 * SelectVideoModule and a Dependencies object, and build() rejects a missing one. The constructor
 * wraps the page and dialog factories in DoubleCheck, so one component gives every controller the
 * same presenter and dialog. The activity and parameter map are instead fetched from Dependencies
 * on each inject() call.
 */
package app.publish.videomode;

import app.core.controller.PresenterInjector;
import app.foundation.Dialog2;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SelectVideoComponentBuilder implements SelectVideoBuilder.SelectVideoComponent {
    private Provider<Dialog2> dialogProvider;
    private Provider<SelectVideoModePresenter> pageProvider;
    private final SelectVideoBuilder.Dependencies module;

    public static final class Builder {
        private SelectVideoBuilder.SelectVideoModule dataModule;
        private SelectVideoBuilder.Dependencies viewModule;

        private Builder() {
        }

        public SelectVideoBuilder.SelectVideoComponent build() {
            // checkBuilderRequirement throws IllegalStateException when the matching setter was
            // never called; the setters themselves reject null through checkNotNull.
            Preconditions.checkBuilderRequirement(this.dataModule, SelectVideoBuilder.SelectVideoModule.class);
            Preconditions.checkBuilderRequirement(this.viewModule, SelectVideoBuilder.Dependencies.class);
            return new SelectVideoComponentBuilder(this.dataModule, this.viewModule);
        }

        public Builder setDataModule(SelectVideoBuilder.SelectVideoModule dataModule) {
            this.dataModule = Preconditions.checkNotNull(dataModule);
            return this;
        }

        public Builder setViewModule(SelectVideoBuilder.Dependencies viewModule) {
            this.viewModule = Preconditions.checkNotNull(viewModule);
            return this;
        }
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(SelectVideoBuilder.SelectVideoModule dataModule, SelectVideoBuilder.Dependencies viewModule) {
        // DoubleCheck caches the first get() result, so the module's provide methods run at most
        // once per component; viewModule is not used here.
        this.pageProvider = DoubleCheck.provider(PageProvider.create(dataModule));
        this.dialogProvider = DoubleCheck.provider(DialogProvider.create(dataModule));
    }

    @CanIgnoreReturnValue
    private SelectVideoModeController injectController(SelectVideoModeController selectVideoModeController) {
        // Follows the same order as ControllerMembersInjector.injectMembers, reusing its static
        // setters with this component's cached providers.
        PresenterInjector.setPresenter(selectVideoModeController, this.pageProvider.get());
        ControllerMembersInjector.injectDialog(selectVideoModeController, this.dialogProvider.get());
        // getEventBus() and getArguments() are called on every injection and are not cached. A
        // null result throws NullPointerException with this message.
        ControllerMembersInjector.injectActivity(selectVideoModeController, Preconditions.checkNotNull(this.module.getEventBus(), "Cannot return null from a non-@Nullable component method"));
        ControllerMembersInjector.injectParamMap(selectVideoModeController, Preconditions.checkNotNull(this.module.getArguments(), "Cannot return null from a non-@Nullable component method"));
        return selectVideoModeController;
    }

    @Override
    public void inject(SelectVideoModeController selectVideoModeController) {
        injectController(selectVideoModeController);
    }

    /**
     * Keeps only viewModule; dataModule remains reachable afterwards only through the two
     * providers built in initialize().
     */
    private SelectVideoComponentBuilder(SelectVideoBuilder.SelectVideoModule dataModule, SelectVideoBuilder.Dependencies viewModule) {
        this.module = viewModule;
        initialize(dataModule, viewModule);
    }
}
