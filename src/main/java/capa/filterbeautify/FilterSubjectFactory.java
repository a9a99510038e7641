/*
 * Provides the ResetBeautyEvent PublishSubject taken from getFilterSubject(); MusicPanelComponent
 * uses it both for setResetBeautyEvent and for getResetBeautyEvent.
 */
package capa.filterbeautify;

import capa.beautify.event.reset.ResetBeautyEvent;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FilterSubjectFactory implements Factory<io.reactivex.subjects.PublishSubject<ResetBeautyEvent>> {
    private final FilterBeautifyBuilder.Module module;

    public FilterSubjectFactory(FilterBeautifyBuilder.Module module) {
        this.module = module;
    }

    public static FilterSubjectFactory create(FilterBeautifyBuilder.Module module) {
        return new FilterSubjectFactory(module);
    }

    public static io.reactivex.subjects.PublishSubject<ResetBeautyEvent> provideFilterSubject(FilterBeautifyBuilder.Module instance) {
        // No caching here; the component's DoubleCheck wrapper is what makes repeated requests
        // share one subject. A null subject throws NullPointerException.
        return Preconditions.checkNotNull(instance.getFilterSubject(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public io.reactivex.subjects.PublishSubject<ResetBeautyEvent> get() {
        return provideFilterSubject(this.module);
    }
}
