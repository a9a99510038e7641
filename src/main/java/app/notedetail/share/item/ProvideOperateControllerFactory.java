/*
 * Supplies the ShareItemViewHolder that ShareOperateComponent sets as an item's presenter,
 * obtained from the router module's providePresenter.
 */
package app.notedetail.share.item;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideOperateControllerFactory implements Factory<app.notedetail.share.dialog.ShareItemViewHolder> {
    private final ShareDialogViewBuilder.ShareDialogRouterBuilder module;

    public ProvideOperateControllerFactory(ShareDialogViewBuilder.ShareDialogRouterBuilder module) {
        this.module = module;
    }

    @Override
    public app.notedetail.share.dialog.ShareItemViewHolder get() {
        return provideOperateController(module);
    }

    public static ProvideOperateControllerFactory create(ShareDialogViewBuilder.ShareDialogRouterBuilder module) {
        return new ProvideOperateControllerFactory(module);
    }

    public static app.notedetail.share.dialog.ShareItemViewHolder provideOperateController(ShareDialogViewBuilder.ShareDialogRouterBuilder instance) {
        // The factory calls providePresenter again on every get. In ShareOperateComponent the
        // DoubleCheck wrapper means all injected items receive the first result. A null result
        // throws NullPointerException.
        return Preconditions.checkNotNull(instance.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
