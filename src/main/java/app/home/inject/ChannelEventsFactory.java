/*
 * Supplies the home tab PublishSubject by calling HomeModule.actionSubject, and rejects null with
 * a NullPointerException. Each get() would call the module again, but HomeComponent wraps this
 * factory in a DoubleCheck provider, so its controller and getStateObservable share one subject.
 */
package app.home.inject;

import app.home.inject.HomeBuilder.HomeModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import index.home.tab.HomeTab;

public final class ChannelEventsFactory implements Factory<io.reactivex.subjects.PublishSubject<HomeTab>> {

    private final HomeModule module;

    public ChannelEventsFactory(HomeModule module) {
        this.module = module;
    }

    public static ChannelEventsFactory create(HomeModule module) {
        return new ChannelEventsFactory(module);
    }

    public static io.reactivex.subjects.PublishSubject<HomeTab> provideChannelEvents(HomeModule module) {
        return Preconditions.checkNotNull(module.actionSubject(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public io.reactivex.subjects.PublishSubject<HomeTab> get() {
        return provideChannelEvents(module);
    }
}
