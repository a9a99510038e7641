/*
 * Builds a ConfirmComponent that fills a ConfirmInteractor in four steps: presenter, dialog and
 * data from the module, then the confirm-click subject from the parent. Builder requires both the
 * module and the parent to be set before build. The constructor wraps the three module factories
 * once, so one component hands the same presenter, dialog and data to every interactor it injects,
 * while the parent's getConfirmClicks is asked again on each inject.
 */
package app.confirm.dialog;

import app.core.controller.PresenterInjector;
import app.confirm.dialog.ConfirmBuilder.ConfirmComponent;
import app.confirm.dialog.ConfirmBuilder.ParentComponent;
import app.confirm.dialog.ConfirmBuilder.ConfirmModule;
import app.foundation.Dialog2;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Component for ConfirmInteractor: presenter, dialog and data come from the module through wrapped
 * providers; the click subject comes from the dependency.
 */
public final class ConfirmComponentImpl implements ConfirmComponent {
    private Provider<ConfirmPresenter> presenterProvider;

    private Provider<Dialog2> dialogProvider;

    private Provider<ConfirmDialogData> dataProvider;

    /**
     * Kept for injectConfirm, because getConfirmClicks is called per inject; the module is only
     * read through the providers built in initialize.
     */
    private final ParentComponent component;

    private ConfirmComponentImpl(ConfirmModule confirmModuleParam, ParentComponent confirmDependencyParam) {
        this.component = confirmDependencyParam;
        initialize(confirmModuleParam, confirmDependencyParam);
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(ConfirmInteractor instance) {
        injectConfirm(instance);
    }

    /**
     * Only the module feeds these providers; each is wrapped through DoubleCheck.provider once per
     * component.
     */
    private void initialize(ConfirmModule confirmModuleParam, ParentComponent confirmDependencyParam) {
        this.presenterProvider = DoubleCheck.provider(ConfirmModelProvider.create(confirmModuleParam));
        this.dialogProvider = DoubleCheck.provider(DialogProvider.create(confirmModuleParam));
        this.dataProvider = DoubleCheck.provider(ConfirmDataProvider.create(confirmModuleParam));
    }

    @CanIgnoreReturnValue
    private ConfirmInteractor injectConfirm(ConfirmInteractor instance) {
        // The presenter comes first, via PresenterInjector. Because of DoubleCheck, the first
        // inject calls the module's providePresenter and later injects reuse that result;
        // injecting two interactors, for example, calls it once.
        PresenterInjector.setPresenter(instance, this.presenterProvider.get());
        ConfirmMembersInjector.injectDialog(instance, this.dialogProvider.get());
        ConfirmMembersInjector.injectData(instance, this.dataProvider.get());
        // Fetched fresh on each inject and passed through Preconditions.checkNotNull with the
        // component-method message before it is written.
        ConfirmMembersInjector.injectConfirmClicksSubject(instance, Preconditions.checkNotNull(this.component.getConfirmClicks(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    public static final class Builder {
        private ConfirmModule module;

        private ParentComponent dependency;

        private Builder() {
        }

        /**
         * A null module throws here through Preconditions.checkNotNull instead of surfacing later
         * in build.
         */
        public Builder setModule(ConfirmModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder setDependency(ParentComponent dependency) {
            this.dependency = Preconditions.checkNotNull(dependency);
            return this;
        }

        public ConfirmComponent build() {
            // Leaving either setter uncalled makes build throw IllegalStateException before any
            // component exists.
            Preconditions.checkBuilderRequirement(this.module, ConfirmModule.class);
            Preconditions.checkBuilderRequirement(this.dependency, ParentComponent.class);
            return new ConfirmComponentImpl(this.module, this.dependency);
        }
    }
}
