package app.confirm.dialog;

import app.confirm.dialog.ConfirmBuilder.ConfirmModule;
import app.foundation.framework.dialog.ImageDialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory returning the module's ImageDialog on each get; a null result is handed to
 * Preconditions.c with the non-null provides message.
 */
public final class DialogProvider implements Factory<ImageDialog> {
    private final ConfirmModule component;

    public DialogProvider(ConfirmModule component2) {
        this.component = component2;
    }

    @Override
    public ImageDialog get() {
        return provideDialog(this.component);
    }

    public static DialogProvider create(ConfirmModule component2) {
        return new DialogProvider(component2);
    }

    public static ImageDialog provideDialog(ConfirmModule component2) {
        return Preconditions.checkNotNull(component2.provideDialog(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
