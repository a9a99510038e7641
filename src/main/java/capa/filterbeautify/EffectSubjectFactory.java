/*
 * Serves the module's getEffectSubject() stream; MusicPanelComponent stores this factory's cached
 * provider in effectStateProvider and injects it through setAdjustEditSeekbarStatus.
 */
package capa.filterbeautify;

import capa.beautify.event.seekbar.SeekBarStatusEvent;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class  EffectSubjectFactory implements Factory<io.reactivex.subjects.PublishSubject<SeekBarStatusEvent>> {
    private final FilterBeautifyBuilder.Module module;

    public EffectSubjectFactory(FilterBeautifyBuilder.Module module) {
        this.module = module;
    }

    public static  io.reactivex.subjects.PublishSubject<SeekBarStatusEvent> provideEffectSubject(FilterBeautifyBuilder.Module instance) {
        // A null from the module throws NullPointerException with the message below; nothing is
        // cached at this level.
        return Preconditions.checkNotNull(instance.getEffectSubject(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static  EffectSubjectFactory create(FilterBeautifyBuilder.Module module) {
        return new EffectSubjectFactory(module);
    }

    @Override
    public io.reactivex.subjects.PublishSubject<SeekBarStatusEvent> get() {
        return provideEffectSubject(this.module);
    }
}
