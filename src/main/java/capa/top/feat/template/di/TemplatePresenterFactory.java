/*
 * Supplies the VideoTemplatePresenter by calling the module's providePresenter() on every get(),
 * rejecting null with NullPointerException. The template component caches the first result, so
 * every controller injected by one component gets the same presenter.
 */
package capa.top.feat.template.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TemplatePresenterFactory implements Factory<VideoTemplatePresenter> {
    private final VideoTemplateBuilder.VideoTemplateModule module;

    public TemplatePresenterFactory(VideoTemplateBuilder.VideoTemplateModule module) {
        this.module = module;
    }

    public static TemplatePresenterFactory create(VideoTemplateBuilder.VideoTemplateModule module) {
        return new TemplatePresenterFactory(module);
    }

    public static VideoTemplatePresenter providePresenter(VideoTemplateBuilder.VideoTemplateModule module) {
        return Preconditions.checkNotNull(module.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public VideoTemplatePresenter get() {
        return providePresenter(module);
    }
}
