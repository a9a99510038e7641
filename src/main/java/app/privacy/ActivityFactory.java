/*
 * Supplies the AppCompatActivity held by a PrivacyPolicyDependencyModule as a Factory. get()
 * forwards to the static provideActivity, which asks the module on every call and throws rather
 * than return null.
 */
package app.privacy;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityFactory implements Factory<androidx.appcompat.app.AppCompatActivity> {
    private final PrivacyPolicyDependencyModule module;

    public ActivityFactory(PrivacyPolicyDependencyModule module) {
        this.module = module;
    }

    /**
     * This can be called without a factory instance. A null from module.activity() raises a
     * NullPointerException with the message below, and PrivacyPolicyDependencies wraps this
     * factory in DoubleCheck.
     */
    public static androidx.appcompat.app.AppCompatActivity provideActivity(PrivacyPolicyDependencyModule instance) {
        return Preconditions
            .checkNotNull(instance.activity(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ActivityFactory create(PrivacyPolicyDependencyModule module) {
        return new ActivityFactory(module);
    }

    @Override
    public androidx.appcompat.app.AppCompatActivity get() {
        return provideActivity(module);
    }
}
