/*
 * Exposes the Module's provideVideoPresenter through the Factory interface. Every get calls the
 * module anew and throws NullPointerException with a message on a null result.
 * VideoWidgetComponent wraps it in DoubleCheck to keep one instance.
 */
package app.video.widget.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VideoWidgetProviderFactory implements Factory<VideoPresenter> {
    private final DaggerComponent.Module module;

    public VideoWidgetProviderFactory(DaggerComponent.Module module) {
        this.module = module;
    }

    public static VideoWidgetProviderFactory create(DaggerComponent.Module module) {
        return new VideoWidgetProviderFactory(module);
    }

    public static VideoPresenter provideVideoWidget(DaggerComponent.Module module) {
        return Preconditions.checkNotNull(
                module.provideVideoPresenter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public VideoPresenter get() {
        return provideVideoWidget(module);
    }
}
