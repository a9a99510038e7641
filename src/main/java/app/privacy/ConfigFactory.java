/*
 * Supplies a PrivacyPolicyPresenter from a PrivacyPolicyModule. get() forwards to the static
 * provideConfig, which calls the module's provideViewController on every call and rejects a null
 * result with a NullPointerException.
 */
package app.privacy;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfigFactory implements Factory<PrivacyPolicyPresenter> {
    private final PrivacyPolicyBuilder.PrivacyPolicyModule module;

    public ConfigFactory(PrivacyPolicyBuilder.PrivacyPolicyModule module) {
        this.module = module;
    }

    public static ConfigFactory create(
        PrivacyPolicyBuilder.PrivacyPolicyModule module) {
        return new ConfigFactory(module);
    }

    /**
     * Nothing is cached here. PrivacyPolicyComponent wraps this factory in DoubleCheck, so the
     * module is asked only once per component.
     */
    public static PrivacyPolicyPresenter provideConfig(PrivacyPolicyBuilder.PrivacyPolicyModule instance) {
        return Preconditions
            .checkNotNull(instance.provideViewController(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public PrivacyPolicyPresenter get() {
        return provideConfig(module);
    }
}
