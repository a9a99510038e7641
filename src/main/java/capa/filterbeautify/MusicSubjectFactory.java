/*
 * Provides the module's Unit PublishSubject, a stream that carries signals without data;
 * MusicPanelComponent caches it as musicProvider and injects it through setResetBeautyUI.
 */
package capa.filterbeautify;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kotlin.Unit;

public final class MusicSubjectFactory implements Factory<io.reactivex.subjects.PublishSubject<Unit>> {
    private final FilterBeautifyBuilder.Module module;

    public MusicSubjectFactory(FilterBeautifyBuilder.Module module) {
        this.module = module;
    }

    public static  MusicSubjectFactory create(FilterBeautifyBuilder.Module module) {
        return new MusicSubjectFactory(module);
    }

    public static io.reactivex.subjects.PublishSubject<Unit> provideMusicSubject(FilterBeautifyBuilder.Module instance) {
        // Queried on every call; a null from getMusicSubject() throws NullPointerException with
        // the message below.
        return Preconditions.checkNotNull(instance.getMusicSubject(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public io.reactivex.subjects.PublishSubject<Unit> get() {
        return provideMusicSubject(this.module);
    }
}
