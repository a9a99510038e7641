/*
 * Turns the Module's provideEvents method into a Factory for VideoEventsPresenter. get calls the
 * module each time without caching and throws NullPointerException with a message when the module
 * returns null. VideoEventsComponent wraps it in DoubleCheck to keep a single instance.
 */
package app.video.events.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VideoEventsProviderFactory implements Factory<VideoEventsPresenter> {
    private final DaggerComponent.Module module;

    public VideoEventsProviderFactory(DaggerComponent.Module module) {
        this.module = module;
    }

    public static VideoEventsProviderFactory create(DaggerComponent.Module module) {
        return new VideoEventsProviderFactory(module);
    }

    public static VideoEventsPresenter provideEvents(DaggerComponent.Module module) {
        return Preconditions.checkNotNull(module.provideEvents(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public VideoEventsPresenter get() {
        return provideEvents(module);
    }
}
