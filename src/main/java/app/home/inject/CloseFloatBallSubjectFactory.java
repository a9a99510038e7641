/*
 * Supplies a Unit-typed PublishSubject from HomeModule.voidSubject; its emissions carry no data
 * and only signal that an event happened. A null from the module throws a NullPointerException.
 * HomeComponent caches the result, so HomeController and closeFloatBallSubject() get the same
 * subject.
 */
package app.home.inject;

import app.home.inject.HomeBuilder.HomeModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kotlin.Unit;

public final class CloseFloatBallSubjectFactory implements Factory<io.reactivex.subjects.PublishSubject<Unit>> {

    private final HomeModule module;

    public CloseFloatBallSubjectFactory(HomeModule module) {
        this.module = module;
    }

    public static CloseFloatBallSubjectFactory create(HomeModule module) {
        return new CloseFloatBallSubjectFactory(module);
    }

    public static io.reactivex.subjects.PublishSubject<Unit> provideCloseFloatBallSubject(HomeModule module) {
        return Preconditions.checkNotNull(module.voidSubject(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public io.reactivex.subjects.PublishSubject<Unit> get() {
        return provideCloseFloatBallSubject(module);
    }
}
