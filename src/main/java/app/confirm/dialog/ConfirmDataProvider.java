package app.confirm.dialog;

import app.confirm.dialog.ConfirmBuilder.ConfirmModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for the module's ConfirmDialogData on each get; a null result is handed to Preconditions.checkNotNull
 * with the non-null provides message.
 */
public final class ConfirmDataProvider implements Factory<ConfirmDialogData> {
    private final ConfirmModule component;

    public ConfirmDataProvider(ConfirmModule component2) {
        this.component = component2;
    }

    @Override
    public ConfirmDialogData get() {
        return provideData(this.component);
    }

    public static ConfirmDataProvider create(ConfirmModule component2) {
        return new ConfirmDataProvider(component2);
    }

    public static ConfirmDialogData provideData(ConfirmModule component2) {
        return Preconditions.checkNotNull(component2.provideConfirmData(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
