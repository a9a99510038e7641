/*
 * Supplies the VideoTemplateBannerAdapter for the template component from the module's
 * provideTracker() method, called again on each get(). A null result throws NullPointerException
 * through Preconditions.checkNotNull. The component caches the first result, so the controller and
 * presenter it injects share that adapter.
 */
package capa.top.feat.template.di;

import app.capa.switchmap.VideoTemplateBannerAdapter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TemplateAdapterFactory implements Factory<VideoTemplateBannerAdapter> {
    private final VideoTemplateBuilder.VideoTemplateModule module;

    public TemplateAdapterFactory(VideoTemplateBuilder.VideoTemplateModule module) {
        this.module = module;
    }

    public static TemplateAdapterFactory create(VideoTemplateBuilder.VideoTemplateModule module) {
        return new TemplateAdapterFactory(module);
    }

    public static VideoTemplateBannerAdapter provideAdapter(VideoTemplateBuilder.VideoTemplateModule module) {
        return Preconditions.checkNotNull(module.provideTracker(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public VideoTemplateBannerAdapter get() {
        return provideAdapter(module);
    }
}
