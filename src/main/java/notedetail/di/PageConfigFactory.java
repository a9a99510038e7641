/*
 * Dagger factory for the LoginType from NoteDetailModule.pageConfig(); the component passes it to
 * PresenterInjector.setPresenter as the controller's presenter.
 */
package notedetail.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import notedetail.di.builder.NoteDetailModule;

public final class PageConfigFactory implements Factory<LoginType> {
    private final NoteDetailModule module;

    public PageConfigFactory(NoteDetailModule module) {
        this.module = module;
    }

    public static PageConfigFactory create(NoteDetailModule module) {
        return new PageConfigFactory(module);
    }

    public static LoginType providePageConfig(NoteDetailModule module) {
        // A null from the module becomes a NullPointerException; no value is cached here.
        return Preconditions.checkNotNull(module.pageConfig(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public LoginType get() {
        return providePageConfig(this.module);
    }
}
