package app.confirm.dialog;

import app.confirm.dialog.ConfirmBuilder.ConfirmModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for ConfirmPresenter, taken from the module's providePresenter on each get; a null result is
 * handed to Preconditions.checkNotNull with the provides message.
 */
public final class ConfirmModelProvider implements Factory<ConfirmPresenter> {
    private final ConfirmModule component;

    public ConfirmModelProvider(ConfirmModule component2) {
        this.component = component2;
    }

    @Override
    public ConfirmPresenter get() {
        return provideConfirmModel(this.component);
    }

    public static ConfirmModelProvider create(ConfirmModule component2) {
        return new ConfirmModelProvider(component2);
    }

    public static ConfirmPresenter provideConfirmModel(ConfirmModule component2) {
        return Preconditions.checkNotNull(component2.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
