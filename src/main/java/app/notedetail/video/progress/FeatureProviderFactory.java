/*
 * Adapts the Module's provideController method to a Factory. Every get calls the module again and
 * returns its result, throwing NullPointerException if that result is null, so any caching must
 * come from a wrapper such as DoubleCheck.
 */
package app.notedetail.video.progress;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FeatureProviderFactory implements Factory<VideoProgressPresenter> {
    private final VideoProgressBuilder.Module module;

    public FeatureProviderFactory(VideoProgressBuilder.Module module) {
        this.module = module;
    }

    public static FeatureProviderFactory create(VideoProgressBuilder.Module module) {
        return new FeatureProviderFactory(module);
    }

    public static VideoProgressPresenter provideFeature(VideoProgressBuilder.Module module) {
        return Preconditions.checkNotNull(
                module.provideController(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public VideoProgressPresenter get() {
        return provideFeature(module);
    }
}
