/*
 * Provides the Float subject from getScaleSubject(); MusicPanelComponent stores its cached
 * provider in volumeProvider and injects it with setAdjustFilterProgressChanged.
 */
package capa.filterbeautify;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ScaleSubjectFactory implements Factory<io.reactivex.subjects.PublishSubject<Float>> {
    private final FilterBeautifyBuilder.Module module;

    public ScaleSubjectFactory(FilterBeautifyBuilder.Module module) {
        this.module = module;
    }

    public static ScaleSubjectFactory create(FilterBeautifyBuilder.Module module) {
        return new ScaleSubjectFactory(module);
    }

    public static io.reactivex.subjects.PublishSubject<Float> provideScaleSubject(FilterBeautifyBuilder.Module instance) {
        // Reads the module each time it is called and throws NullPointerException rather than
        // returning a null subject.
        return Preconditions.checkNotNull(instance.getScaleSubject(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public io.reactivex.subjects.PublishSubject<Float>  get() {
        return provideScaleSubject(this.module);
    }
}
