/*
 * Exposes the module's effect-list SeekBarStatusEvent subject as an injectable value;
 * MusicPanelComponent caches it, passes it to setBeautifySeekbarStatus and returns it from
 * getSeekBarStatusEvent.
 */
package capa.filterbeautify;

import capa.beautify.event.seekbar.SeekBarStatusEvent;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EffectListSubjectFactory implements Factory<io.reactivex.subjects.PublishSubject<SeekBarStatusEvent>> {
    private final FilterBeautifyBuilder.Module module;

    public EffectListSubjectFactory(FilterBeautifyBuilder.Module module) {
        this.module = module;
    }

    public static io.reactivex.subjects.PublishSubject<SeekBarStatusEvent> provideEffectListSubject(FilterBeautifyBuilder.Module instance) {
        // A null from getEffectListSubject() is rejected with NullPointerException; otherwise the
        // module's object is returned as is, fetched again on each call.
        return Preconditions.checkNotNull(instance.getEffectListSubject(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static EffectListSubjectFactory create(FilterBeautifyBuilder.Module module) {
        return new EffectListSubjectFactory(module);
    }

    @Override
    public io.reactivex.subjects.PublishSubject<SeekBarStatusEvent> get() {
        return provideEffectListSubject(this.module);
    }
}
