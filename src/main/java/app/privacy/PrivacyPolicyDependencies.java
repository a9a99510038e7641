/*
 * Exposes an AppCompatActivity and a Subject<Unit> taken from a PrivacyPolicyDependencyModule. The
 * Builder requires the module. The constructor wraps ActivityFactory and SubjectFactory in
 * DoubleCheck, so each value is fetched from the module at most once and then reused.
 */
package app.privacy;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import io.reactivex.subjects.Subject;
import javax.inject.Provider;
import kotlin.Unit;

public final class PrivacyPolicyDependencies implements PrivacyPolicyComponent2 {
    private Provider<androidx.appcompat.app.AppCompatActivity> activityProvider;
    private Provider<Subject<Unit>> subjectProvider;

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(PrivacyPolicyDependencyModule module) {
        activityProvider = DoubleCheck.provider(ActivityFactory.create(module));
        subjectProvider = DoubleCheck.provider(SubjectFactory.create(module));
    }

    @Override
    public androidx.appcompat.app.AppCompatActivity activity() {
        // The first call asks the module, and later calls return that same instance.
        return activityProvider.get();
    }

    @Override
    public Subject<Unit> privacyPolicySubject() {
        return subjectProvider.get();
    }

    private PrivacyPolicyDependencies(PrivacyPolicyDependencyModule module) {
        initialize(module);
    }

    public static final class Builder {
        private PrivacyPolicyDependencyModule module;

        public PrivacyPolicyComponent2 build() {
            // Throws IllegalStateException if module(...) was not called first.
            Preconditions.checkBuilderRequirement(module, PrivacyPolicyDependencyModule.class);
            return new PrivacyPolicyDependencies(module);
        }

        public Builder module(PrivacyPolicyDependencyModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        private Builder() {}
    }
}
