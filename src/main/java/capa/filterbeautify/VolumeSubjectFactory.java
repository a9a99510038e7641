/*
 * Provides the Float subject from getVolumeSubject(); in MusicPanelComponent its cached provider
 * is seekProvider, handed out by getSeekBarProgressEvents() and setFilterSeekbarOnProgressChanged.
 */
package capa.filterbeautify;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VolumeSubjectFactory implements Factory<io.reactivex.subjects.PublishSubject<Float>> {
    private final FilterBeautifyBuilder.Module module;

    public VolumeSubjectFactory(FilterBeautifyBuilder.Module module) {
        this.module = module;
    }

    public static VolumeSubjectFactory create(FilterBeautifyBuilder.Module module) {
        return new VolumeSubjectFactory(module);
    }

    public static io.reactivex.subjects.PublishSubject<Float> provideVolumeSubject(FilterBeautifyBuilder.Module instance) {
        // Asks the module each time and throws NullPointerException instead of passing on a null
        // subject.
        return Preconditions.checkNotNull(instance.getVolumeSubject(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public io.reactivex.subjects.PublishSubject<Float>  get() {
        return provideVolumeSubject(this.module);
    }
}
