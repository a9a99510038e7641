/*
 * Sets the only injected field of a VideoTemplatePresenter, its adapter, from one provider.
 * DaggerTemplateComponent also calls the static injectAdapter with its cached adapter.
 * injectMembers fetches from the provider on each call and stores the result without a null check.
 */
package capa.top.feat.template.di;

import app.capa.switchmap.VideoTemplateBannerAdapter;
import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;

public final class TemplatePresenterInjector implements MembersInjector<VideoTemplatePresenter> {
    private final Provider<VideoTemplateBannerAdapter> adapterProvider;

    public TemplatePresenterInjector(Provider<VideoTemplateBannerAdapter> adapterProvider) {
        this.adapterProvider = adapterProvider;
    }

    public static MembersInjector<VideoTemplatePresenter> create(
            Provider<VideoTemplateBannerAdapter> adapterProvider) {
        return new TemplatePresenterInjector(adapterProvider);
    }

    @InjectedFieldSignature("com.lorvodex.capa.top.feat.template.CapaVideoTemplatePresenter.adapter")
    public static void injectAdapter(VideoTemplatePresenter instance,
            VideoTemplateBannerAdapter adapter) {
        instance.adapter = adapter;
    }

    @Override
    public void injectMembers(VideoTemplatePresenter instance) {
        injectAdapter(instance, adapterProvider.get());
    }
}
