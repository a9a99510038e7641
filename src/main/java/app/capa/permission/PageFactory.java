/*
 * Dagger factory that supplies the grant-permission presenter by calling
 * ContextModule.providePresenter on each get call; it does no caching itself.
 */
package app.capa.permission;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PageFactory implements Factory<GrantPermissionPresenter> {
    private final GrantPermissionBuilder.ContextModule module;

    public PageFactory(GrantPermissionBuilder.ContextModule module) {
        this.module = module;
    }

    @Override
    public GrantPermissionPresenter get() {
        return providePage(module);
    }

    public static PageFactory create(GrantPermissionBuilder.ContextModule module) {
        return new PageFactory(module);
    }

    public static GrantPermissionPresenter providePage(GrantPermissionBuilder.ContextModule instance) {
        // A null presenter from the module fails here with NullPointerException instead of
        // reaching the controller.
        return Preconditions.checkNotNull(instance.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
