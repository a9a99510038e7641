package capa.filterbeautify;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Unscoped factory for the Boolean subject. Each get() goes back to the module; the component's
 * DoubleCheck wrapper makes it a single shared instance.
 */
public final class EnabledSubjectFactory implements Factory<p.a.g1.e<Boolean>> {
    private final FilterBeautifyBuilder.Module module;

    public EnabledSubjectFactory(FilterBeautifyBuilder.Module module) {
        this.module = module;
    }

    public static p.a.g1.e<Boolean> provideEnabledSubject(FilterBeautifyBuilder.Module instance) {
        return Preconditions.checkNotNull(instance.getEnabledSubject(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static EnabledSubjectFactory create(FilterBeautifyBuilder.Module module) {
        return new EnabledSubjectFactory(module);
    }

    @Override
    public p.a.g1.e<Boolean> get() {
        return provideEnabledSubject(this.module);
    }
}
