/*
 * Builds the object graph for the privacy-policy controller from a PrivacyPolicyModule and a
 * ParentDependency that the Builder collects. The presenter and the dialog type come from the
 * module and are memoized per component. The activity and the subject are read from the parent
 * dependency on every injection. build throws unless both inputs were set.
 */
package app.privacy;

import app.core.controller.PresenterInjector;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PrivacyPolicyComponent implements PrivacyPolicyBuilder.PrivacyPolicyComponent {
    private Provider<PrivacyPolicyPresenter> presenterProvider;
    private Provider<DialogType> dialogTypeProvider;
    private final PrivacyPolicyBuilder.ParentDependency parentDependency;

    public static Builder builder() {
        return new Builder();
    }

    /**
     * DoubleCheck memoizes each factory, so every controller injected through one component shares
     * the same presenter and DialogType instance.
     */
    private void initialize(PrivacyPolicyBuilder.PrivacyPolicyModule module, PrivacyPolicyBuilder.ParentDependency depend) {
        presenterProvider = DoubleCheck.provider(ConfigFactory.create(module));
        dialogTypeProvider = DoubleCheck.provider(DialogTypeFactory.create(module));
    }

    @CanIgnoreReturnValue
    private PrivacyPolicyController injectPolicyController(PrivacyPolicyController controller) {
        PresenterInjector.setPresenter(controller, presenterProvider.get());
        PrivacyPolicyControllerMembersInjector.injectActivity(controller,
            Preconditions.checkNotNull(parentDependency.activity(), "Cannot return null from a non-@Nullable component method"));
        PrivacyPolicyControllerMembersInjector.injectSubject(controller,
            Preconditions.checkNotNull(parentDependency.privacyPolicySubject(), "Cannot return null from a non-@Nullable component method"));
        PrivacyPolicyControllerMembersInjector.injectDialogType(controller, dialogTypeProvider.get());
        return controller;
    }

    @Override
    public void inject(PrivacyPolicyController controller) {
        injectPolicyController(controller);
    }

    private PrivacyPolicyComponent(PrivacyPolicyBuilder.PrivacyPolicyModule module, PrivacyPolicyBuilder.ParentDependency depend) {
        parentDependency = depend;
        initialize(module, depend);
    }

    public static final class Builder {
        private PrivacyPolicyBuilder.PrivacyPolicyModule module;
        private PrivacyPolicyBuilder.ParentDependency parentDependency;

        /**
         * checkBuilderRequirement throws IllegalStateException, naming the missing class, if
         * parent or deps was never called.
         */
        public PrivacyPolicyBuilder.PrivacyPolicyComponent build() {
            Preconditions.checkBuilderRequirement(module, PrivacyPolicyBuilder.PrivacyPolicyModule.class);
            Preconditions.checkBuilderRequirement(parentDependency, PrivacyPolicyBuilder.ParentDependency.class);
            return new PrivacyPolicyComponent(module, parentDependency);
        }

        /**
         * Takes the PrivacyPolicyModule. A null argument throws at once rather than at build, and
         * a second call replaces the earlier value.
         */
        public Builder parent(PrivacyPolicyBuilder.PrivacyPolicyModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder deps(PrivacyPolicyBuilder.ParentDependency depend) {
            parentDependency = Preconditions.checkNotNull(depend);
            return this;
        }

        private Builder() {}
    }
}
