package capa.top.feat.template.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the template repository from templateRepo() of the wrapped component on each get().
 */
public final class TemplateRepoFactory implements Factory<TemplateRepo> {
    private final AppProtos.AppComponent module;

    public TemplateRepoFactory(AppProtos.AppComponent module) {
        this.module = module;
    }

    public static TemplateRepoFactory create(AppProtos.AppComponent module) {
        return new TemplateRepoFactory(module);
    }

    public static TemplateRepo provideRepo(AppProtos.AppComponent module) {
        // A null repository throws here.
        return Preconditions.checkNotNull(module.templateRepo(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public TemplateRepo get() {
        return provideRepo(module);
    }
}
