/*
 * Supplies the CapaSession injected into the template controller by calling the module's
 * provideImpressionTracker() through the static provideSession. A null return throws
 * NullPointerException with the @Provides message. The template component wraps this factory in
 * DoubleCheck, so the module method runs once per component.
 */
package capa.top.feat.template.di;

import capa.session.CapaSession;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the CapaSession from capaSession() of the wrapped component, queried again on every
 * get().
 */
public final class TemplateSessionFactory implements Factory<CapaSession> {
    private final VideoTemplateBuilder.VideoTemplateModule module;

    public TemplateSessionFactory(VideoTemplateBuilder.VideoTemplateModule module) {
        this.module = module;
    }

    public static TemplateSessionFactory create(VideoTemplateBuilder.VideoTemplateModule module) {
        return new TemplateSessionFactory(module);
    }

    public static CapaSession provideSession(VideoTemplateBuilder.VideoTemplateModule module) {
        return Preconditions.checkNotNull(module.provideImpressionTracker(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public CapaSession get() {
        return provideSession(module);
    }
}
