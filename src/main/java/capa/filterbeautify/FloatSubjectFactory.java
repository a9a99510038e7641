package capa.filterbeautify;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Unscoped. The component caches it as progressProvider, shared between the beauty seekbar field
 * and getSeekBarProgressEvent.
 */
public final class FloatSubjectFactory implements Factory<p.a.g1.e<Float>> {
    private final FilterBeautifyBuilder.Module module;

    public FloatSubjectFactory(FilterBeautifyBuilder.Module module) {
        this.module = module;
    }

    public static p.a.g1.e<Float> provideProgressSubject(FilterBeautifyBuilder.Module instance) {
        return Preconditions.checkNotNull(instance.getProgressSubject(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static FloatSubjectFactory create(FilterBeautifyBuilder.Module module) {
        return new FloatSubjectFactory(module);
    }

    @Override
    public p.a.g1.e<Float> get() {
        return provideProgressSubject(this.module);
    }
}
