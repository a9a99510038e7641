/*
 * Supplies the Boolean PublishSubject from HomeModule.booleanSubject and rejects a null result
 * with a NullPointerException. Each get() asks the module again; HomeComponent caches it, so the
 * controller's parentVisibleChange field and getVisibleObservable() share one subject.
 */
package app.home.inject;

import app.home.inject.HomeBuilder.HomeModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ParentVisibleChangeFactory implements Factory<io.reactivex.subjects.PublishSubject<Boolean>> {

    private final HomeModule module;

    public ParentVisibleChangeFactory(HomeModule module) {
        this.module = module;
    }

    public static ParentVisibleChangeFactory create(HomeModule module) {
        return new ParentVisibleChangeFactory(module);
    }

    public static io.reactivex.subjects.PublishSubject<Boolean> provideParentVisibleChange(HomeModule module) {
        return Preconditions.checkNotNull(module.booleanSubject(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public io.reactivex.subjects.PublishSubject<Boolean> get() {
        return provideParentVisibleChange(module);
    }
}
