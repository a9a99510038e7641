/*
 * Provides the Float subject from getProgressSubject(); MusicPanelComponent injects it as the
 * beauty seek bar progress stream and returns it from getSeekBarProgressEvent.
 */
package capa.filterbeautify;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FloatSubjectFactory implements Factory<io.reactivex.subjects.PublishSubject<Float>> {
    private final FilterBeautifyBuilder.Module module;

    public FloatSubjectFactory(FilterBeautifyBuilder.Module module) {
        this.module = module;
    }

    public static io.reactivex.subjects.PublishSubject<Float> provideProgressSubject(FilterBeautifyBuilder.Module instance) {
        // Called again on each get(); a null subject raises NullPointerException with this
        // message.
        return Preconditions.checkNotNull(instance.getProgressSubject(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static FloatSubjectFactory create(FilterBeautifyBuilder.Module module) {
        return new FloatSubjectFactory(module);
    }

    @Override
    public io.reactivex.subjects.PublishSubject<Float> get() {
        return provideProgressSubject(this.module);
    }
}
