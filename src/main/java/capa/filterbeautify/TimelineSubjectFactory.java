/*
 * Wraps the module's ProgressUpdateEvent subject; MusicPanelComponent caches it as
 * timelineProvider, injects it through setUpdateProgressEvent and returns the same instance from
 * getProgressUpdateEvent.
 */
package capa.filterbeautify;

import com.app.capa.v2.feature.filterbeautify.event.ProgressUpdateEvent;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TimelineSubjectFactory implements Factory<io.reactivex.subjects.PublishSubject<ProgressUpdateEvent>> {
    private final FilterBeautifyBuilder.Module module;

    public TimelineSubjectFactory(FilterBeautifyBuilder.Module module) {
        this.module = module;
    }

    public static TimelineSubjectFactory create(FilterBeautifyBuilder.Module module) {
        return new TimelineSubjectFactory(module);
    }

    public static io.reactivex.subjects.PublishSubject<ProgressUpdateEvent> provideTimelineSubject(FilterBeautifyBuilder.Module instance) {
        // Delegates to getTimelineSubject() on each call; a null result throws
        // NullPointerException, so the caller's DoubleCheck wrapper caches nothing for that call.
        return Preconditions.checkNotNull(instance.getTimelineSubject(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public io.reactivex.subjects.PublishSubject<ProgressUpdateEvent> get() {
        return provideTimelineSubject(this.module);
    }
}
