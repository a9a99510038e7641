/*
 * Supplies the module's Boolean PublishSubject; MusicPanelComponent injects it with
 * setApplyFilterAllPicEvent and returns it from getApplyAllPicEvents, so both see one cached
 * instance.
 */
package capa.filterbeautify;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EnabledSubjectFactory implements Factory<io.reactivex.subjects.PublishSubject<Boolean>> {
    private final FilterBeautifyBuilder.Module module;

    public EnabledSubjectFactory(FilterBeautifyBuilder.Module module) {
        this.module = module;
    }

    public static io.reactivex.subjects.PublishSubject<Boolean> provideEnabledSubject(FilterBeautifyBuilder.Module instance) {
        // Asks the module on every call and throws NullPointerException if the subject is null.
        return Preconditions.checkNotNull(instance.getEnabledSubject(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static EnabledSubjectFactory create(FilterBeautifyBuilder.Module module) {
        return new EnabledSubjectFactory(module);
    }

    @Override
    public io.reactivex.subjects.PublishSubject<Boolean> get() {
        return provideEnabledSubject(this.module);
    }
}
