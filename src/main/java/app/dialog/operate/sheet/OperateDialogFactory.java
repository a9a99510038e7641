/*
 * Exposes OperateModule.getDialog as a Factory of Dialog2, delegating get() to the static
 * provideOperateDialog so the same null-checked path serves both.
 */
package app.dialog.operate.sheet;

import app.foundation.Dialog2;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OperateDialogFactory implements Factory<Dialog2> {
    private final BottomSheetOperateBuilder.OperateModule module;

    public OperateDialogFactory(BottomSheetOperateBuilder.OperateModule module) {
        this.module = module;
    }

    @Override
    public Dialog2 get() {
        return provideOperateDialog(module);
    }

    public static OperateDialogFactory create(BottomSheetOperateBuilder.OperateModule module) {
        return new OperateDialogFactory(module);
    }

    public static Dialog2 provideOperateDialog(BottomSheetOperateBuilder.OperateModule instance) {
        // Throws NullPointerException with this message if getDialog yields null, and otherwise
        // returns the module's dialog as is.
        return Preconditions.checkNotNull(instance.getDialog(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
