/*
 * Adapts SelectVideoModule.provideDialog() to a Dagger Factory of Dialog2, so a component can wrap
 * it and hand the dialog to controllers.
 */
package app.publish.videomode;

import app.foundation.Dialog2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Each get() calls provideDialog() again. Only the component's DoubleCheck wrapper makes the result
 * shared.
 */
public final class DialogProvider implements Factory<Dialog2> {
    private final SelectVideoBuilder.SelectVideoModule module;

    public DialogProvider(SelectVideoBuilder.SelectVideoModule dataModule) {
        this.module = dataModule;
    }

    public static DialogProvider create(SelectVideoBuilder.SelectVideoModule dataModule) {
        return new DialogProvider(dataModule);
    }

    public static Dialog2 provideDialog(SelectVideoBuilder.SelectVideoModule dataModule) {
        // A null from the module throws NullPointerException with this message instead of reaching
        // the injected field.
        return Preconditions.checkNotNull(dataModule.provideDialog(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Dialog2 get() {
        return provideDialog(this.module);
    }
}
