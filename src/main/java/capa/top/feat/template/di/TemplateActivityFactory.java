/*
 * Supplies the host activity for the template component by calling the module's provideActivity()
 * on every get(). The static provideActivity throws NullPointerException on a null result. The
 * DoubleCheck wrapper in DaggerTemplateComponent turns this into one activity per component.
 */
package capa.top.feat.template.di;

import app.base.HostActivity;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TemplateActivityFactory implements Factory<HostActivity> {
    private final VideoTemplateBuilder.VideoTemplateModule module;

    public TemplateActivityFactory(VideoTemplateBuilder.VideoTemplateModule module) {
        this.module = module;
    }

    public static TemplateActivityFactory create(VideoTemplateBuilder.VideoTemplateModule module) {
        return new TemplateActivityFactory(module);
    }

    public static HostActivity provideActivity(VideoTemplateBuilder.VideoTemplateModule module) {
        return Preconditions.checkNotNull(module.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public HostActivity get() {
        return provideActivity(module);
    }
}
