/*
 * Supplies the TemplateProgressPresenter bound as the controller's templateDownloader, obtained
 * from the module's provideAnalyzer() on each get(). The static provideDownloader throws
 * NullPointerException if that method returns null. The template component wraps this factory in
 * DoubleCheck, so the call happens once per component.
 */
package capa.top.feat.template.di;

import app.capa.template.progress.TemplateProgressPresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TemplateDownloaderFactory implements Factory<TemplateProgressPresenter> {
    private final VideoTemplateBuilder.VideoTemplateModule module;

    public TemplateDownloaderFactory(VideoTemplateBuilder.VideoTemplateModule module) {
        this.module = module;
    }

    public static TemplateDownloaderFactory create(VideoTemplateBuilder.VideoTemplateModule module) {
        return new TemplateDownloaderFactory(module);
    }

    public static TemplateProgressPresenter provideDownloader(VideoTemplateBuilder.VideoTemplateModule module) {
        return Preconditions.checkNotNull(module.provideAnalyzer(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public TemplateProgressPresenter get() {
        return provideDownloader(module);
    }
}
