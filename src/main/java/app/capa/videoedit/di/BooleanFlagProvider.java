/*
 * Supplies the PublishSubject<Boolean> that the component keeps as flagSubjectProvider. Each get()
 * asks VideoEditDependencies.booleanSubject() again, because nothing is cached here; sharing comes
 * from the component's DoubleCheck wrapper.
 */
package app.capa.videoedit.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BooleanFlagProvider implements Factory<io.reactivex.subjects.PublishSubject<Boolean>> {
    private final VideoEditDependencies dependencies;

    public BooleanFlagProvider(VideoEditDependencies dependencies) {
        this.dependencies = dependencies;
    }

    public static BooleanFlagProvider create(VideoEditDependencies dependencies) {
        return new BooleanFlagProvider(dependencies);
    }

    public static io.reactivex.subjects.PublishSubject<Boolean> provideBooleanSubject(VideoEditDependencies dependencies) {
        // If booleanSubject() returns null, checkNotNull throws a NullPointerException with this
        // message.
        return Preconditions.checkNotNull(dependencies.booleanSubject(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public io.reactivex.subjects.PublishSubject<Boolean> get() {
        return provideBooleanSubject(this.dependencies);
    }
}
