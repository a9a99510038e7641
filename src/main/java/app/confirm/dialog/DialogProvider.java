package app.confirm.dialog;

import app.confirm.dialog.ConfirmBuilder.ConfirmModule;
import app.foundation.Dialog2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory returning the module's Dialog2 on each get; a null result is handed to
 * Preconditions.checkNotNull with the non-null provides message.
 */
public final class DialogProvider implements Factory<Dialog2> {
    private final ConfirmModule component;

    public DialogProvider(ConfirmModule component2) {
        this.component = component2;
    }

    @Override
    public Dialog2 get() {
        return provideDialog(this.component);
    }

    public static DialogProvider create(ConfirmModule component2) {
        return new DialogProvider(component2);
    }

    public static Dialog2 provideDialog(ConfirmModule component2) {
        return Preconditions.checkNotNull(component2.provideDialog(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
