/*
 * Supplies the dialog's MultiTypeAdapter from the dialog module's provideAdapter, calling it again
 * on every get. DislikeControllerComponentImpl wraps it so that one adapter is kept per component.
 */
package dislike.controller.inject;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

    public final class AdapterFactory implements Factory<com.drakeet.multitype.MultiTypeAdapter> {
    private final DislikeDialogBuilder.DislikeDialogModule module;

    public AdapterFactory(DislikeDialogBuilder.DislikeDialogModule module) {
        this.module = module;
    }

    public static AdapterFactory create(DislikeDialogBuilder.DislikeDialogModule module) {
        return new AdapterFactory(module);
    }

    public static com.drakeet.multitype.MultiTypeAdapter provideAdapter(DislikeDialogBuilder.DislikeDialogModule module) {
        // Throws a NullPointerException with this message if the module returns no adapter.
        return Preconditions.checkNotNull(module.provideAdapter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public com.drakeet.multitype.MultiTypeAdapter get() {
        return provideAdapter(module);
    }
}
