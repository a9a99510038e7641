/*
 * Supplies the ImageDialog held by an ImageDialogModule through the Factory interface, asking the
 * module again on every get().
 */
package app.top.image.inject;

import app.foundation.dialog.ImageDialog;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DialogFactory implements Factory<ImageDialog> {
    private final ImageDialogBuilder.ImageDialogModule module;

    public DialogFactory(ImageDialogBuilder.ImageDialogModule module) {
        this.module = module;
    }

    @Override
    public ImageDialog get() {
        return provideDialog(module);
    }

    public static DialogFactory create(ImageDialogBuilder.ImageDialogModule module) {
        return new DialogFactory(module);
    }

    public static ImageDialog provideDialog(ImageDialogBuilder.ImageDialogModule instance) {
        // A null from getDialog is turned into a NullPointerException carrying this message rather
        // than returned.
        return Preconditions.checkNotNull(instance.getDialog(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
