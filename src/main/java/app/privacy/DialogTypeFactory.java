/*
 * Supplies the DialogType chosen by a PrivacyPolicyModule. get() forwards to provideDialogType,
 * which reads the module's provideDialogType each time and fails with a NullPointerException on
 * null.
 */
package app.privacy;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DialogTypeFactory implements Factory<DialogType> {
    private final PrivacyPolicyBuilder.PrivacyPolicyModule module;

    public DialogTypeFactory(PrivacyPolicyBuilder.PrivacyPolicyModule module) {
        this.module = module;
    }

    public static DialogTypeFactory create(
        PrivacyPolicyBuilder.PrivacyPolicyModule module) {
        return new DialogTypeFactory(module);
    }

    /**
     * Being static, this lets callers read the value from a module directly.
     * PrivacyPolicyComponent memoizes this factory through DoubleCheck.
     */
    public static DialogType provideDialogType(PrivacyPolicyBuilder.PrivacyPolicyModule instance) {
        return Preconditions
            .checkNotNull(instance.provideDialogType(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public DialogType get() {
        return provideDialogType(module);
    }
}
