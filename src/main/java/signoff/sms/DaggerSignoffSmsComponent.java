/*
 * Assembles SmsLoginController injection from a SignoffSmsModule2 and a SignoffSmsDependencies
 * object, both required by the Builder. initialize wraps the module's presenter factory in
 * DoubleCheck, so the SignoffSmsPresenter is built once and every controller this component
 * injects shares it. The other three values pass through the static setters of
 * SignoffSmsMembersInjector in a fixed order.
 */
package signoff.sms;

import app.core.controller.PresenterInjector;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Component wiring a SmsLoginController; the presenter comes from SignoffSmsModule2, the rest
 * from SignoffSmsDependencies on every inject call.
 */
public final class DaggerSignoffSmsComponent implements SignoffSmsBuilder.SignoffSmsComponent {
    private Provider<SignoffSmsPresenter> repoProvider;
    /**
     * Holds the dependencies object despite its name; the module itself is not kept after
     * initialize.
     */
    private final SignoffSmsBuilder.SignoffSmsDependencies module;

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private SignoffSmsBuilder.SignoffSmsModule2 module;
        private SignoffSmsBuilder.SignoffSmsDependencies dependencies;

        public Builder setModule(SignoffSmsBuilder.SignoffSmsModule2 signoffSmsModule2) {
            // Null is rejected at once with NullPointerException, before build runs its own
            // presence checks.
            this.module = Preconditions.checkNotNull(signoffSmsModule2);
            return this;
        }

        public Builder setDependencies(SignoffSmsBuilder.SignoffSmsDependencies signoffSmsDependencies) {
            this.dependencies = Preconditions.checkNotNull(signoffSmsDependencies);
            return this;
        }

        public SignoffSmsBuilder.SignoffSmsComponent build() {
            // IllegalStateException names the missing class; the module is checked first, so when
            // both are absent the error mentions the module.
            Preconditions.checkBuilderRequirement(this.module, SignoffSmsBuilder.SignoffSmsModule2.class);
            Preconditions.checkBuilderRequirement(this.dependencies, SignoffSmsBuilder.SignoffSmsDependencies.class);
            return new DaggerSignoffSmsComponent(this.module, this.dependencies);
        }

        private Builder() {
        }
    }

    private DaggerSignoffSmsComponent(SignoffSmsBuilder.SignoffSmsModule2 signoffSmsModule2, SignoffSmsBuilder.SignoffSmsDependencies signoffSmsDependencies) {
        this.module = signoffSmsDependencies;
        initialize(signoffSmsModule2, signoffSmsDependencies);
    }

    private void initialize(SignoffSmsBuilder.SignoffSmsModule2 signoffSmsModule2, SignoffSmsBuilder.SignoffSmsDependencies signoffSmsDependencies) {
        // The first get calls signoffSmsPresenter on the module, and later gets return that same
        // presenter.
        this.repoProvider = DoubleCheck.provider(SignoffSmsRepoProvider.create(signoffSmsModule2));
    }

    @CanIgnoreReturnValue
    private SmsLoginController injectController(SmsLoginController signoffSmsController) {
        // Presenter first, then repo, page subject and activity; a null from the dependencies
        // throws NullPointerException midway and leaves the earlier fields already set.
        PresenterInjector.setPresenter(signoffSmsController, this.repoProvider.get());
        SignoffSmsMembersInjector.injectRepo(signoffSmsController, Preconditions.checkNotNull(this.module.repository(), "Cannot return null from a non-@Nullable component method"));
        SignoffSmsMembersInjector.injectPageChangSubject(signoffSmsController, Preconditions.checkNotNull(this.module.pageChangeSubject(), "Cannot return null from a non-@Nullable component method"));
        SignoffSmsMembersInjector.injectActivity(signoffSmsController, Preconditions.checkNotNull(this.module.activity(), "Cannot return null from a non-@Nullable component method"));
        return signoffSmsController;
    }

    @Override
    public void inject(SmsLoginController signoffSmsController) {
        injectController(signoffSmsController);
    }
}
