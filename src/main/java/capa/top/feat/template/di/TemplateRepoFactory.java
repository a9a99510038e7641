/*
 * Supplies the TemplateRepo for the video template controller from the module's
 * provideRepository(), called again on every get() and rejected with NullPointerException if null.
 * The component memoizes this factory, so one repo serves every controller it injects.
 */
package capa.top.feat.template.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TemplateRepoFactory implements Factory<TemplateRepo> {
    private final VideoTemplateBuilder.VideoTemplateModule module;

    public TemplateRepoFactory(VideoTemplateBuilder.VideoTemplateModule module) {
        this.module = module;
    }

    public static TemplateRepoFactory create(VideoTemplateBuilder.VideoTemplateModule module) {
        return new TemplateRepoFactory(module);
    }

    public static TemplateRepo provideRepo(VideoTemplateBuilder.VideoTemplateModule module) {
        return Preconditions.checkNotNull(module.provideRepository(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public TemplateRepo get() {
        return provideRepo(module);
    }
}
