/*
 * Wraps the module's getEffectStateSubject() as a factory; in MusicPanelComponent it backs the
 * field effectProvider, which feeds setFilterSeekbarStatus and getSeekBarStatusEvents, not the
 * field named effectStateProvider.
 */
package capa.filterbeautify;

import capa.beautify.event.seekbar.SeekBarStatusEvent;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EffectStateSubjectFactory implements Factory<io.reactivex.subjects.PublishSubject<SeekBarStatusEvent>> {
    private final FilterBeautifyBuilder.Module module;

    public EffectStateSubjectFactory(FilterBeautifyBuilder.Module module) {
        this.module = module;
    }

    public static EffectStateSubjectFactory create(FilterBeautifyBuilder.Module module) {
        return new EffectStateSubjectFactory(module);
    }

    public static io.reactivex.subjects.PublishSubject<SeekBarStatusEvent> provideEffectStateSubject(FilterBeautifyBuilder.Module instance) {
        // Each call goes back to the module; a null subject throws NullPointerException here,
        // before it can reach the injected controller.
        return Preconditions.checkNotNull(instance.getEffectStateSubject(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public io.reactivex.subjects.PublishSubject<SeekBarStatusEvent> get() {
        return provideEffectStateSubject(this.module);
    }
}
