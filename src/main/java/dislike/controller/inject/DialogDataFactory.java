/*
 * Supplies the DislikeDialogPresenter by calling providePresenter on the dialog module. The
 * component later sets this value as the dialog controller's presenter.
 */
package dislike.controller.inject;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

    public final class DialogDataFactory implements Factory<DislikeDialogPresenter> {
    private final DislikeDialogBuilder.DislikeDialogModule module;

    public DialogDataFactory(DislikeDialogBuilder.DislikeDialogModule module) {
        this.module = module;
    }

    public static DialogDataFactory create(DislikeDialogBuilder.DislikeDialogModule module) {
        return new DialogDataFactory(module);
    }

    public static DislikeDialogPresenter provideDataSource(DislikeDialogBuilder.DislikeDialogModule module) {
        // A null presenter from the module fails here rather than being handed to
        // PresenterInjector.
        return Preconditions.checkNotNull(module.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public DislikeDialogPresenter get() {
        return provideDataSource(module);
    }
}
