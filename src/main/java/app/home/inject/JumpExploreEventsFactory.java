/*
 * Supplies the String PublishSubject from HomeModule.stringSubject, throwing a
 * NullPointerException if the module returns null. HomeComponent caches it, so the controller's
 * jumpExploreEvents field and tabNameStream() share one subject, separate from the parent's
 * category-change stream.
 */
package app.home.inject;

import app.home.inject.HomeBuilder.HomeModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class JumpExploreEventsFactory implements Factory<io.reactivex.subjects.PublishSubject<String>> {

    private final HomeModule module;

    public JumpExploreEventsFactory(HomeModule module) {
        this.module = module;
    }

    public static JumpExploreEventsFactory create(HomeModule module) {
        return new JumpExploreEventsFactory(module);
    }

    public static io.reactivex.subjects.PublishSubject<String> provideJumpExploreEvents(HomeModule module) {
        return Preconditions.checkNotNull(module.stringSubject(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public io.reactivex.subjects.PublishSubject<String> get() {
        return provideJumpExploreEvents(module);
    }
}
