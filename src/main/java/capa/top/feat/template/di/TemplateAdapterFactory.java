package capa.top.feat.template.di;

import app.capa.switchmap.VideoTemplateBannerAdapter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the template banner adapter from templateAdapter(); without a caching wrapper every
 * get() repeats the lookup.
 */
public final class TemplateAdapterFactory implements Factory<VideoTemplateBannerAdapter> {
    private final AppProtos.AppComponent module;

    public TemplateAdapterFactory(AppProtos.AppComponent module) {
        this.module = module;
    }

    public static TemplateAdapterFactory create(AppProtos.AppComponent module) {
        return new TemplateAdapterFactory(module);
    }

    public static VideoTemplateBannerAdapter provideAdapter(AppProtos.AppComponent module) {
        // Rejects a null adapter so neither the controller nor the presenter receives one.
        return Preconditions.checkNotNull(module.templateAdapter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public VideoTemplateBannerAdapter get() {
        return provideAdapter(module);
    }
}
