/*
 * Supplies the BehaviorSubject<SubViewHidedEvent> behind subViewHidedSubjectProvider. Through
 * DoubleCheck, setSubViewHided and all four subViewHidedSubject accessors share one result. Each
 * get() here calls dependencies.subViewHidedSubject() again.
 */
package app.capa.videoedit.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.caption.model.SubViewHidedEvent;

public final class ObservableEventProvider implements Factory<io.reactivex.subjects.BehaviorSubject<SubViewHidedEvent>> {
    private final VideoEditDependencies dependencies;

    public ObservableEventProvider(VideoEditDependencies dependencies) {
        this.dependencies = dependencies;
    }

    public static ObservableEventProvider create(VideoEditDependencies dependencies) {
        return new ObservableEventProvider(dependencies);
    }

    public static io.reactivex.subjects.BehaviorSubject<SubViewHidedEvent> provideSubViewHidedSubject(VideoEditDependencies dependencies) {
        // If the dependency returns null, checkNotNull throws a NullPointerException with this
        // message.
        return Preconditions.checkNotNull(dependencies.subViewHidedSubject(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public io.reactivex.subjects.BehaviorSubject<SubViewHidedEvent> get() {
        return provideSubViewHidedSubject(this.dependencies);
    }
}
