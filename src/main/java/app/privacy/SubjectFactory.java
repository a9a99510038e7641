/*
 * Supplies the Subject<Unit> held by a PrivacyPolicyDependencyModule. get() forwards to the static
 * provideSubject, which calls module.subject() each time and throws a NullPointerException on
 * null.
 */
package app.privacy;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.subjects.Subject;
import kotlin.Unit;

public final class SubjectFactory implements Factory<Subject<Unit>> {
    private final PrivacyPolicyDependencyModule module;

    public SubjectFactory(PrivacyPolicyDependencyModule module) {
        this.module = module;
    }

    public static SubjectFactory create(PrivacyPolicyDependencyModule module) {
        return new SubjectFactory(module);
    }

    /**
     * PrivacyPolicyDependencies wraps this factory in DoubleCheck, so all of its callers share one
     * Subject.
     */
    public static Subject<Unit> provideSubject(PrivacyPolicyDependencyModule instance) {
        return Preconditions
            .checkNotNull(instance.subject(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Subject<Unit> get() {
        return provideSubject(module);
    }
}
