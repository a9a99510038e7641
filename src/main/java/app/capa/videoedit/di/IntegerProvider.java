/*
 * Supplies the PublishSubject<Integer> stored as integerProvider and returned by the component's
 * integerSubject(). Every get() calls dependencies.integerSubject() with no caching here.
 */
package app.capa.videoedit.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IntegerProvider implements Factory<io.reactivex.subjects.PublishSubject<Integer>> {
    private final VideoEditDependencies dependencies;

    public IntegerProvider(VideoEditDependencies dependencies) {
        this.dependencies = dependencies;
    }

    public static IntegerProvider create(VideoEditDependencies dependencies) {
        return new IntegerProvider(dependencies);
    }

    public static io.reactivex.subjects.PublishSubject<Integer> provideInteger(VideoEditDependencies dependencies) {
        // A null subject throws a NullPointerException with this message.
        return Preconditions.checkNotNull(dependencies.integerSubject(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public io.reactivex.subjects.PublishSubject<Integer> get() {
        return provideInteger(this.dependencies);
    }
}
