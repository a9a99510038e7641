/*
 * Builds the injector for a SignoffPhoneController from a SignoffPhoneModule2 and a
 * SignoffPhoneDependencies object. Only the PhoneSignoffService comes from the module, and
 * DoubleCheck caches it per component. The repository, page-change subject and activity are read
 * from the dependencies object on every inject call and are null-checked there. The Builder
 * requires both inputs before build.
 */
package phone;

import app.core.controller.PresenterInjector;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerSignoffPhoneComponent implements SignoffPhoneBuilder.SignoffPhoneComponent {
    private Provider<PhoneSignoffService> repoProvider;
    /**
     * Despite its name this holds the SignoffPhoneDependencies, not the module; it is the only
     * source for three of the four injected values.
     */
    private final SignoffPhoneBuilder.SignoffPhoneDependencies module;

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private SignoffPhoneBuilder.SignoffPhoneModule2 module;
        private SignoffPhoneBuilder.SignoffPhoneDependencies dependencies;

        public Builder setModule(SignoffPhoneBuilder.SignoffPhoneModule2 signoffPhoneModule2) {
            this.module = Preconditions.checkNotNull(signoffPhoneModule2);
            return this;
        }

        public Builder setDependencies(SignoffPhoneBuilder.SignoffPhoneDependencies signoffPhoneDependencies) {
            this.dependencies = Preconditions.checkNotNull(signoffPhoneDependencies);
            return this;
        }

        public SignoffPhoneBuilder.SignoffPhoneComponent build() {
            // Both checks throw IllegalStateException if the matching setter never ran; the
            // setters themselves already reject null.
            Preconditions.checkBuilderRequirement(this.module, SignoffPhoneBuilder.SignoffPhoneModule2.class);
            Preconditions.checkBuilderRequirement(this.dependencies, SignoffPhoneBuilder.SignoffPhoneDependencies.class);
            return new DaggerSignoffPhoneComponent(this.module, this.dependencies);
        }

        private Builder() {
        }
    }

    private DaggerSignoffPhoneComponent(SignoffPhoneBuilder.SignoffPhoneModule2 signoffPhoneModule2, SignoffPhoneBuilder.SignoffPhoneDependencies signoffPhoneDependencies) {
        // Stored before initialize so that injectController can later read repository,
        // pageChangeSubject and activity from it.
        this.module = signoffPhoneDependencies;
        initialize(signoffPhoneModule2, signoffPhoneDependencies);
    }

    private void initialize(SignoffPhoneBuilder.SignoffPhoneModule2 signoffPhoneModule2, SignoffPhoneBuilder.SignoffPhoneDependencies signoffPhoneDependencies) {
        // DoubleCheck makes phoneSignoffService run at most once per component, on the first
        // inject.
        this.repoProvider = DoubleCheck.provider(SignoffPhoneRepoProvider.create(signoffPhoneModule2));
    }

    @CanIgnoreReturnValue
    private SignoffPhoneController injectController(SignoffPhoneController signoffPhoneController) {
        // The order is presenter, repo, page subject, activity. A null from any dependency method
        // throws NullPointerException with the component-method message and leaves the earlier
        // fields already assigned.
        PresenterInjector.setPresenter(signoffPhoneController, this.repoProvider.get());
        SignoffPhoneMembersInjector.injectRepo(signoffPhoneController, Preconditions.checkNotNull(this.module.repository(), "Cannot return null from a non-@Nullable component method"));
        SignoffPhoneMembersInjector.injectPageChangSubject(signoffPhoneController, Preconditions.checkNotNull(this.module.pageChangeSubject(), "Cannot return null from a non-@Nullable component method"));
        SignoffPhoneMembersInjector.injectActivity(signoffPhoneController, Preconditions.checkNotNull(this.module.activity(), "Cannot return null from a non-@Nullable component method"));
        return signoffPhoneController;
    }

    @Override
    public void inject(SignoffPhoneController signoffPhoneController) {
        injectController(signoffPhoneController);
    }
}
